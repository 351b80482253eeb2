package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Exception;
import com.solrator.x509.X509Testlet;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.PolicyInformation;
import iaik.asn1.structures.PolicyMapping;
import iaik.x509.V3Extension;
import iaik.x509.X509Certificate;
import iaik.x509.extensions.CertificatePolicies;

import java.io.IOException;
import java.util.Vector;

/**
 * Narrows the context's set of acceptable policy OIDs by each certificate's policies and by the
 * context's policy mappings.
 */
public class TestCertificatePolicies extends X509Testlet
{
   // flag used between test<n> methods to indicate if a cert has the
   //  extension or not
   private boolean extensionPresent = false;

   // static initializer
   static
   {
      Class testletClass = new TestCertificatePolicies().getClass();
      X509Context.setTestlet(CertificatePolicies.oid, testletClass);
   }

   /** testletInterface */
   public void initialize(X509Context context, X509Certificate cert,
                          V3Extension ext)
      throws IOException, X509Exception
   {
      context.trace("initializing from CertificatePolicies extension");

      CertificatePolicies cp = (CertificatePolicies) ext;
      Vector validPolicyTree = context.getPolicyOIDs();
      // The list is seeded from this extension only when it is empty; an existing list is left as
      // it is.
      if (validPolicyTree.size() == 0) { // no policy oids collected yet
         PolicyInformation[] pi = cp.getPolicyInformation();
         for (int i = 0; i < pi.length; i++) {
            ObjectID oid = pi[i].getPolicyIdentifier();
            validPolicyTree.addElement(oid);
            context.trace("   adding policy oid " + oid.getID());
         }
      }
   }

   /** testletInterface */
   public void testCert1(X509Context context, X509Certificate cert)
      throws IOException, X509Exception
   {
      context.trace("testing CertificatePolicies extension");
      // This is reset for every certificate so that testCert3 sees only whether testCert2 ran for
      // the current one.
      extensionPresent = false;
   }

   /** testletInterface */
   public void testCert2(X509Context context, X509Certificate cert,
                         V3Extension ext)
      throws IOException, X509Exception
   {
      context.trace("testing CertificatePolicies extension");

      if (context.isTrustedRoot()) return; // can't check trust anchor

      extensionPresent = true; // current cert has the extension
      CertificatePolicies cp = (CertificatePolicies) ext;

      // Filtering happens only while getRequireExplicitPolicy() returns 0; any other value leaves
      // the list unchanged.
      if (context.getRequireExplicitPolicy() != 0) return;

      // collect the policy oids of the current cert and filter against them
      PolicyInformation[] pi = cp.getPolicyInformation();
      ObjectID[] validPolicies = new ObjectID[pi.length];
      for (int i = 0; i < pi.length; i++) {
         validPolicies[i] = pi[i].getPolicyIdentifier();
      }
      filterPolicyOids(context, validPolicies);
   }

   /**
    * testletInterface
    *
    * If the extension was not present, removes all policy oids.  Fails if
    *  no policy oids remain.
    */
   public void testCert3(X509Context context, X509Certificate cert)
      throws IOException, X509Exception
   {
      context.trace("testing CertificatePolicies extension");

      if (context.isTrustedRoot()) return; // can't check trust anchor

      if (context.getRequireExplicitPolicy() != 0) return;

      if (!extensionPresent) { // remove all of the valid policy oids
         context.trace("   extension not present - removing all policy " +
                       "identifiers");
         filterPolicyOids(context, null);
      }
      // If no policy OID is left after filtering, the certificate fails with 103.
      if (context.getPolicyOIDs().size() < 1) {
         throw new X509Exception(103);
      }
   }

   /**
    * Removes the context's policy oids that are not in the passed array,
    *  taking policy mappings into account, and updates the context's
    *  policy oids.  If the second argument is null, all elements are
    *  removed.
    */
   private void filterPolicyOids(X509Context context, ObjectID[] validPolicies)
   {
      // Removals are made on the vectors returned by the context, and the OID list is stored back
      // at the end.
      Vector pi = context.getPolicyOIDs();
      Vector pm = context.getPolicyMappings();
      if (validPolicies != null) {
         // process certificate policy identifiers within the certificate
            //  that is being processed
         for (int i = 0; i < pi.size(); i++) {
            boolean match = false;
            // go through the valid policies list
            for (int j = 0; j < validPolicies.length; j++) {
               // An OID is kept if it equals one of the certificate's policies, or if a mapping
               // has it as issuer-domain policy and that certificate policy as subject-domain
               // policy.
               if (!validPolicies[j].equals(pi.elementAt(i))) {
                  // now go through the mappings
                  for (int k = 0; k < pm.size(); k++) {
                     PolicyMapping policy = (PolicyMapping) (pm.elementAt(k));
                     // if we have a match then the current policy is acceptable
                     if (policy.getSubjectDomainPolicy().equals(
                          validPolicies[j]) &&
                         policy.getIssuerDomainPolicy().equals(
                          pi.elementAt(i))) {
                        match = true;
                        context.trace("   oid " + validPolicies[j].getID() +
                                      " accepted after mapping with " +
                                      mappingText(policy));
                        // Pushing k and j to their limits ends both inner loops at the first
                        // match.
                        k = pm.size();
                        j = validPolicies.length;
                     }
                  }
               }
               else {
                  context.trace("   oid " + validPolicies[j].getID() +
                                " accepted");
                  match = true;
                  j = validPolicies.length;
               }
            }
            if (!match) { // remove oid and any mappings
               ObjectID oid = (ObjectID) (pi.elementAt(i));
               context.trace("   removing policy oid " + oid.getID());
               pi.removeElementAt(i);
               // Step back so that the element shifted into slot i is still checked.
               i--;
               // Mappings whose issuer-domain policy is the removed OID are dropped, since they
               // can no longer justify a match.
               for (int j = 0; j < pm.size(); j++) {
                  // drop the mappings from the removed oid
                  if (((PolicyMapping)pm.elementAt(j)).getIssuerDomainPolicy()
                      .equals(oid)) {
                     context.trace("   removing policy mapping " +
                        mappingText((PolicyMapping) (pm.elementAt(j))));
                     pm.removeElementAt(j);
                     // Step back so that the mapping shifted into slot j is still checked.
                     j--;
                  }
               }
            }
         }
      }
      else { // no policy identifiers within the certificate
         context.trace("   removing all policy oids");
         pi.removeAllElements();
      }
      context.setPolicyOIDs(pi);
   }

   /** utility method, returns a readable form of the mapping */
   private String mappingText(PolicyMapping pm)
   {
      StringBuffer sb = new StringBuffer();
      sb.append("( ").append(pm.getIssuerDomainPolicy()).append(" -> ");
      sb.append(pm.getSubjectDomainPolicy()).append(" )");
      return sb.toString();
   }
}
