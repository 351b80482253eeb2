/*
 * Builds and checks time-stamp requests over a message digest. Each object is switched into
 * stamping or verifying by initStamp or initVerify. Data given to update feeds the digest. stamp
 * encodes a request holding a policy OID, an IP-address name from the transport, an empty sequence
 * and the message imprint, then sends it, parses the reply as a TimeStampToken, verifies it and
 * returns the reply bytes. verify checks the imprint, the policy OID, the signer's certificate
 * through the supplied verifier and the token signature, throwing on the first failure.
 */
package com.solrator.security.provider;

import com.solrator.asn1.structures.MessageImprint;
import com.solrator.asn1.structures.TimeStampToken;
import com.solrator.security.exceptions.EntrustBaseException;
import com.solrator.toolkit.ETKCertificateVerifier;
import com.solrator.util.EntrustManagerTransport;

import iaik.asn1.ASN1;
import iaik.asn1.CON_SPEC;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.GeneralName;
import iaik.x509.X509Certificate;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class is the implementation of a generic Timestamping object.
 */
public class Timestamp {
    // output mode of this timestamp object.
    private int uninitialized = 0, stampMode = 1, verifyMode = 2, mode = uninitialized;
    /**
     * Shared by update, stamp and verify; it exists only after one of the init methods has run.
     */
    private MessageDigest digest;
    /**
     * Set by stamp from the digest just sent, cleared by initVerify, and computed on demand by
     * verify when null.
     */
    private MessageImprint imprint;
    private byte[] buffer;
    private AlgorithmID algorithmId;
    private TimeStampToken token;

    public void initStamp(AlgorithmID algorithmId)
            throws NoSuchAlgorithmException {
        this.mode = stampMode;
        this.algorithmId = algorithmId;
        digest = MessageDigest.getInstance(this.algorithmId.getName());
    }

    /**
     * The hash algorithm comes from the token's own imprint, so the data must be hashed the same
     * way the stamper did.
     */
    public void initVerify(byte[] token) throws CodingException,
            NoSuchAlgorithmException {
        this.mode = verifyMode;
        this.token = new TimeStampToken((new ASN1(token)).toASN1Object());
        this.algorithmId = this.token.getMessageImprint().getAlgorithm();
        this.digest = MessageDigest.getInstance(algorithmId.getName());
        // Clearing the imprint makes verify hash the data fed in after this call rather than reuse
        // an earlier value.
        this.imprint = null;
    }

    public void update(byte[] in) {
        digest.update(in);
    }

    public void update(byte[] in, int offset, int len) {
        digest.update(in, offset, len);
    }

    public byte[] stamp(EntrustManagerTransport transport,
            ETKCertificateVerifier verifier) throws EntrustBaseException,
            CodingException, IOException {
        byte[] toSend = null;
        if (this.mode != stampMode) {
            throw new EntrustBaseException("This object has not been "
                    + "initialized for stamping.");
        }
        SEQUENCE timestamp;
        timestamp = new SEQUENCE();
        // Request components in order: tagged policy OID, tagged requester address, an empty
        // sequence, then the imprint.
        timestamp.addComponent(new CON_SPEC(1, ObjectID.eTSAv1));
        // get an address.
        GeneralName name = new GeneralName(GeneralName.iPAddress, transport
                .getAddress());
        timestamp.addComponent(new CON_SPEC(2, name.toASN1Object()));
        timestamp.addComponent(new SEQUENCE());
        // digest() finalizes and resets the digest, so all data must be fed before stamp; the
        // imprint is kept so verify compares against exactly what was sent.
        imprint = new MessageImprint(digest.digest(), algorithmId);
        timestamp.addComponent(imprint.toASN1Object());
        toSend = new ASN1(timestamp).toByteArray();
        transport.dataReady(toSend);
        toSend = transport.readData();
        token = new TimeStampToken((new ASN1(toSend)).toASN1Object());
        // verify the received token against the imprint just sent
        this.mode = verifyMode;
        try {
            this.verify(verifier);
        } finally {
            this.mode = stampMode;
        }
        return toSend;
    }

    public byte[] stamp(byte[] data, EntrustManagerTransport transport,
            ETKCertificateVerifier verifier) throws EntrustBaseException,
            CodingException, IOException {
        update(data);
        return stamp(transport, verifier);
    }

    public void verify(ETKCertificateVerifier verifier)
            throws EntrustBaseException {
        if (mode != verifyMode) {
            throw new EntrustBaseException("This object is not initialized "
                    + "for verification.");
        }
        // In the stamp path the imprint is already set and is reused, since the digest has been
        // reset.
        if (imprint == null) {
            imprint = new MessageImprint(digest.digest(), algorithmId);
        }
        if (!imprint.equals(token.getMessageImprint())) {
            throw new EntrustBaseException("The message imprints don't match.");
        }
        // The token's policy must be the same OID that stamp puts into its requests.
        if (!token.getPolicy().getPolicyIdentifier().equals(
                ObjectID.eTSAv1)) {
            throw new EntrustBaseException("The policy identifer is not "
                    + "correct.");
        }
        // Only the signing certificate is passed to the verifier, as a one-element chain.
        X509Certificate[] certList = new X509Certificate[1];
        certList[0] = token.getSigningCertificate();
        if (!verifier.validateCertificates(certList)) {
            throw new EntrustBaseException("The time stamping certificate was "
                    + "not trusted.");
        }
        if (!token.verifySignature()) {
            throw new EntrustBaseException("The signature on the token was "
                    + "invalid.");
        }
    }

    public void verify(byte[] data, ETKCertificateVerifier verifier)
            throws EntrustBaseException {
        // Feeds data into the digest before checking, so it counts as part of the stamped message.
        update(data);
        verify(verifier);
    }
}
