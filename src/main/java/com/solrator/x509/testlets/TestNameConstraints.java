/*
 * Enforces name constraints along a certificate chain using state held in an X509Context.
 * testCert2 merges a certificate's NameConstraints extension into the context's permitted and
 * excluded subtree lists, and testCert1 checks the certificate's subject against whatever lists
 * the context holds at that moment, so the check sees only subtrees merged before it runs. Both
 * methods return at once when the context reports a trusted root. Name matching is textual: a
 * subtree base matches a name when the base's string form is a prefix of the name's string form
 * that ends at a comma or at the end, and the difference in comma counts must fall within the
 * subtree's minimum and maximum.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509CertTester;
import com.solrator.x509.X509Context;
import com.solrator.x509.X509Exception;
import com.solrator.x509.X509Testlet;

import iaik.asn1.structures.GeneralSubtree;
import iaik.asn1.structures.Name;
import iaik.x509.V3Extension;
import iaik.x509.X509Certificate;
import iaik.x509.extensions.NameConstraints;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class TestNameConstraints
  extends X509Testlet
{
  static
  {
    Class cls = new TestNameConstraints().getClass();
    X509Context.setTestlet(NameConstraints.oid, cls);
  }

  public void testCert1(X509Context ctx, X509Certificate cert)
    throws IOException, X509Exception
  {
    ctx.trace("testing NameConstraints extension");

    // A trusted root's subject is not checked against the accumulated subtrees.
    if (ctx.isTrustedRoot()) return;

    if (isNameAccepted(ctx, X509CertTester.getSubject(cert)) == false)
    {
      // Error 440 carries the rejected subject's directory string; getSubject is called again to
      // build it.
      throw new X509Exception(440,
                              X509CertTester.getSubject(cert).toDirectoryString());
    }
  }

  public void testCert2(X509Context ctx, X509Certificate cert, V3Extension ext)
    throws IOException, X509Exception
  {
    ctx.trace("testing NameConstraints extension");

    if (ctx.isTrustedRoot()) return;

    NameConstraints nameConstraints = (NameConstraints) ext;

    // The two merges touch separate context lists, so their order does not change the result.
    mergePermittedSubtrees(ctx, nameConstraints.getPermittedSubtrees());

    mergeExcludedSubtrees(ctx, nameConstraints.getExcludedSubtrees());
  }

  /**
   * Intersects the incoming permitted subtrees with those already in the context. A new subtree is
   * kept when the saved list is empty or its base lies inside some saved subtree. A saved subtree
   * is kept when its base lies inside one of the new subtrees. Example with a minimum of 0 and no
   * maximum: saved base "C=DE" and new base "C=DE,O=X" keep only the new one, because "C=DE" does
   * not start with "C=DE,O=X".
   */
  private void mergePermittedSubtrees(X509Context ctx,
                                      GeneralSubtree [] newSubtrees)
  {
    Vector current = ctx.getPermittedSubtrees();

    if (newSubtrees != null)
    {
      // The result is built in a separate vector and installed with setPermittedSubtrees, so the
      // context's list is only replaced, never edited in place.
      Vector saved = (Vector) current.clone();
      Vector merged = new Vector();

      for (int i = 0; i < newSubtrees.length; i++)
      {
        Name newBase = (Name) newSubtrees[i].getBase().getName();
        // An empty saved list means no earlier permitted constraint, so every new subtree
        // qualifies.
        boolean within = saved.isEmpty();
        Enumeration enumeration = saved.elements();

        while (enumeration.hasMoreElements())
        {
          GeneralSubtree subtree = (GeneralSubtree) enumeration.nextElement();

          if (matchesSubtree(ctx, subtree, newBase))
          {
            within = true;
          }

          if (matchesSubtree(ctx, newSubtrees[i],
                             (Name) subtree.getBase().getName())
              && !merged.contains(subtree))
          {
            merged.addElement(subtree);
          }
        }

        // contains keeps a subtree from entering the result twice when several comparisons select
        // it.
        if (within && !merged.contains(newSubtrees[i]))
        {
          merged.addElement(newSubtrees[i]);
          ctx.trace("   adding permitted subtree " + newSubtrees[i]);
        }
      }

      // An empty intersection leaves the earlier list in place. Installing an empty list would
      // make isNameAccepted treat the permitted side as unrestricted.
      if (merged.size() > 0)
      {
        ctx.setPermittedSubtrees(merged);
      }
    }
  } 

  /**
   * Adds the incoming excluded subtrees to the context's list. Each one is appended unless it
   * equals an entry present before this call. Because the comparison uses a snapshot, two equal
   * subtrees in the same extension are both appended.
   */
  private void mergeExcludedSubtrees(X509Context ctx,
                                      GeneralSubtree [] newSubtrees)
  {
    Vector current = ctx.getExcludedSubtrees();

    if (newSubtrees != null)
    {
      Vector saved = (Vector) current.clone();

      compareSubtrees:

      for (int i = 0; i < newSubtrees.length; i++)
      {
        Enumeration enumeration = saved.elements();

        while (enumeration.hasMoreElements())
        {
          GeneralSubtree subtree = (GeneralSubtree) enumeration.nextElement();

          if (newSubtrees[i].equals(subtree))
          {
            // Moves on to the next new subtree as soon as an equal saved entry is found.
            continue compareSubtrees;
          }
        }

        current.addElement(newSubtrees[i]);
        ctx.trace("   adding excluded subtree " + newSubtrees[i]);
      }

      // Writes back the same vector that was appended to above.
      ctx.setExcludedSubtrees(current);
    }
  } 

  /**
   * A name passes when the permitted list is empty or at least one permitted subtree matches it,
   * and no excluded subtree matches it. Excluded subtrees are examined only when the permitted
   * check passed, and either outcome is traced.
   */
  private boolean isNameAccepted(X509Context ctx, Name name)
  {
    boolean accepted = true;
    Vector permitted = ctx.getPermittedSubtrees();
    Vector excluded = ctx.getExcludedSubtrees();

    if (permitted.size() > 0)
    {
      accepted = false;

      Enumeration enumeration = permitted.elements();

      while (enumeration.hasMoreElements())
      {
        GeneralSubtree subtree = (GeneralSubtree) enumeration.nextElement();

        if (matchesSubtree(ctx, subtree, name) == true)
        {
          accepted = true;
        }
      }
    }

    if (accepted == true)
    {
      Enumeration enumeration = excluded.elements();

      while (enumeration.hasMoreElements())
      {
        GeneralSubtree subtree = (GeneralSubtree) enumeration.nextElement();

        if (matchesSubtree(ctx, subtree, name) == true)
        {
          accepted = false;
        }
      }
    }

    if (accepted == true)
    {
      ctx.trace("   " + name.toDirectoryString() + " ok");
    }
    else
    {
      ctx.trace("   " + name.toDirectoryString() + " rejected");
    }

    return accepted;
  }

  /**
   * Tests whether a name lies within a subtree by comparing string forms; an empty base passes the
   * prefix test for every name. Depth is the number of commas in each string, and delta =
   * nameCommas - baseCommas must lie between the subtree's minimum and maximum. Example: base
   * "C=DE" with 0 commas and name "C=DE,O=X,CN=A" with 2 commas give a delta of 2, which a maximum
   * of 1 rejects.
   */
  private boolean matchesSubtree(X509Context ctx, GeneralSubtree subtree,
                                 Name name)
  {
    Name base = (Name) subtree.getBase().getName();

    int matchedRdns = 0;
    int minimum = 0;

    String subtreePattern = base.toString();
    String namePattern = name.toString();
    int index;

    if (subtreePattern.length() > 0)
    {
      if (namePattern.startsWith(subtreePattern) == false) return false;

      // Requires an RDN boundary after the prefix, so base "C=DE" does not match name "C=DEX".
      if (   (namePattern.length() != subtreePattern.length())
          && (namePattern.charAt(subtreePattern.length()) != ','))
      {
        return false;
      }
    }

    int start = 0;

    while ((index = subtreePattern.indexOf(',', start)) >= 0)
    {
      matchedRdns++;
      start = index + 1;
    }

    start = 0;
    int nameRdns = 0;

    while ((index = namePattern.indexOf(',', start)) >= 0)
    {
      nameRdns++;
      start = index + 1;
    }

    int delta = nameRdns - matchedRdns;

    // A negative minimum or maximum means that bound is not checked.
    if (subtree.getMinimum() >= 0)
    {
      if (delta < subtree.getMinimum()) return false;
    }

    if (subtree.getMaximum() >= 0)
    {
      if (delta > subtree.getMaximum()) return false;
    }

    return true;
  }

}
