/*
 * Holds the attribute-value assertions (AVAs) of one relative distinguished name in a Hashtable
 * keyed by attribute type, so it keeps at most one AVA per type and adding a second one with the
 * same type replaces the first. Decoding turns each component of an ASN.1 structure into an AVA,
 * and encoding packs every stored AVA into a SET. Every enumeration follows Hashtable order, so
 * the encoding and string forms may list AVAs in any order, while equals and hashCode ignore
 * order.
 */
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CodingException;
import iaik.asn1.ConstructedType;
import iaik.asn1.ObjectID;
import iaik.asn1.SET;

import java.util.Enumeration;
import java.util.Hashtable;

public class RDN implements ASN1Type {
  /**
   * Maps each ObjectID type to the AVA that carries it.
   */
  protected Hashtable avas;
  
  public RDN () {
      avas = new Hashtable ();
  }

  public RDN (ObjectID type, Object value) {
      this();
      avas.put (type, new AVA(type, value));
  }

  public RDN (ASN1Object rdnStructure) throws CodingException {
      this();
      this.decode (rdnStructure);
  }
  
  /**
   * Adds to whatever is already stored and never clears it, so a repeated type in the input leaves
   * only the last AVA with that type.
   */
  public void decode(ASN1Object rdnStructure) throws CodingException {
      AVA ava = null;
      for (int i = 0; i < rdnStructure.countComponents(); i++) {
          ava = new AVA (rdnStructure.getComponentAt (i));
          avas.put (ava.getType(), ava);
      }
  }
  
  public ASN1Object toASN1Object() {
      ConstructedType set = new SET ();
      Enumeration enumeration = avas.elements();
      while (enumeration.hasMoreElements()) {
          set.addComponent (((AVA)enumeration.nextElement()).toASN1Object());
      }
      return set;
  }
  
  
  public void addAVA (ObjectID type, Object value) {
      avas.put (type, new AVA(type, value));
  }
  
  
  public void addAVA (AVA ava) {
      avas.put (ava.getType(), ava);
  }

  
   /**
     * Returns an AVA that is associated with a specific type.
     *
     * @param  z_RDNType the AttributeType of the AVA.
     * @return the AVA that is associated with the specific type.
     *             Returns null, if there is no AVA
     *             with this type in the RDN.
     */
  public AVA getAVA(ObjectID z_RDNType) {
      return (AVA)avas.get(z_RDNType);
  }
  
  /**
   * On an empty RDN the Hashtable enumeration throws NoSuchElementException here instead of
   * returning null.
   */
  public AVA getAVA() {
      //gives you an arbitrary AVA -- have to test before
      return (AVA)avas.elements().nextElement();
  }
  
  public Enumeration elements() {
      return avas.elements();
  }

  
  /**
   * Derived from the hash codes of the AVAs, summed so that their order does not matter.
   */
  public int hashCode() {
        int hash = 0;
        Enumeration enumeration = avas.elements();
        while (enumeration.hasMoreElements()) {
            // Int addition wraps on overflow, which still gives equal RDNs equal sums.
            hash += enumeration.nextElement().hashCode();
        }
        return hash;
    }

  public boolean equals(Object other) {
      if (!(other instanceof RDN))
          return false;
      RDN otherRDN = (RDN) other;
      // Sizes are checked first, so finding every key of this RDN in the other one proves that
      // both key sets are the same.
      if (avas.size() != otherRDN.avas.size())
          return false;
      Enumeration enumeration = avas.keys();
      ObjectID type;
      while (enumeration.hasMoreElements()) {
          type = (ObjectID)enumeration.nextElement();
          if (!otherRDN.avas.containsKey(type))
              return false;
          // Relies on AVA.equals to compare the values stored under the same type.
          if (!(avas.get(type)).equals(otherRDN.avas.get(type)))
              return false;
      }
      return true;
  }
  
  
    public String toString() {
        return toString (false);
    }

    
  /**
   * Each AVA is followed by a newline or a space, including the last one, and an empty RDN gives
   * an empty string.
   */
  public String toString(boolean oneLineEach) {
      StringBuffer buffer = new StringBuffer();
      Enumeration enumeration = avas.elements();
      while (enumeration.hasMoreElements()) {
          if (oneLineEach) {
              buffer.append (((AVA)enumeration.nextElement()).toString (oneLineEach) + "\n");
          }
          else {
              buffer.append (((AVA)enumeration.nextElement()).toString (oneLineEach) + " ");
          }
      }
      return buffer.toString();
  }
  
  
  public String toDirectoryString() {
      StringBuffer rep = new StringBuffer();
      Enumeration enumeration = avas.elements();
      boolean isFirst = true;
      while (enumeration.hasMoreElements()) {
          // The separator goes only between AVAs, so two AVAs X and Y give "X + Y".
          if (!isFirst) {
              rep.append (" + ");
          }
          else {
              isFirst = false;
          }
          rep.append (((AVA)enumeration.nextElement()).toDirectoryString());
      }
      return rep.toString();
  }
  

}
