/*
 * Generates RSA key pairs and, with BouncyCastle, signs X.509 certificates and CRLs with
 * SHA256withRSA, then writes a key and its chain into a PKCS12 keystore file. Passing the same
 * name and key pair as subject and issuer gives a self-signed CA certificate, which then signs the
 * others. The three distinguished names are shared by the tests so subjects and issuers match
 * across them.
 */
package SOMA.security;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CRLConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/** Keys, certificates, CRLs and keystores for the secure place's tests, made with BouncyCastle. */
public class Certificates {
    public static final String CA = "CN=Test CA,O=SOMA", PLACE = "CN=p1,O=SOMA", OWNER = "CN=owner,O=SOMA";

    public static KeyPair keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    public static X509Certificate issue(String subject, PublicKey key, String issuer, PrivateKey issuerKey, long serial)
            throws Exception {
        // Valid from one minute ago to one day (86400000 ms) ahead, so a certificate checked right
        // after it is issued is already inside its validity.
        long now = System.currentTimeMillis();
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(new X500Name(issuer),
            BigInteger.valueOf(serial), new Date(now - 60000), new Date(now + 86400000), new X500Name(subject), key)
            .build(new JcaContentSignerBuilder("SHA256withRSA").build(issuerKey)));
    }

    public static X509CRL crl(String issuer, PrivateKey issuerKey, X509Certificate... revoked) throws Exception {
        // This update is now and the next one a day later.
        X509v2CRLBuilder crl = new X509v2CRLBuilder(new X500Name(issuer), new Date());
        crl.setNextUpdate(new Date(System.currentTimeMillis() + 86400000));
        // Each revoked certificate is listed by its serial number alone, with reason
        // keyCompromise; no certificates give a CRL with no entries.
        for (X509Certificate cert : revoked) crl.addCRLEntry(cert.getSerialNumber(), new Date(), CRLReason.keyCompromise);
        return new JcaX509CRLConverter().getCRL(crl.build(new JcaContentSignerBuilder("SHA256withRSA").build(issuerKey)));
    }

    public static File keystore(File file, String password, PrivateKey key, X509Certificate... chain) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        // Loading with null makes an empty store, which must exist before setKeyEntry.
        store.load(null, null);
        // The single entry is named profile and its key uses the same password as the file; the
        // chain starts with the key's own certificate.
        store.setKeyEntry("profile", key, password.toCharArray(), chain);
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, password.toCharArray());
        }
        return file;
    }
}
