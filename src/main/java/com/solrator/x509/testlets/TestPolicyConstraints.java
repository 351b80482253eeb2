/*
 * Copies a PolicyConstraints extension's two values into the context. initialize always sets them,
 * while testCert2 sets them only when the context's CA flag is on. getRequireExplicitPolicy feeds
 * setRequireExplicitPolicy, and getInhibitExplicitPolicy feeds setInhibitPolicyMapping.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Exception;
import com.solrator.x509.X509Testlet;

import iaik.x509.V3Extension;
import iaik.x509.X509Certificate;
import iaik.x509.extensions.PolicyConstraints;

import java.io.IOException;

public class TestPolicyConstraints
  extends X509Testlet
{
  static
  {
    Class cls = new TestPolicyConstraints().getClass();
    X509Context.setTestlet(PolicyConstraints.oid, cls);
  }

  public void initialize(X509Context ctx, X509Certificate cert, 
                         V3Extension ext)
    throws IOException, X509Exception
  {
    ctx.trace("initializing from PolicyConstraints extension");

    PolicyConstraints policyConstraints = (PolicyConstraints) ext;

    ctx.setRequireExplicitPolicy(policyConstraints.getRequireExplicitPolicy());
    ctx.setInhibitPolicyMapping(policyConstraints.getInhibitExplicitPolicy());
  }

  public void testCert2(X509Context ctx, X509Certificate cert, 
                         V3Extension ext)
    throws IOException, X509Exception
  {
    ctx.trace("testing PolicyConstraints extension");

    PolicyConstraints policyConstraints = (PolicyConstraints) ext;

    // For non-CA contexts the values already in place are kept, so the extension then has no
    // effect.
    if (ctx.getCAFlag())
    {
      ctx.setRequireExplicitPolicy(policyConstraints.getRequireExplicitPolicy());
      ctx.setInhibitPolicyMapping(policyConstraints.getInhibitExplicitPolicy());
    }
  }

}
