package com.solrator.asn1.structures;

import iaik.asn1.ASN1;
import iaik.asn1.ASN1Object;
import iaik.asn1.BIT_STRING;
import iaik.asn1.BOOLEAN;
import iaik.asn1.CON_SPEC;
import iaik.asn1.INTEGER;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;

import java.security.PublicKey;

/**
 * Certificate request template held as a SEQUENCE. The encoding is built lazily and cached;
 * setters mark it dirty.
 */
public class FullCertTemplate {

    private SEQUENCE template;
    private boolean dirty = false;

    // optional parts of the template
    private int certReqId = -1;
    private PublicKey userPublicKey = null;
    private BIT_STRING keyUsage = null;
    private ASN1Object popoSigningKey = null;
    private ASN1Object certId = null;
    private boolean keyEscrow = false;
    private int publication = 0;

    public FullCertTemplate() {
    }

    public FullCertTemplate(ASN1Object template) throws iaik.asn1.CodingException {
        decode(template);
    }

    public ASN1Object toASN1Object() throws iaik.asn1.CodingException {
        // dirty is not cleared here, so once a setter has run, every later call rebuilds the
        // SEQUENCE.
        if (template == null || dirty) {
            encode();
        }
        return template;
    }

    // Access functions

    public int getCertReqId() {
        return certReqId;
    }

    public void setCertReqId(int id) {
        dirty = true;
        certReqId = id;
    }

    public PublicKey getUserPublicKey() {
        return userPublicKey;
    }

    public void setUserPublicKey(PublicKey k) {
        dirty = true;
        userPublicKey = k;
    }

    public BIT_STRING getKeyUsage() {
        return keyUsage;
    }

    public void setKeyUsage(BIT_STRING usage) {
        dirty = true;
        keyUsage = usage;
    }

    public ASN1Object getPopoSigningKey() {
        return popoSigningKey;
    }

    public void setPopoSigningKey(ASN1Object p) {
        dirty = true;
        popoSigningKey = p;
    }

    public ASN1Object getCertId() {
        return certId;
    }

    public void setCertId(ASN1Object template) {
        dirty = true;
        certId = template;
    }

    public boolean getKeyEscrow() {
        return keyEscrow;
    }

    public void setKeyEscrow(boolean escrow) {
        dirty = true;
        keyEscrow = escrow;
    }

    public boolean getPublication() {
        return publication != 0;
    }

    public void setPublication(boolean publish) {
        dirty = true;
        if (publish) {
            publication = 1;
        } else {
            publication = 0;
        }
    }

    // Internal functions

    private void encode() throws iaik.asn1.CodingException {

        CON_SPEC tmp;
        SEQUENCE tmpSeq;
        SEQUENCE tmpSeq2;

        // The order of the components is fixed: request ID, body, then the optional parts with
        // tags [0] to [3] in ascending order.
        // Add the cert request ID (required)
        if (certReqId == -1) {
            throw new iaik.asn1.CodingException("The Cert Req ID must be set.");
        }
        template = new SEQUENCE();
        template.addComponent(new INTEGER(certReqId));

        // Add the template body (required.  May be empty if there's nothing to
        // put in the body)
        tmpSeq = new SEQUENCE();

        // Add the template version
        tmpSeq2 = new SEQUENCE();
        // Version numbers are zero-based, so the value 2 written under tag [0] stands for v3.
        tmp = new CON_SPEC(0, new INTEGER(2)); // templates are always v3
        tmpSeq.addComponent(tmp);

        // Add the user's public key
        if (userPublicKey != null) {
            // The key's encoded form is parsed back into a SEQUENCE so that it can be embedded
            // under tag [6].
            tmpSeq2 = (SEQUENCE) (new ASN1(userPublicKey.getEncoded()).toASN1Object());
            tmp = new CON_SPEC(6, tmpSeq2);
            tmpSeq.addComponent(tmp);
        }

        // Add the key usage
        if (keyUsage != null) {
            SEQUENCE extensions = new SEQUENCE();

            ObjectID objectID = new ObjectID("2.5.29.15", "KeyUsage");
            SEQUENCE extension = new SEQUENCE();
            extension.addComponent(objectID);

            // The extension value is the DER of the BIT STRING wrapped in an OCTET STRING. No
            // critical flag is written.
            OCTET_STRING octetString = new OCTET_STRING((new ASN1(keyUsage)).toByteArray());
            extension.addComponent(octetString);

            extensions.addComponent(extension);
            tmp = new CON_SPEC(9, extensions);
            tmpSeq.addComponent(tmp);
        }

        template.addComponent(tmpSeq);

        // Add the POP signing key
        if (popoSigningKey != null) {
            tmp = new CON_SPEC(0, popoSigningKey);
            template.addComponent(tmp);
        }

        // Add the key encipherment key
        tmp = new CON_SPEC(1, new CON_SPEC(2, new BOOLEAN(keyEscrow)));
        template.addComponent(tmp);

        // Add the publication
        tmpSeq = new SEQUENCE();
        // Publication is always written, as INTEGER 0 or 1.
        tmpSeq.addComponent(new INTEGER(publication));
        tmp = new CON_SPEC(2, tmpSeq);
        template.addComponent(tmp);

        // Add a certificate identifier
        if (certId != null) {
            tmp = new CON_SPEC(3, certId);
            template.addComponent(tmp);
        }
    }

    /**
     * The given SEQUENCE is kept as the encoding, and its fields are not read. Getters therefore
     * return null, and certReqId keeps its previous value. Calling any dirty-marking setter
     * afterwards rebuilds the template from the fields alone, which drops the decoded content.
     */
    private void decode(ASN1Object t) throws iaik.asn1.CodingException {

        if (!(t instanceof SEQUENCE)) {
            throw new iaik.asn1.CodingException("The template is not a SEQUENCE.");
        }

        template = (SEQUENCE) t;
        dirty = false;

        // An alternative would be to decode this ASN1Object so that can we
        // access it more easily.  This might be useful if implementing
        // this class on the PKI client side.
        userPublicKey = null;
        keyUsage = null;
        popoSigningKey = null;
        certId = null;
    }

}
