// Stand-in for the crypto toolkit's iaik.pkcs.pkcs7.EnvelopedData: content encrypted under a fresh
// content key (CAST5-CBC through BouncyCastle's provider), the key encrypted for each recipient.
// A recipient opens it with setupCipher and reads the content from getInputStream.
package iaik.pkcs.pkcs7;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.pkcs.PKCSException;
import iaik.pkcs.PKCSParsingException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.misc.CAST5CBCParameters;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class EnvelopedData implements PKCS7Content {

  private static final String CIPHER = "CAST5/CBC/PKCS5Padding";
  private static final BouncyCastleProvider bc = new BouncyCastleProvider();

  private RecipientInfo[] recipientInfos = new RecipientInfo[0];
  private final EncryptedContentInfo encryptedContentInfo;
  private byte[] contentKey;
  private byte[] content;

  public EnvelopedData(InputStream content, ObjectID contentType, AlgorithmID algorithm, int keyLength)
      throws IOException, NoSuchAlgorithmException, PKCSException {
    // Only CAST5-CBC is accepted here, and any other content-encryption algorithm throws
    // NoSuchAlgorithmException. The toolkit's EnvelopedData also accepts others, such as triple
    // DES.
    if (!algorithm.equals(AlgorithmID.cast5_CBC)) throw new NoSuchAlgorithmException(algorithm.getName());
    try {
      KeyGenerator generator = KeyGenerator.getInstance("CAST5", bc);
      generator.init(keyLength);
      contentKey = generator.generateKey().getEncoded();
      byte[] iv = new byte[8];
      new SecureRandom().nextBytes(iv);
      AlgorithmID withParameters = new AlgorithmID(AlgorithmID.cast5_CBC.getAlgorithm().getID(), "CAST5");
      withParameters.setParameter(BC.tree(new CAST5CBCParameters(iv, keyLength)));
      encryptedContentInfo = new EncryptedContentInfo(contentType, withParameters,
          cipher(Cipher.ENCRYPT_MODE, contentKey, iv).doFinal(content.readAllBytes()));
    } catch (GeneralSecurityException e) {
      throw new PKCSException("can't encrypt the content: " + e);
    }
  }

  public EnvelopedData(InputStream encoded) throws IOException, PKCSParsingException {
    this(BC.parse(encoded));
  }

  EnvelopedData(ASN1Primitive encoded) throws PKCSParsingException {
    try {
      org.bouncycastle.asn1.cms.EnvelopedData parsed = org.bouncycastle.asn1.cms.EnvelopedData.getInstance(encoded);
      ASN1Set infos = parsed.getRecipientInfos();
      recipientInfos = new RecipientInfo[infos.size()];
      for (int i = 0; i < recipientInfos.length; i++) {
        recipientInfos[i] = new RecipientInfo(KeyTransRecipientInfo.getInstance(
            org.bouncycastle.asn1.cms.RecipientInfo.getInstance(infos.getObjectAt(i)).getInfo()));
      }
      org.bouncycastle.asn1.cms.EncryptedContentInfo info = parsed.getEncryptedContentInfo();
      encryptedContentInfo = new EncryptedContentInfo(new ObjectID(info.getContentType().getId()),
          new AlgorithmID(BC.tree(info.getContentEncryptionAlgorithm())), info.getEncryptedContent().getOctets());
    } catch (CodingException | RuntimeException e) {
      throw new PKCSParsingException("not an EnvelopedData: " + e);
    }
  }

  private static Cipher cipher(int mode, byte[] key, byte[] iv) throws GeneralSecurityException {
    Cipher cipher = Cipher.getInstance(CIPHER, bc);
    cipher.init(mode, new SecretKeySpec(key, "CAST5"), new IvParameterSpec(iv));
    return cipher;
  }

  public ObjectID getContentType() {
    return ObjectID.pkcs7_envelopedData;
  }

  /** encrypts the content key for each recipient */
  public void setRecipientInfos(RecipientInfo[] recipientInfos) throws PKCSException {
    for (int i = 0; i < recipientInfos.length; i++) recipientInfos[i].encryptKey(contentKey);
    this.recipientInfos = recipientInfos;
  }

  public RecipientInfo[] getRecipientInfos() {
    return recipientInfos;
  }

  public EncryptedContentInfo getEncryptedContentInfo() {
    return encryptedContentInfo;
  }

  /** opens the content with the key of recipient number index */
  public void setupCipher(Key key, int index) throws PKCSException, InvalidKeyException {
    byte[] cek = recipientInfos[index].decryptKey(key);
    try {
      byte[] iv = CAST5CBCParameters.getInstance(BC.bc(encryptedContentInfo.algorithm.getParameter())).getIV();
      content = cipher(Cipher.DECRYPT_MODE, cek, iv).doFinal(encryptedContentInfo.encryptedContent);
    } catch (GeneralSecurityException e) {
      throw new PKCSException("can't decrypt the content: " + e);
    }
  }

  /** the decrypted content, once setupCipher has opened it */
  public InputStream getInputStream() {
    return content == null ? null : new ByteArrayInputStream(content);
  }

  public ASN1Object toASN1Object() {
    ASN1EncodableVector infos = new ASN1EncodableVector();
    for (int i = 0; i < recipientInfos.length; i++) {
      infos.add(new org.bouncycastle.asn1.cms.RecipientInfo(recipientInfos[i].toBC()));
    }
    return BC.tree(new org.bouncycastle.asn1.cms.EnvelopedData(null, new DERSet(infos),
        new org.bouncycastle.asn1.cms.EncryptedContentInfo(
            new ASN1ObjectIdentifier(encryptedContentInfo.getContentType().getID()),
            AlgorithmIdentifier.getInstance(BC.bc(encryptedContentInfo.algorithm.toASN1Object())),
            new DEROctetString(encryptedContentInfo.encryptedContent)),
        (ASN1Set) null));
  }
}
