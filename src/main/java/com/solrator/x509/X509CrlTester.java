package com.solrator.x509;

import com.solrator.asn1.structures.DistributionPointName;
import com.solrator.asn1.structures.OldDistributionPoint;
import com.solrator.x509.extensions.HoldInstructionCode;
import com.solrator.x509.extensions.InvalidityDate;
import com.solrator.x509.extensions.OldCRLDistributionPoints;

import iaik.asn1.ASN1Type;
import iaik.asn1.ObjectID;
import iaik.asn1.structures.DistributionPoint;
import iaik.asn1.structures.GeneralName;
import iaik.asn1.structures.GeneralNames;
import iaik.asn1.structures.Name;
import iaik.x509.RevokedCertificate;
import iaik.x509.V3Extension;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;
import iaik.x509.X509ExtensionInitException;
import iaik.x509.extensions.CRLDistributionPoints;
import iaik.x509.extensions.IssuerAltName;
import iaik.x509.extensions.ReasonCode;

import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;

/**
 *  This class verifies certificates against certificate revocation lists
 *  and verifies the CRLs themselves.
 *  <br>
 */
public class X509CrlTester {

  private Date date;
  private String text = "";

  //////////////////////////////////////////////////////////////////////////////
  //
  //  Verify a Certificate
  //

  /**
   *  This method verifies an x509 certificate against certificate
   *  revocation list(s).
   *
   *  @param   context      the data context.
   *  @param   crt          the X509 certificate.
   *  @param   directory    the directory.
   *
   *  @exception X509Exception  data, signature, date range exceptions.
   *  @exception IOException     IO exceptions.
   *
   */
  public void verify(X509Context context, X509Certificate crt, IX509Directory directory)
    throws IOException, X509Exception {

    ////////////////////////////////////////////////////////////////////////////
    //
    //  Certificate Revocation
    //
    context.trace("\ntesting revocation status");

    // if we haven't previously encountered a CRL requirement, return
    if (context.getCrlsRequired() == false) {
      // Without a recorded CRL requirement, the revocation check is skipped entirely and no
      // directory lookup happens.
      context.trace("crls are not required for this path");
      return;
    }

    // get the crlDistributionPoints extension for this certificate
    CRLDistributionPoints crlDPs = null;
    Name issuerNames[] = null;
    int reasonCodes[] = null;

    // A malformed crlDistributionPoints extension is treated as absent. The code then falls back
    // to the old extension and, failing that, to the certificate issuer.
    try {

      crlDPs = (CRLDistributionPoints)crt.getExtension(CRLDistributionPoints.oid);

    } catch (X509ExtensionInitException ex) {}

    // if there is a crlDistributionPoints extension ...
    if (crlDPs != null) {
      // extract the CRL/ARL distribution points
      context.trace("found CRLDistributionPoints");
      // This first pass only counts the points so both parallel arrays can be sized exactly.
      // issuerNames[i] and reasonCodes[i] always describe the same point.
      int count = 0;
      {
        Enumeration e = crlDPs.getDistributionPoints();
        while (e.hasMoreElements()) {
          e.nextElement();
          count++;
        }
        context.trace("certificate contains " + count + " distribution points");
      }      

      // declare issuerNames and reasonCodes
      issuerNames = new Name[count];
      reasonCodes = new int[count];
      int index = 0;

      // look for the names of the CRL/ARL directory(s)
      Enumeration e = crlDPs.getDistributionPoints();
      while (e.hasMoreElements()) {
        DistributionPoint p = (DistributionPoint)e.nextElement();
      
        // extract the default DN from the issuer
        Name dn = X509CertTester.getIssuer(crt);
      
        // having the directoryName explicitly cancels the default used above
        if (p.getCrlIssuer() != null) {
          // If several directoryName entries are present, the last one wins. Other name forms
          // leave the default issuer in place.
          Enumeration e1 = p.getCrlIssuer().getNames();
          while (e1.hasMoreElements()) {      
            GeneralName gn = (GeneralName)e1.nextElement();
            if (gn.getType() == GeneralName.directoryName) {
              dn = (Name)gn.getName();
              context.trace("extracted crl issuer name " + dn.toDirectoryString());
            }
          }
        }

        // having the distributionPointName cancels using the issuer
        ASN1Type dpn = p.getDistributionPointName();
        if (dpn != null) {
          // A distributionPointName overrides any crlIssuer-derived name. The name chosen so far
          // is passed in as the second argument.
          dn = new DistributionPointName(dpn).getDirectoryName(context, dn);
        }

        // remember the name of the CRL/ARL directory
        issuerNames[index] = dn;
        // remember the CRL reason codes
        reasonCodes[index] = p.getReasonFlags();
        index++;
      }
    }

    // get the OLD crlDistributionPoints extension for this certificate
    if ((issuerNames == null)||(issuerNames.length < 1)) {

      // The old extension is consulted only when the current one was absent, unparsable, or listed
      // zero points.
      try {
        crlDPs = (CRLDistributionPoints)crt.getExtension(OldCRLDistributionPoints.oid);
      } catch (X509ExtensionInitException ex) {
        crlDPs = null;
      }

      // if there is a crlDistributionPoints extension ...
      if (crlDPs != null) {
        // extract the CRL/ARL distribution points
        context.trace("found OldCRLDistributionPoints");
        int count = 0;
        {
          Enumeration e = crlDPs.getDistributionPoints();
          while (e.hasMoreElements()) {
            e.nextElement();
            count++;
          }
          context.trace("certificate contains " + count + " distribution points");
        }      

        // declare issuerNames and reasonCodes
        issuerNames = new Name[count];
        reasonCodes = new int[count];
        int index = 0;

        // look for the names of the CRL/ARL directory(s)
        Enumeration e = crlDPs.getDistributionPoints();
        while (e.hasMoreElements()) {
          // Old-style points carry no reason flags, so each is given -1 below. With all bits set,
          // checkReasonCodes demands that every reason be covered.
          OldDistributionPoint p = (OldDistributionPoint)e.nextElement();

          // extract the DN from the old distribution point
          Name dn = p.getOldDistributionPointName();

          // remember the name of the CRL/ARL directory
          issuerNames[index] = dn;
          // remember the CRL reason codes
          reasonCodes[index] = -1;
          index++;
        }
      }
    }

    // if no crlDistributionPoints extension ...
    if ((issuerNames == null)||(issuerNames.length < 1)) {
      // A single entry is used, with reasons -1, so the issuer's CRLs must between them cover
      // every reason checked later.
      context.trace("no cRLDistributionPoint extension in certificate, defaulting to issuer");
      issuerNames = new Name[1];
      issuerNames[0] = X509CertTester.getIssuer(crt);
      reasonCodes = new int[1];
      reasonCodes[0] = -1;
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    //  Verify each Distribution Point
    //

    for (int dp=0; dp<issuerNames.length; dp++) {

      // for DEBUG
      context.trace("\ntesting distribution point " + issuerNames[dp].toDirectoryString());
      
      // remember the distribution point
      context.setDistributionPoint(issuerNames[dp]);

      // remember the reason codes associated with this distribution point
      context.setDistReasonCodes(reasonCodes[dp]);

      // remember the reason codes seen during testing of this distribution point
      context.setSeenReasonCodes(0);

      ////////////////////////////////////////////////////////////////////////////
      //
      //  Retrieve a List of X509CRLs
      //
      X509CRL[] crls = null;
      context.trace("\nfetching CRLs for distribution point " + issuerNames[dp].toDirectoryString());

      try {
        // Any failure from the directory, not just an absent entry, leaves crls null and is
        // reported as CRL_NOT_FOUND. An empty array passes here; no CRL is then tested, and
        // checkReasonCodes decides the outcome.
        crls = directory.getCRLs(issuerNames[dp].toDirectoryString(), context.getCAFlag());
      } catch (Exception ex) {}

      if (crls == null) {
        throw new X509Exception(X509Exception.CRL_NOT_FOUND, issuerNames[dp].toDirectoryString());
      }

      // for DEBUG
      context.trace("found " + crls.length + " CRL(s)");

      // for each certificate revocation list found for this distribution point...
      for (int i = 0; i < crls.length; i++) {

        // for DEBUG
        context.trace("\ntesting CRL " + i + " for " + issuerNames[dp].toDirectoryString());

        ////////////////////////////////////////////////////////////////////
        //
        //  Do tests for this CRL.
        //

        // a crl covers every reason unless an extension narrows them
        context.setListReasonCodes(-1);

        // assume not a delta CRL
        context.setDeltaCrlFlag(false);
        
        // test this CRL
        testCRL(context, crt, crls[i]);

        // the reasons this CRL covers count as seen, unless it is a delta CRL
        if (!context.getDeltaCrlFlag()) {
          context.addSeenReasonCodes(context.getListReasonCodes());
        }
  
        ////////////////////////////////////////////////////////////////
        //
        //  Check to see if this certificate has been revoked.
        //

        context.trace("looking for certificate " + ((Name)crt.getSubjectDN()).toDirectoryString());

        // testCRL has already thrown for any CRL that fails verification. A revocation is
        // therefore only reported from a CRL that passed every check.
        RevokedCertificate revoked = crls[i].containsCertificate(crt);

        if (revoked == null) {
          context.trace("   not revoked");
          // Not listed on this CRL. The remaining CRLs of this point are still examined.
          continue; // for loop on crls.length
        }

        // build the revocation details
        StringBuffer data = new StringBuffer();
        // These keys are looked up in X509Context.bundle. A missing key makes getString throw
        // MissingResourceException instead of reporting the revocation.
        data.append(X509Context.bundle.getString("issuer") +
          X509CertTester.getIssuer(crt).toDirectoryString() + "\n");
        data.append(X509Context.bundle.getString("subject") +
          X509CertTester.getSubject(crt).toDirectoryString() + "\n");
        data.append(X509Context.bundle.getString("revoked on") + revoked.getRevocationDate() + "\n");
        // An unparsable reason code extension is left out of the details rather than failing the
        // report.
        ReasonCode reasonCode = null;
        try {
          reasonCode = (ReasonCode)revoked.getExtension(ReasonCode.oid);
        } catch (X509ExtensionInitException ex) {}
        if (reasonCode != null) {
          data.append(X509Context.bundle.getString("reason code") +
            reasonCode.getReasonCodeName() + "\n");
          // A hold instruction is only looked up when the reason is certificateHold.
          if (reasonCode.getReasonCode() == ReasonCode.certificateHold) {
            HoldInstructionCode code = null;
            try {
              code = (HoldInstructionCode)revoked.getExtension(HoldInstructionCode.oid);
            } catch (X509ExtensionInitException ex) {}
            if (code != null) {
              data.append(X509Context.bundle.getString("instruction code") +
                code.getInstructionCode() + "\n");
            }
          }
        }
        // This local shadows the field of the same name.
        InvalidityDate date = null;
        try {
          date = (InvalidityDate)revoked.getExtension(InvalidityDate.oid);
        } catch (X509ExtensionInitException ex) {}
        if (date != null) {
          data.append(X509Context.bundle.getString("invalidity date") +
            date.getDate() + "\n");
        }

        // The first revoked entry ends the whole verification. Later CRLs and distribution points
        // are not consulted.
        throw new X509Exception(X509Exception.CERT_REVOKED, data.toString());

      }

      // check that all reason codes were encountered
      checkReasonCodes(context);

    }
  }

  /**
   *  This method verifies an X509CRL.
   *
   *  @param   context      the data context
   *  @param   cert         the certificate.
   *  @param   crl          the CRL.
   *
   *  @exception X509Exception  data, signature, date range exceptions.
   *  @exception IOException     IO exceptions.
   *
   */

  public void testCRL(X509Context context, X509Certificate cert, X509CRL crl)
    throws IOException, X509Exception {

    ////////////////////////////////////////////////////////////////////////////
    //
    //  Verify CRL
    //

    // TBSCRL:version
    context.trace("\nverifying crl");
    context.trace("testing version");
    // The version is only traced; no value is rejected.
    int version = crl.getVersion();
    context.trace("   version = " + version);

    // TBSCRL:issuer
    context.trace("testing issuer");
    Name issuer = (Name)crl.getIssuerDN();

    // a CRL without an "issuer" field may instead carry the distinguished
    // name of the issuer in an IssuerAltName extension marked critical.
    //
    // the following statements preserve the processing for this non-standard
    // CRL
    if ((issuer == null)||(issuer.getName().length() == 0)) {
      // The alternative name is honoured only when the extension is critical. If several
      // directoryName entries exist, the last one is used.
      IssuerAltName altname = null;
      try {
        altname = (IssuerAltName)crl.getExtension(IssuerAltName.oid);
      } catch (X509ExtensionInitException ex) {}
      if ((altname != null)&&(altname.isCritical())) {
        GeneralNames gns = altname.getGeneralNames();
        if (gns != null) {
          Enumeration e = gns.getNames();
          while(e.hasMoreElements()) {
            GeneralName gn = (GeneralName)e.nextElement();
            if (gn.getType() == GeneralName.directoryName) {
              issuer = (Name)gn.getName();
            }
          }
        }
      }
      // If a name was recovered, it is written back into the caller's CRL object with setIssuerDN,
      // so the CRL is modified by this check.
      if ((issuer == null)||issuer.getName().length() == 0) {
        throw new X509Exception(X509Exception.CRL_INVALID_ISSUER,
          (issuer != null)?issuer.toString():"null");
      }
      // patch the crl with the distinguished name of the issuer extracted
      // from the non-standard crl
      crl.setIssuerDN(issuer);
    }

    context.trace("   issuer = " + issuer.toDirectoryString());

    // The CRL must be issued by the subject of the previous certificate in the path. A null
    // previous subject fails this equality and throws.
    Name previousSubject = context.getPreviousSubjectName();
    if (!issuer.equals(previousSubject)) {
      throw new X509Exception(X509Exception.CRL_WRONG_ISSUER, issuer.toString());
    }
    
    // test if the previous key usage indicates cRLSign
    context.trace("testing cRLSign bit");
    // The code treats bit 0x40 of the context's key usage int as cRLSign. The context must keep
    // that encoding.
    boolean pkuIsCRLSign = (context.getPreviousKeyUsage() & 0x40) != 0;
    if (pkuIsCRLSign == false) {
      throw new X509Exception(X509Exception.EXT_KEYUSAGE_NO_CRLSIGN);
    }

    // test the signature
    context.trace("testing signature");
    context.trace("   algorithm = " + cert.getSignatureAlgorithm().toString());
    try {
      // The CRL is verified with the previous certificate's public key through the named provider.
      // Any failure, including a missing provider, becomes CRL_SIGNATURE_INVALID carrying the
      // original message.
      crl.verify(context.getPreviousPublicKey(), "Entrust");
    } catch (Exception ex) {
      throw new X509Exception(X509Exception.CRL_SIGNATURE_INVALID, ex.getMessage());
    }

    // CRLContent:thisUpdate
    // the time upto which the CRL has been verified
    context.trace("testing dates");
    // Both dates are required. A CRL without nextUpdate is rejected here rather than treated as
    // open-ended.
    Date thisUpdate = crl.getThisUpdate();
    if (thisUpdate == null) {
      throw new X509Exception(X509Exception.CRL_INVALID_THISUPDATE);
    }
    context.trace("   thisUpdate = " + thisUpdate);

    // CRLContent:nextUpdate
    // the date by which the next CRL will be issued and should not be treated as stale
    Date nextUpdate = crl.getNextUpdate();
    if (nextUpdate == null) {
      throw new X509Exception(X509Exception.CRL_INVALID_NEXTUPDATE);
    }
    context.trace("   nextUpdate = " + nextUpdate);

    // today
    Date         now = null;
    GregorianCalendar calendar = new GregorianCalendar();
    now = calendar.getTime();
    context.trace("   now = " + now);

    // perform a 2 hour window check to verify that the thisUpdate field
    // does not occur in the future.
    calendar.add(GregorianCalendar.HOUR_OF_DAY, 2);
    // This allows 2 hours of clock skew. With now at 10:00, a thisUpdate of 11:59 passes and 12:01
    // throws CRL_THIS_UPDATE.
    if (calendar.getTime().before(thisUpdate)) {
      throw  new X509Exception(X509Exception.CRL_THIS_UPDATE, thisUpdate.toString());
    }

    // the nextUpdate date must not be earlier than 2 hours before now,
    // less the configured crl allowance
    calendar.add(GregorianCalendar.HOUR_OF_DAY, -4); // now - 2 hours
    // The calendar was moved from now+2h back to now-2h. An allowance of -1 disables the staleness
    // check entirely. Otherwise the limit moves back by the allowance in hours: with now at 10:00
    // and an allowance of 24, a nextUpdate before 08:00 the previous day throws.
    if (context.getCrlAllowance() != -1) {
      calendar.add(GregorianCalendar.HOUR_OF_DAY, -context.getCrlAllowance());
      if (calendar.getTime().after(nextUpdate)) {
        throw  new X509Exception(X509Exception.CRL_NEXT_UPDATE, nextUpdate.toString());
      }
    }

    /////////////////////////////////////////////////////////////////////////
    //
    //  Test Extensions.
    //
    // Some extensions are required to be sent in a CRL for the implementation
    // to be conforming.  Not having these extensions is no different than a
    // critical extension which is not supported by the implementation.
    //
    // Test the extensions in three phases:
    // phase 1 makes sure required extensions are present, is done before all the others
    // phase 2 tests individual extensions, is done by each extension handler
    // phase 3 handles any necessary post-processing, is done after all the others
    //

    /////////////////////////////////////////////////////////////////////////
    //
    //  Test Phase 1
    //
    context.trace("testing extensions - phase 1");
    // Every registered testlet runs on every CRL, whether or not the CRL carries its extension.
    // This lets a testlet reject a CRL that lacks a required extension.
    for (Enumeration e = X509Context.listTestlets(); e.hasMoreElements(); ) {
      ObjectID id = (ObjectID)e.nextElement();
      X509Testlet testlet = X509Context.getTestlet(id);
      testlet.testCrl1(context, cert, crl);
    }

    /////////////////////////////////////////////////////////////////////////
    //
    //  Test Phase 2
    //
    context.trace("testing extensions - phase 2");
    for (Enumeration e1 = crl.listExtensions(); e1.hasMoreElements(); ) {

      // get the extension encoding
      V3Extension ext = (V3Extension)e1.nextElement();

      // A null testlet means the OID has no registered handler.
      X509Testlet testlet = X509Context.getTestlet(ext.getObjectID());

      // process known extensions
      if (testlet != null) {
        testlet.testCrl2(context, cert, crl, ext);
      } else {
        // note unknown extensions
        X509Exception ex =
          new X509Exception(X509Exception.CRL_UNKNOWN_EXTENSION, ext.getObjectID().toString());
        // note thrown exception for unknown critical extensions
        if (ext.isCritical()) {
          // An unknown critical extension rejects the CRL. An unknown non-critical one only
          // produces a warning, and the loop continues.
          throw ex;
        }
        // note notified warning for unknown non-critical extensions
        context.warning("##### " + ex.getMessage());
      }
    }

    /////////////////////////////////////////////////////////////////////////
    //
    //  Test Phase 3
    //
    context.trace("testing extensions - phase 3");
    // This runs only after every extension has passed phase 2, so testlets can act on state
    // gathered there.
    for (Enumeration e = X509Context.listTestlets(); e.hasMoreElements(); ) {
      ObjectID id = (ObjectID)e.nextElement();
      X509Testlet testlet = X509Context.getTestlet(id);
      testlet.testCrl3(context, cert, crl);
    }

  }

  /**
   *  This method verifies that all revocation codes have been tested.
   *
   *  @exception X509Exception      for any reason code missing.
   */
  private void checkReasonCodes(X509Context context) throws X509Exception {

    // Each reason is tested on its own bit. Both sides are masked with the same single bit, so '>'
    // holds only when the distribution point lists the reason and no CRL covered it. The check
    // order fixes which error is reported when several reasons are missing.
    context.trace("testing reason codes");

    // get the reason codes for this distribution point
    int distReasons = context.getDistReasonCodes();
    context.trace("   distReasons = " + Integer.toBinaryString(distReasons));

    // get the reason codes seen in the crls for this distribution point
    int seenReasons = context.getSeenReasonCodes();
    context.trace("   seenReasons = " + Integer.toBinaryString(seenReasons));

    // For example, distReasons -1 with seenReasons lacking the keyCompromise bit throws here
    // before the other reasons are examined.
    if ((distReasons & DistributionPoint.keyCompromise) > 
        (seenReasons & DistributionPoint.keyCompromise)) {
      throw new X509Exception(X509Exception.CRL_MISSING_KEYCOMPROMISE,
        context.getDistributionPoint().toString());
    }

    if ((distReasons & DistributionPoint.cACompromise) > 
        (seenReasons & DistributionPoint.cACompromise)) {
      throw new X509Exception(X509Exception.CRL_MISSING_CACOMPROMISE,
        context.getDistributionPoint().toString());
    }

    if ((distReasons & DistributionPoint.affiliationChanged) > 
        (seenReasons & DistributionPoint.affiliationChanged)) {
      throw new X509Exception(X509Exception.CRL_MISSING_AFFILIATIONCHANGED,
        context.getDistributionPoint().toString());
    }

    if ((distReasons & DistributionPoint.superseded) > 
        (seenReasons & DistributionPoint.superseded)) {
      throw new X509Exception(X509Exception.CRL_MISSING_SUPERSEDED,
        context.getDistributionPoint().toString());
    }

    if ((distReasons & DistributionPoint.cessationOfOperation) > 
        (seenReasons & DistributionPoint.cessationOfOperation)) {
      throw new X509Exception(X509Exception.CRL_MISSING_CESSATIONOFOPERATION,
        context.getDistributionPoint().toString());
    }

    if ((distReasons & DistributionPoint.certificateHold) > 
        (seenReasons & DistributionPoint.certificateHold)) {
      throw new X509Exception(X509Exception.CRL_MISSING_CERTIFICATEHOLD,
        context.getDistributionPoint().toString());
    }

    // Reaching here means every listed reason bit was seen, or that none was listed (distReasons
    // 0).
    context.trace("   all revocation codes tested");

  }
  
}
