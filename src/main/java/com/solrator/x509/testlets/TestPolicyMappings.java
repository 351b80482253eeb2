/*
 * Keeps policy mappings in the context's mapping vector. initialize fills that vector from the
 * extension, but only while it is still empty. For a non-root context with the CA flag set,
 * require-explicit-policy equal to 0 and a nonzero inhibit value, testCert2 replaces the vector's
 * contents. Each stored mapping whose subject policy equals one of the certificate mappings'
 * issuer policies is extended to that certificate mapping's subject policy.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Exception;
import com.solrator.x509.X509Testlet;

import iaik.asn1.structures.PolicyMapping;
import iaik.x509.V3Extension;
import iaik.x509.X509Certificate;
import iaik.x509.extensions.PolicyMappings;

import java.io.IOException;
import java.util.Vector;

public class TestPolicyMappings
  extends X509Testlet
{
  static
  {
    Class cls = new TestPolicyMappings().getClass();
    X509Context.setTestlet(PolicyMappings.oid, cls);
  }

  public void initialize(X509Context ctx, X509Certificate cert, 
                         V3Extension ext)
    throws IOException, X509Exception
  {
    ctx.trace("initializing from PolicyMappings extension");

    PolicyMappings policyMappings = (PolicyMappings) ext;

    Vector mappingsVector = ctx.getPolicyMappings();

    // A non-empty vector means mappings already exist, so the extension is ignored.
    if (mappingsVector.size() == 0)
    {
      PolicyMapping [] mappings = policyMappings.getMappings();

      for (int i = 0; i < mappings.length; i++)
      {
        mappingsVector.addElement(mappings[i]);
        ctx.trace("   adding policy mapping " 
                  + policyMappingToString(mappings[i]));
      }
    }
  }

  public void testCert2(X509Context ctx, X509Certificate cert, 
                         V3Extension ext)
    throws IOException, X509Exception
  {
    ctx.trace("testing PolicyMappings extension");

    if (ctx.isTrustedRoot()) return;

    PolicyMappings policyMappings = (PolicyMappings) ext;

    if (   (ctx.getCAFlag())
        && (ctx.getRequireExplicitPolicy() == 0)
        && (ctx.getInhibitPolicyMapping() != 0))
    {
      PolicyMapping [] mappings = policyMappings.getMappings();
      Vector originalMappings = ctx.getPolicyMappings();

      // The entries are copied to an array before clearing, because the same vector receives the
      // results.
      PolicyMapping [] saved = new PolicyMapping[originalMappings.size()];

      for (int i = 0; i < saved.length; i++)
      {
        saved[i] = (PolicyMapping) originalMappings.elementAt(i);
      }

      // Stored mappings that link to no certificate mapping are dropped, so the vector can end up
      // empty.
      originalMappings.removeAllElements();

      for (int i = 0; i < mappings.length; i++)
      {
        ctx.trace("   certificate contains mapping " 
                  + policyMappingToString(mappings[i]));
      }

      // chain the previous mappings through the certificate's mappings

      for (int i = 0; i < saved.length; i++)
      {
        for (int j = 0; j < mappings.length; j++)
        {
          // Example: stored (A -> B) and certificate mapping (B -> C) give (A -> C). A stored
          // mapping that matches two certificate mappings yields two entries.
          if (saved[i].getSubjectDomainPolicy().equals
              (mappings[j].getIssuerDomainPolicy()))
          {
            PolicyMapping extendedMapping 
              = new PolicyMapping(saved[i].getIssuerDomainPolicy(),
                                  mappings[j].getSubjectDomainPolicy());

            ctx.trace("   extended mapping: " + policyMappingToString(saved[i])
                      + " to: " + policyMappingToString(extendedMapping));

            originalMappings.addElement(extendedMapping);
          }
        }
      }
    }
  }

  /**
   * Formats a mapping as "( issuer -> subject )" for trace output only.
   */
  private String policyMappingToString(PolicyMapping mapping)
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append("( ");
    buffer.append(mapping.getIssuerDomainPolicy());
    buffer.append(" -> ");
    buffer.append(mapping.getSubjectDomainPolicy());
    buffer.append(" )");

    return buffer.toString();
  }

}
