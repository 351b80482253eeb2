/*
 * Computes a directory domain's members by walking its subtree through the shared naming context.
 * The domain itself is included only when nested domains are requested, subject to the
 * object-class restriction. Each child found by listing is turned into its typed object and asked
 * for its own members with one level less.
 */
package cyreLia.analyzer;

import java.util.HashSet;
import java.util.Set;

import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

public class DomainManagedObject extends AbstractManagedObject  // managed object representing a domain
{
  public DomainManagedObject(String name, String attr)
  {
			super(name,attr);
  }

  public Set get_members(int levels, boolean returnmember_all_subdomains, String initial_context_dn, String objtype_restrict) throws cyreLia.analyzer.MyException
 {

  HashSet new_members = new HashSet();
  // With no class restriction, a star walk adds this domain's own name.
  if (returnmember_all_subdomains && (objtype_restrict == null)) new_members.add(description);
  else
   if (returnmember_all_subdomains && (objtypes != null)) // there is a restricting object class
    {
    boolean test = false;
    int i = 0; 
    // Otherwise the name is added once if any of its object classes equals the restriction; a null
    // class list adds nothing.
    while((i < objtypes.size()) && (!test))
    {
      if (objtype_restrict.equals(objtypes.get(i))) 
      {
         new_members.add(description);
         test = true;
      }
    i = i+1; 
    }
  }

  try
  {
    // Depth 0 stops the descent: a depth of 1 lists direct children and calls each with 0, while a
    // negative start such as -2 never reaches 0 and reads the whole subtree.
    if (levels == 0) return new_members;
    NamingEnumeration list = Domain_util.ctx.list(description); 
    while ( list.hasMore() )
    { 
      NameClassPair nc =(NameClassPair)list.next();
      String obj_dn = nc.getName() + "," + description; // list returns names relative to the listed context

      AbstractManagedObject b = Domain_util.built_type(obj_dn, initial_context_dn);
      new_members.addAll(b.get_members(levels-1, returnmember_all_subdomains, initial_context_dn, objtype_restrict));
    }
  }
  catch ( NamingException ne )
  {
    // Any naming failure during listing aborts the whole walk, and the message names only this
    // domain.
    throw new MyException("Error reading domain " + description);
  }
       
  return new_members;

}

}
