/*
 * Holds a hash value with the AlgorithmID of its digest and converts them to and from a
 * two-element MessageImprint SEQUENCE. decode reads the algorithm from component 0 and the raw
 * octets from component 1; toASN1Object writes them back in that order, and equals compares both.
 */
package com.solrator.asn1.structures;

import com.solrator.util.Util;

import iaik.asn1.ASN1Object;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.AlgorithmID;

/**
 * <p>
 * Helper class for dealing with the MessageImprint structure.
 * 
 * <pre>
 *   MessageImprint ::= SEQUENCE {
 *        AlgorithmIdentifier,
 *        OCTET STRING
 *   }
 * </pre>
 * 
 * </p>
 */
public class MessageImprint {

  private AlgorithmID algorithm;
  private byte[] hash;

  public MessageImprint() {
  }

  public MessageImprint(byte[] hash) {
    // With no algorithm given, SHA-1 is assumed.
    this(hash, AlgorithmID.sha1);
  }

  public MessageImprint(byte[] hash, AlgorithmID algorithm) {
    setAlgorithm(algorithm);
    setHash(hash);
  }

  public MessageImprint(ASN1Object messageImprint) throws iaik.asn1.CodingException {
    decode(messageImprint);
  }

  /**
   * Initialise this structure by parsing an existing MessageImprint SEQUENCE
   * object.
   */
  public void decode(ASN1Object messageImprint) throws iaik.asn1.CodingException {
    try {
      setAlgorithm(new AlgorithmID(messageImprint.getComponentAt(0)));
      setHash((byte[]) messageImprint.getComponentAt(1).getValue());
    } catch (Exception err) {
      // Any failure, including a bad cast or a missing component, is rethrown as a CodingException
      // carrying only the original message.
      throw new iaik.asn1.CodingException(err.getMessage());
    }
  }

  public void setAlgorithm(AlgorithmID algid) {
    algorithm = algid;
  }

  public void setHash(byte[] hash) {
    // The array is kept by reference, so later changes by the caller show up in getHash and in the
    // encoding.
    this.hash = hash;
  }

  public AlgorithmID getAlgorithm() {
    return algorithm;
  }

  public byte[] getHash() {
    return hash;
  }

  /**
   * Return an ASN1Object representing this class.
   */
  public ASN1Object toASN1Object() {
    SEQUENCE messageImprint = new SEQUENCE();
    // Throws NullPointerException if no algorithm was ever set, as after the no-argument
    // constructor.
    messageImprint.addComponent(algorithm.toASN1Object());
    messageImprint.addComponent(new OCTET_STRING(hash));
    return messageImprint;
  }

  public boolean equals(Object obj) {
    if (obj instanceof MessageImprint) {
      MessageImprint messageImprint = (MessageImprint) obj;
      // A null algorithm on this object throws NullPointerException here rather than returning
      // false.
      if (Util.areEqual(getHash(), messageImprint.getHash())
          && getAlgorithm().equals(messageImprint.getAlgorithm())) {
        return true;
      }
    }
    return false;
  }
}
