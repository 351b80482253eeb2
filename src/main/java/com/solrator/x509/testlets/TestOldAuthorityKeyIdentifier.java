/*
 * Checks an authority key identifier extension of the OldAuthorityKeyIdentifier form, on a
 * certificate in testCert2 and on a CRL in testCrl2. The values are compared with what the context
 * recorded as previous: subject name, serial number and key identifier. When both issuer and
 * serial are given, the first general name must equal the previous subject name and the serial
 * must equal the previous serial number. If the context lacks those values, a warning is logged
 * instead. A present key identifier, cut to 20 bytes, is compared with the previous key
 * identifier, and relaxed mode turns a length mismatch into a warning.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Exception;
import com.solrator.x509.X509Testlet;
import com.solrator.x509.extensions.OldAuthorityKeyIdentifier;

import iaik.asn1.structures.GeneralName;
import iaik.asn1.structures.GeneralNames;
import iaik.asn1.structures.Name;
import iaik.utils.Util;
import iaik.x509.V3Extension;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;
import iaik.x509.extensions.AuthorityKeyIdentifier;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Enumeration;

public class TestOldAuthorityKeyIdentifier
  extends X509Testlet
{
  static
  {
    Class cls = new TestOldAuthorityKeyIdentifier().getClass();
    X509Context.setTestlet(OldAuthorityKeyIdentifier.oid, cls);
  }

  public void testCert2(X509Context ctx, X509Certificate cert, V3Extension ext)
    throws IOException, X509Exception
  {
    ctx.trace("testing OldAuthorityKeyIdentifier extension");

    // The cast result is assigned to AuthorityKeyIdentifier, so the extension is read through that
    // type's getters.
    AuthorityKeyIdentifier authorityKeyIdentifier = 
       (OldAuthorityKeyIdentifier) ext;

    byte [] identifier;
    GeneralNames names;
    BigInteger serialNumber = authorityKeyIdentifier
                               .getAuthorityCertSerialNumber();
    names = authorityKeyIdentifier.getAuthorityCertIssuer();

    identifier = authorityKeyIdentifier.getKeyIdentifier();

    // The issuer checks run only when both issuer names and serial number are present; either one
    // alone is ignored.
    if ((serialNumber != null) && (names != null))
    {
      Enumeration enumeration = names.getNames();

      // A missing enumeration, first name or directory name each raise error 431 without detail
      // text.
      if (enumeration == null)
      {
        throw new X509Exception(431);
      }

      // Only the first general name is compared; any later names are ignored.
      GeneralName generalName = (GeneralName) enumeration.nextElement();
      if (generalName == null)
      {
        throw new X509Exception(431);
      }

      Name name = (Name) generalName.getName();
      if (name == null)
      {
        throw new X509Exception(431);
      }

      ctx.trace("   issuerName = " + name);
      ctx.trace("   serialNumber = " + serialNumber);

      // Both previous values must be set before anything is compared; otherwise only a warning is
      // logged.
      if ((ctx.getPreviousSubjectName() != null) 
          && (ctx.getPreviousSerialNumber() != null))
      {
        if (name.equals(ctx.getPreviousSubjectName()) == false)
        {
          throw new X509Exception(431,
                                  name.toString());
        }
        if (serialNumber.equals(ctx.getPreviousSerialNumber()) == false)
        {
          throw new X509Exception(432,
                                  serialNumber.toString());
        }
      }
      else
      {
        // The exception is created only to supply its message for the warning and is never thrown.
        X509Exception e;
        e = new X509Exception(430);
        ctx.warning("##### " + e.getMessage());
      }
    }

    // An absent or zero-length key identifier skips the key comparison entirely.
    if ((identifier != null) && (identifier.length > 0))
    {
      byte [] compareSubjectKeys = ctx.getPreviousKeyIdentifier();

      if (compareSubjectKeys == null)
      {
        X509Exception e;
        e = new X509Exception(430);
        ctx.warning("##### " + e.getMessage());
      }
      else
      {
        byte [] oldIdentifier;

        // only the first 20 bytes of the key identifier are compared

        if (identifier.length > 20)
        {
          // Example: a 24-byte identifier is reduced to its bytes 0 to 19 before comparison.
          oldIdentifier = new byte[20];
          System.arraycopy(identifier, 0, oldIdentifier, 0, 20);
        }
        else
        {
          oldIdentifier = identifier;
        }

        ctx.trace("   oldIdentifier = " +
                   Util.toString(compareSubjectKeys));
        ctx.trace("   keyIdentifier = " + Util.toString(oldIdentifier));

        // Outside relaxed mode a length difference throws 433. In relaxed mode it is only logged,
        // and the byte loop below is skipped as well.
        if (compareSubjectKeys.length != oldIdentifier.length)
        {
          X509Exception e = new X509Exception(433,
                                              Util.toString(oldIdentifier));

          if (ctx.getRelaxedMode() == false) throw e;
          ctx.warning("##### " + e.getMessage());
        }

        // The byte loop runs only outside relaxed mode, where the length check above has already
        // ensured both arrays are the same length, so the indexing stays in range.
        if (ctx.getRelaxedMode() == false)
        {
          for (int i = 0; i < oldIdentifier.length; i++)
          {
            if (oldIdentifier[i] != compareSubjectKeys[i])
            {
              throw new X509Exception(433,
                                      Util.toString(oldIdentifier));
            }
          }

        }
      }
    }
  }

  /**
   * Runs the same issuer and key checks as testCert2 on a CRL's extension; the cert and crl
   * arguments are not read.
   */
  public void testCrl2(X509Context ctx, X509Certificate cert, X509CRL crl,
                       V3Extension ext)
    throws IOException, X509Exception
  {
    ctx.trace("testing OldAuthorityKeyIdentifier extension");

    AuthorityKeyIdentifier authorityKeyIdentifier = 
       (OldAuthorityKeyIdentifier) ext;

    byte [] identifier;
    GeneralNames names;
    BigInteger serialNumber = authorityKeyIdentifier
                               .getAuthorityCertSerialNumber();
    names = authorityKeyIdentifier.getAuthorityCertIssuer();

    identifier = authorityKeyIdentifier.getKeyIdentifier();

    if ((serialNumber != null) && (names != null))
    {
      Enumeration enumeration = names.getNames();

      if (enumeration == null)
      {
        throw new X509Exception(431);
      }

      GeneralName generalName = (GeneralName) enumeration.nextElement();
      if (generalName == null)
      {
        throw new X509Exception(431);
      }

      Name name = (Name) generalName.getName();
      if (name == null)
      {
        throw new X509Exception(431);
      }

      ctx.trace("   issuerName = " + name);
      ctx.trace("   serialNumber = " + serialNumber);

      if ((ctx.getPreviousSubjectName() != null) 
          && (ctx.getPreviousSerialNumber() != null))
      {
        if (name.equals(ctx.getPreviousSubjectName()) == false)
        {
          throw new X509Exception(431,
                                  name.toString());
        }
        if (serialNumber.equals(ctx.getPreviousSerialNumber()) == false)
        {
          throw new X509Exception(432,
                                  serialNumber.toString());
        }
      }
      else
      {
        X509Exception e;
        e = new X509Exception(430);
        ctx.warning("##### " + e.getMessage());
      }

      // This block sits inside the issuer block, so a CRL extension that carries only a key
      // identifier gets no key comparison.
      if ((identifier != null) && (identifier.length > 0))
      {
        byte [] compareSubjectKeys = ctx.getPreviousKeyIdentifier();

        if (compareSubjectKeys == null)
        {
          X509Exception e;
          e = new X509Exception(430);
          ctx.warning("##### " + e.getMessage());
        }
        else
        {
          byte [] oldIdentifier;

          // only the first 20 bytes of the key identifier are compared

          if (identifier.length > 20)
          {
            oldIdentifier = new byte[20];
            System.arraycopy(identifier, 0, oldIdentifier, 0, 20);
          }
          else
          {
            oldIdentifier = identifier;
          }

          ctx.trace("   oldIdentifier = " +
                     Util.toString(compareSubjectKeys));
          ctx.trace("   keyIdentifier = " + Util.toString(oldIdentifier));

          // As in testCert2, a length mismatch throws 433 unless relaxed mode is on, in which case
          // it is only warned about.
          if (compareSubjectKeys.length != oldIdentifier.length)
          {
            X509Exception e = new X509Exception(433,
                                                Util.toString(oldIdentifier));

            if (ctx.getRelaxedMode() == false) throw e;
            ctx.warning("##### " + e.getMessage());
          }

          if (ctx.getRelaxedMode() == false)
          {
            for (int i = 0; i < oldIdentifier.length; i++)
            {
              if (oldIdentifier[i] != compareSubjectKeys[i])
              {
                throw new X509Exception(433,
                                        Util.toString(oldIdentifier));
              }
            }

          }
        }
      }
    }
  }
}
