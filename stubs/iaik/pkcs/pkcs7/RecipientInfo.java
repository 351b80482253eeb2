// Stand-in for the crypto toolkit's iaik.pkcs.pkcs7.RecipientInfo: a recipient of an EnvelopedData,
// named by issuer and serial, with the content key encrypted for its RSA key. The RSA step goes
// through the installed "RSA" cipher with block type 2 (the library's RSA, which takes its
// restricted profile keys too).
package iaik.pkcs.pkcs7;

import iaik.asn1.CodingException;
import iaik.asn1.structures.AlgorithmID;
import iaik.pkcs.PKCSException;
import iaik.x509.X509Certificate;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class RecipientInfo {

  private final IssuerAndSerialNumber issuerAndSerialNumber;
  private final AlgorithmID keyEncryptionAlgorithm;
  private Key recipientKey;
  private byte[] encryptedKey;

  public RecipientInfo(X509Certificate recipient, AlgorithmID keyEncryptionAlgorithm) {
    issuerAndSerialNumber = new IssuerAndSerialNumber(recipient);
    this.keyEncryptionAlgorithm = keyEncryptionAlgorithm;
    recipientKey = recipient.getPublicKey();
  }

  RecipientInfo(KeyTransRecipientInfo parsed) throws CodingException {
    issuerAndSerialNumber = new IssuerAndSerialNumber(BC.tree(parsed.getRecipientIdentifier().getId()));
    keyEncryptionAlgorithm = new AlgorithmID(BC.tree(parsed.getKeyEncryptionAlgorithm()));
    encryptedKey = parsed.getEncryptedKey().getOctets();
  }

  public IssuerAndSerialNumber getIssuerAndSerialNumber() {
    return issuerAndSerialNumber;
  }

  private static byte[] rsa(int mode, Key key, byte[] input) throws GeneralSecurityException {
    // The content key always goes through RSA with PKCS#1 v1.5 padding, whatever key-encryption
    // algorithm this RecipientInfo was given. That algorithm is only written into the encoding,
    // while the toolkit's class encrypts with the algorithm it names.
    Cipher cipher = Cipher.getInstance("RSA/2/PKCS1Padding");
    cipher.init(mode, key);
    return cipher.doFinal(input);
  }

  void encryptKey(byte[] contentKey) throws PKCSException {
    try {
      encryptedKey = rsa(Cipher.ENCRYPT_MODE, recipientKey, contentKey);
    } catch (GeneralSecurityException e) {
      throw new PKCSException("can't encrypt the content key: " + e);
    }
  }

  byte[] decryptKey(Key key) throws PKCSException, InvalidKeyException {
    try {
      return rsa(Cipher.DECRYPT_MODE, key, encryptedKey);
    } catch (InvalidKeyException e) {
      throw e;
    } catch (GeneralSecurityException e) {
      throw new PKCSException("can't decrypt the content key: " + e);
    }
  }

  KeyTransRecipientInfo toBC() {
    return new KeyTransRecipientInfo(
        new RecipientIdentifier(org.bouncycastle.asn1.cms.IssuerAndSerialNumber.getInstance(BC.bc(issuerAndSerialNumber.toASN1Object()))),
        AlgorithmIdentifier.getInstance(BC.bc(keyEncryptionAlgorithm.toASN1Object())),
        new DEROctetString(encryptedKey));
  }
}
