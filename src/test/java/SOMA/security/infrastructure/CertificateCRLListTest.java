/*
 * Writes a CA certificate, a place certificate and a CRL revoking an owner certificate into a
 * folder, has CAServer bundle that folder, and reads the bundle into a CertificateCRLList. The
 * assertions query the store by certificate, by subject name and by revocation, using IAIK
 * certificates rebuilt from the JCA encodings. The owner appears only in the CRL, never among the
 * certificates.
 */
package SOMA.security.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.util.Collections;

import org.junit.Test;

import SOMA.security.Certificates;

public class CertificateCRLListTest {

    @Test
    public void theStoreReadFromABundleFindsCertificatesAndTheirRevocation() throws Exception {
        // Place and owner share one key pair; only their subjects and serials tell them apart.
        KeyPair caKeys = Certificates.keys(), keys = Certificates.keys();
        java.security.cert.X509Certificate ca = Certificates.issue(Certificates.CA, caKeys.getPublic(), Certificates.CA, caKeys.getPrivate(), 1);
        java.security.cert.X509Certificate place = Certificates.issue(Certificates.PLACE, keys.getPublic(), Certificates.CA, caKeys.getPrivate(), 2);
        java.security.cert.X509Certificate owner = Certificates.issue(Certificates.OWNER, keys.getPublic(), Certificates.CA, caKeys.getPrivate(), 3);
        File folder = Files.createTempDirectory("ca").toFile();
        Files.write(new File(folder, "1.cer").toPath(), ca.getEncoded());
        Files.write(new File(folder, "2.cer").toPath(), place.getEncoded());
        Files.write(new File(folder, "3.crl").toPath(), Certificates.crl(Certificates.CA, caKeys.getPrivate(), owner).getEncoded());

        // The server is never started; only its bundle bytes are read.
        CertificateCRLList store = new CertificateCRLList(new ByteArrayInputStream(new CAServer(folder, 0).bundle()));
        // Two certificates, ca and place, and one CRL from the three files.
        assertEquals(2, store.lengthCert());
        assertEquals(1, store.lengthCRL());
        assertNotNull(store.getLastCRLUpdate());
        X509Certificate placeCert = new X509Certificate(place.getEncoded()), ownerCert = new X509Certificate(owner.getEncoded());
        assertTrue(store.CertificateInList(placeCert));
        assertFalse(store.CertificateInList(ownerCert));
        String placeName = placeCert.getSubjectDN().getName();
        assertTrue(store.CertificateInList(placeName));
        assertEquals(placeCert, store.getCertificate(placeName));
        assertNull(store.getCertificate(ownerCert.getSubjectDN().getName()));
        assertTrue(store.certInCRL(ownerCert));
        assertFalse(store.certInCRL(placeCert));
        // With an array the answer is true if any member is revoked: the place is not but the
        // owner is.
        assertTrue(store.certInCRL(new X509Certificate[] { placeCert, ownerCert }));
        assertEquals(placeCert.getIssuerDN(), store.getIssuerDN());
        // getIssuerDN(1) gives null here, while the no-argument form gives the issuer of the
        // stored certificates.
        assertNull(store.getIssuerDN(1));
        // The single CRL lists exactly one revoked entry, the owner.
        assertEquals(1, Collections.list(store.listRevockedCertificates()[0]).size());
        // Putting a certificate already held leaves the count at 2, the new owner raises it to 3,
        // and the returned store lets the count be read in one expression.
        assertEquals(2, store.putCertificate(placeCert).lengthCert());
        assertEquals(3, store.putCertificate(ownerCert).lengthCert());
    }
}
