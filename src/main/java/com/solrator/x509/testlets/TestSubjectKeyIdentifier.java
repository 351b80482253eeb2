/*
 * Records a certificate's subject key identifier in the context as the current key identifier.
 * initialize stores it only when none is set yet, while testCert2 overwrites any value already
 * held each time it runs.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Exception;
import com.solrator.x509.X509Testlet;

import iaik.x509.V3Extension;
import iaik.x509.X509Certificate;
import iaik.x509.extensions.SubjectKeyIdentifier;

import java.io.IOException;

public class TestSubjectKeyIdentifier
  extends X509Testlet
{
  static
  {
    Class cls = new TestSubjectKeyIdentifier().getClass();
    X509Context.setTestlet(SubjectKeyIdentifier.oid, cls);
  }

  public void initialize(X509Context ctx, X509Certificate cert,
                         V3Extension ext)
    throws IOException, X509Exception
  {
    ctx.trace("initializing from SubjectKeyIdentifier extension");

    SubjectKeyIdentifier skid = (SubjectKeyIdentifier) ext;

    // An identifier already in the context takes precedence over this extension during
    // initialization.
    if (ctx.getCurrentKeyIdentifier() == null)
    {
      ctx.setCurrentKeyIdentifier(skid.get());
    }
  }

  public void testCert2(X509Context ctx, X509Certificate cert,
                         V3Extension ext)
    throws IOException, X509Exception
  {
    ctx.trace("testing SubjectKeyIdentifier extension");

    SubjectKeyIdentifier skid = (SubjectKeyIdentifier) ext;

    ctx.setCurrentKeyIdentifier(skid.get());
  }
}
