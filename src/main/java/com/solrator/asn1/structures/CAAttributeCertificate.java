/*
 * Reads an encoded attribute certificate, supplied at construction as a stream or byte array, and
 * pulls a manager version number out of one of its attributes. getManagerVersion parses the
 * stream, walks the attribute sequence found at index 4 of the first component, and returns on the
 * first match; in every other case it throws.
 */
package com.solrator.asn1.structures;

import com.solrator.security.exceptions.EntrustBaseException;

import iaik.asn1.ASN;
import iaik.asn1.ASN1;
import iaik.asn1.CON_SPEC;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public class CAAttributeCertificate {

  // Members
  private InputStream inputStream;

  // Constructors
  public CAAttributeCertificate() {
  }

  public CAAttributeCertificate(InputStream newInputStream) {
    inputStream = newInputStream;
  }

  public CAAttributeCertificate(byte[] newInputBytes) {
    inputStream = new ByteArrayInputStream(newInputBytes);
  }

  // Methods
  public int getManagerVersion() throws CodingException, IOException,
      EntrustBaseException {

    if (inputStream != null) {
      ASN1 asn1 = new ASN1(inputStream);
      // Component 4 of the first component is taken as the attribute sequence; if it is not a
      // SEQUENCE the cast fails with ClassCastException.
      SEQUENCE attribCertInfoSequence = (SEQUENCE) asn1.getComponentAt(0).getComponentAt(4);
      Enumeration elements = attribCertInfoSequence.getComponents();
      while (elements.hasMoreElements()) {
        SEQUENCE element = (SEQUENCE) elements.nextElement();
        if (element.getComponentAt(0).isA(ASN.ObjectID)) {
          // Only the attribute whose identifier equals this fixed object identifier is examined.
          if (((ObjectID) element.getComponentAt(0)).equals(new ObjectID("1.2.840.113533.7.68.0"))) {
            // The version sits three levels down: the attribute's component 1, then its first
            // element, then that element's first, which must be a context-specific value.
            CON_SPEC managerVersionConSpec = (CON_SPEC) element.getComponentAt(1).getComponentAt(0)
                .getComponentAt(0);
            if (managerVersionConSpec.getAsnType().getTag() == 0) {
              // The first stored byte plus one, so a stored byte of 2 gives version 3.
              int version = ((byte[]) managerVersionConSpec.getValue())[0] + 1;
              System.out.println("Manager is version " + version + "\n");
              return (version);
            }
          }
        }
      }
    }
    // Reached when no stream was supplied, no attribute matches, or the matching value's tag is
    // not 0.
    throw new EntrustBaseException("Attribute certificate versioning not found.");
  }

}
