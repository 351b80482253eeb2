package com.solrator.x509;

import iaik.x509.X509CRL;

import java.security.cert.CRLException;

/**
 *  inteface to a directory consisting of X509Cetificates and X509CRLs
 *  implementers of this inteface need supply only two methods.
 *  the methods are passed the distinguished name of the directory entity
 *  of interest.  the distinguished name is in the string format defined
 *  by the class Name.
 */
public interface IX509Directory {

  /**
   *  get the encodings of the specified attribute values for this dirName
   *
   *  @param  dirName  the entity whose certificates are to be returned.
   *  @param  dn  the component of this entry to return, one of
   *  <UL>
   *    <LI>usercertificate</LI>
   *    <LI>usersmimecapability</LI>
   *    <LI>cacertificate</LI>
   *    <LI>crosscertificatepair</LI>
   *  </UL>
   *
   *  @return a byte[][] containing the ASN.1 encoded binary values.
   */
  byte[][] getAttr(String dirName, String dn) throws X509Exception;

  /**
   *  gets the latest X509 CertificateRevocationList(s)
   *
   *  @param  dirName  the entity whose CRLs/ARLs are to be returned.
   *  @param  caFlag if true, return certificationAuthorityRevocationList
   *          if false, return certificateRevocationList
   *
   *  @return array of X509CRLs
   */
  X509CRL[] getCRLs(String dirName, boolean caFlag)
    throws X509Exception, CRLException;

}
