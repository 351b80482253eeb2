/*
 * Represents a CMP PKIHeader as separate fields and caches its encoded SEQUENCE. Each setter
 * raises a modified flag; toASN1Object re-encodes only when nothing is cached or the flag is set,
 * then clears it. decode accepts a version-0 header, fills the fields and adopts the input as the
 * cache, so an unchanged decoded header is returned exactly as received. The field constructor
 * leaves the cache empty, so the first toASN1Object call encodes.
 */
package com.solrator.asn1.structures;

import com.solrator.util.Util;

import iaik.asn1.ASN1Object;
import iaik.asn1.CON_SPEC;
import iaik.asn1.GeneralizedTime;
import iaik.asn1.INTEGER;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.GeneralName;
import iaik.asn1.structures.Name;

import java.math.BigInteger;

/**
 * <p>
 * Helper class for dealing with the PKIHeader structure.
 * 
 * 
 * <pre>
 * 
 *  PKIHeader ::= SEQUENCE {
 *    pvno                INTEGER,
 *    sender              GeneralName,
 *    recipient           GeneralName,
 *    messageTime [0]     GeneralizedTime OPTIONAL,
 *    protectionAlg [1]   AlgorithmIdentifier OPTIONAL,
 *    senderKID [2]       KeyIdentifier OPTIONAL,
 *    recipKID [3]        KeyIdentifier OPTIONAL,
 *    transactionID [4]   OCTET STRING OPTIONAL,
 *    senderNonce [5]     OCTET STRING OPTIONAL,  --  must be 128 bits
 *    recipNonce [6]      OCTET STRING OPTIONAL,  --  must be 128 bits
 *    freeText [7]        PKIFreeText OPTIONAL,
 *    generalInfo [8]     SEQUENCE SIZE (1..MAX) OF
 *                        InfoTypeAndValue OPTIONAL }
 * 
 * 
 * </pre>
 * 
 * </p>
 */
public class PKIHeader {
    private GeneralName sender;
    private GeneralName recipient;
    private GeneralizedTime messageTime;
    private AlgorithmID protectionAlg;
    private ASN1Object senderKID;
    private ASN1Object recipKID;
    private OCTET_STRING transactionID;
    private OCTET_STRING senderNonce;
    private OCTET_STRING recipNonce;
    /**
     * Cached encoding; null until decode or encode runs.
     */
    private SEQUENCE sequence;
    /**
     * Set by every setter and cleared by toASN1Object and decode.
     */
    private boolean modified = false;

    public PKIHeader() {
    }

    public PKIHeader(ASN1Object messageHeader) throws iaik.asn1.CodingException {
        // Cast before decoding, so a non-SEQUENCE input fails with ClassCastException rather than
        // CodingException.
        this.sequence = (SEQUENCE) messageHeader;
        decode(messageHeader);
    }

    public PKIHeader(GeneralName sender, GeneralName recipient, GeneralizedTime messageTime,
            AlgorithmID protectionAlg, ASN1Object senderKID, ASN1Object recipKID,
            OCTET_STRING transactionID, OCTET_STRING senderNonce, OCTET_STRING recipNonce) {
        this.sender = sender;
        this.recipient = recipient;
        this.messageTime = messageTime;
        this.protectionAlg = protectionAlg;
        this.senderKID = senderKID;
        this.recipKID = recipKID;
        this.transactionID = transactionID;
        this.senderNonce = senderNonce;
        this.recipNonce = recipNonce;
    }

    public ASN1Object toASN1Object() {
        if(sequence == null || modified) {
            encode();
            // Cleared so later calls return the same cached object until another setter runs.
            modified = false;
        }
        return sequence;
    }

    public GeneralName getSender() {
        return this.sender;
    }

    public void setSender(GeneralName sender) {
        this.sender = sender;
        modified = true;
    }

    public GeneralName getRecipient() {
        return this.recipient;
    }

    public void setRecipient(GeneralName recipient) {
        this.recipient = recipient;
        modified = true;
    }

    public GeneralizedTime getMessageTime() {
        return this.messageTime;
    }

    public void setMessageTime() {
        // Stamps the time that Util.getGMT returns.
        this.messageTime = new GeneralizedTime(Util.getGMT());
        modified = true;
    }

    public void setMessageTime(GeneralizedTime date) {
        this.messageTime = date;
        modified = true;
    }

    public AlgorithmID getProtectionAlg() {
        return this.protectionAlg;
    }

    public void setProtectionAlg(AlgorithmID id) {
        this.protectionAlg = id;
        modified = true;
    }

    public ASN1Object getSenderKID() {
        return this.senderKID;
    }

    public void setSenderKID(ASN1Object senderKID) {
        this.senderKID = senderKID;
        modified = true;
    }

    public ASN1Object getRecipKID() {
        return this.recipKID;
    }

    public void setRecipKID(ASN1Object recipKID) {
        this.recipKID = recipKID;
        modified = true;
    }

    public OCTET_STRING getTransactionID() {
        return this.transactionID;
    }

    public void setTransactionID(OCTET_STRING transactionID) {
        this.transactionID = transactionID;
        modified = true;
    }

    public OCTET_STRING getSenderNonce() {
        return this.senderNonce;
    }

    public void setSenderNonce(OCTET_STRING senderNonce) {
        this.senderNonce = senderNonce;
        modified = true;
    }

    public OCTET_STRING getRecipNonce() {
        return this.recipNonce;
    }

    public void setRecipNonce(OCTET_STRING recipNonce) {
        this.recipNonce = recipNonce;
        modified = true;
    }

    private void encode() {
        sequence = new SEQUENCE();
        // The version is always written as 0, the only value decode accepts.
        sequence.addComponent(new INTEGER(0));
        if (sender != null) {
            sequence.addComponent(sender.toASN1Object());     
        } else {
            // A missing sender or recipient is written as a directoryName with an empty Name, so
            // both required positions are always filled.
            sequence.addComponent(new GeneralName(GeneralName.directoryName, new Name()).toASN1Object());   
        }
        if (recipient != null) {
            sequence.addComponent(recipient.toASN1Object());
        } else {
            sequence.addComponent(new GeneralName(GeneralName.directoryName, new Name()).toASN1Object());
        }
        
        if (messageTime != null) {       
            sequence.addComponent(new CON_SPEC(0, messageTime));
        } else {
            // An unset time is stamped here but not stored in messageTime, so getMessageTime stays
            // null and each re-encoding gets a fresh time.
            sequence.addComponent(new CON_SPEC(0, new GeneralizedTime(Util.getGMT())));
        }
        
        // Optional parts follow in ascending tag order 1 to 6, each wrapped under its tag; null
        // fields are left out.
        if (protectionAlg != null) {
            sequence.addComponent(new CON_SPEC(1, protectionAlg.toASN1Object()));
        }
        if (senderKID != null) {
            sequence.addComponent(new CON_SPEC(2, senderKID));
        }
        if (recipKID != null) {
            sequence.addComponent(new CON_SPEC(3, recipKID));
        }
        if (transactionID != null) {
            sequence.addComponent(new CON_SPEC(4, transactionID));
        }
        if (senderNonce != null) {
            sequence.addComponent(new CON_SPEC(5, senderNonce));
        }
        if (recipNonce != null) {
            sequence.addComponent(new CON_SPEC(6, recipNonce));
        }
    }

    public void decode(ASN1Object h) throws iaik.asn1.CodingException {
        // Cleared first so values from setters or an earlier decode do not survive when the new
        // header lacks them.
        this.sender = null;
        this.recipient = null;
        this.messageTime = null;
        this.protectionAlg = null;
        this.senderKID = null;
        this.recipKID = null;
        this.transactionID = null;
        this.senderNonce = null;
        this.recipNonce = null;

        // read the version
        if (((BigInteger) h.getComponentAt(0).getValue()).intValue() != 0) {
            // Anything other than version 0 is rejected before sender or recipient are read.
            throw new iaik.asn1.CodingException("The header version is not one that "
                    + "we understand.");
        }

        this.sender = new GeneralName(h.getComponentAt(1));
        this.recipient = new GeneralName(h.getComponentAt(2));

        // optional stuff
        for (int i = 3; i < h.countComponents(); i++) {
            // Every component after the recipient must be context-specific or the cast fails; tags
            // above 6 are skipped, so they stay only in the cached input and are lost once a
            // setter forces re-encoding.
            CON_SPEC obj = (CON_SPEC) h.getComponentAt(i);
            int tag = obj.getAsnType().getTag();
            if (tag == 0) {
                this.messageTime = (GeneralizedTime) obj.getValue();
            } else if (tag == 1) {
                this.protectionAlg = new AlgorithmID((ASN1Object) obj.getValue());
            } else if (tag == 2) {
                this.senderKID = (ASN1Object) obj.getValue();
            } else if (tag == 3) {
                this.recipKID = (ASN1Object) obj.getValue();
            } else if (tag == 4) {
                this.transactionID = (OCTET_STRING) obj.getValue();
            } else if (tag == 5) {
                this.senderNonce = (OCTET_STRING) obj.getValue();
            } else if (tag == 6) {
                this.recipNonce = (OCTET_STRING) obj.getValue();
            }
        }
        // The decoded header becomes the cached encoding, as in the constructor.
        this.sequence = (SEQUENCE) h;
        // Clearing the flag means earlier setter changes are discarded, and the newly decoded
        // input is what toASN1Object returns.
        modified = false;
    }
}
