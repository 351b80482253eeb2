package quaviLin;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.dse.CompositeDseI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectPathI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;
import cyreLia.compiler.codeGen.interfaces.dse.DseOpI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleDseI;
import cyreLia.configuration.PropertiesManager;

   // This package provides methods for converting between LDAP and the 
   // domainServiceMap, for accessing the domain Service context and for 
   // retrieving the attributes and policies from the LDAP service given
   // a domain path. 
   public final class Utils {

    static private PropertiesManager propertiesMan = new PropertiesManager();   
    
    static private Hashtable ldapEnv;

    //context is the LDAP context
    private static DirContext context=null;

    private static String ldapHost = null;
    private static String ldapPort;
    private static String ldapDomainName;
    private static String ldapRootDn;
    private static String ldapDirManagerName;
    private static String ldapDirManagerCredentials;
    
    // This methodf loads up the LDAP properties for the connection.
   private static final void loadProperties() {    
        propertiesMan.getProperties();

        ldapHost = propertiesMan.getProperty("domainService.LDAP.hostName");
        ldapPort = propertiesMan.getProperty("domainService.LDAP.port");
        ldapDomainName = propertiesMan.getProperty("domainService.LDAP.domainName");
        ldapRootDn = propertiesMan.getProperty("domainService.LDAP.rootDN");
        ldapDirManagerCredentials = propertiesMan.getProperty("domainService.LDAP.dirManCredentials");
        ldapDirManagerName = propertiesMan.getProperty("domainService.LDAP.dirManName");
    }
   
   // This method evaluates the domain Scope Expressions by processing
   // all the single Dse first and then composingcomposit (& + | op) Dses
   // It returns a Vector of LDAP names of the objects that the subject
   // target represents
   public final static Vector evaluateSet(SubjectTargetI fluonSubjectTarget) {
      System.out.println("Utils::evaluateSet");

      Vector vector = new Vector();

      // This runs in object mode, with policyFlag false.
      return (evaluateDse(fluonSubjectTarget.getDomainScopeExpression(), false));
   }
          
   // This method evaluated the Dse, checks to see if the dse is a composite
   // Dse, if yes, evaluate thr left hand side, then the right hand side, 
   // then perform the composite dse operation on the two resutlting vectors. 
   // else evaluate the single Dse
   private static final Vector evaluateDse(DomainScopeExprI dse, boolean policyFlag) {
      // type 1000 is a composite Dse
      if (dse.getType() != 1000) {
         // Any type other than 1000 goes here, and evalSingleDse yields an empty Vector unless the
         // type is 1001.
         return (evalSingleDse(dse, policyFlag));
      }
      else {
         // The left side is evaluated before the right, and applyDseOp keeps left-hand order in
         // its result.
         Vector vector1 = 
            evaluateDse(((CompositeDseI)dse).getLeftDse(), policyFlag);
         Vector vector2 =
            evaluateDse(((CompositeDseI)dse).getRightDse(), policyFlag);

         return (applyDseOp(((CompositeDseI)dse).getDseOp(), 
                                                      vector1, vector2));
	   }
   }

   // This method evaluates the single Dse. It extracts the path
   // from the domain object, converts to an LDAP domain, checks for
   // domain references, and returns a Vector of policy names/ovbject names to
   // the applyDse operator.
   private static final Vector evalSingleDse(DomainScopeExprI dse, boolean policyFlag) {
      Vector vector = new Vector();
// i assume path of object will not be LDAP.
      // type 1001 is a single Dse
      if (dse.getType() == 1001) {
         String domain;
         String filter;

         domain = convertSingleDSEtoLdapName(dse);
         
         // Without policyFlag, every entry except domainObject entries is returned. With it, only
         // domains and references are returned.
         if (!policyFlag) {
            //only get objects not referenced to other locations
            filter = "(!(objectclass=domainObject))";
         } 
         else {
            //this is the search filter
            //return all objects and object references
            //policies are not objects in the directory- counting index-policies as special objects  
            filter = "(|(objectclass=domainObject)(objectclass=objectReference))";
         }
         SearchControls ctls = new SearchControls();
         ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);

         // this vector holds a list of LDAP names found to be the subjects
         // of policies for this subject target
         Vector tempVector = getLdapNamesFromDomain(domain, 
                                            filter, ctls, policyFlag);
         // In policy mode the searched domain itself is added, but only when the search succeeded.
         if(policyFlag && tempVector != null){
            tempVector.add(domain);
         }

         // A failed search yields an empty Vector, the same as no matches.
         if (tempVector == null){
            return new Vector();
         }
         else{
            return tempVector;
         }
      }
      else{
         return vector;
      }
   }
   
   // This method applies logic operators bewteen the directives/policies
   // returned from each sub dse. It also performs de-duplication.
   private static final Vector applyDseOp(DseOpI dseOp, Vector vLeft, Vector vRight) {
      Vector newVector = new Vector();
      // Working on a copy leaves both inputs unchanged. With left [a, b] and right [b, c], OR
      // gives [a, b, c], NOT gives [a] and AND gives [b].
      newVector.addAll(vLeft);

      //OR expression (1000), remove all - without duplicateion
      if (dseOp.getOp() == 1000) {
         //remove first all copies of rhs from lhs
         newVector.removeAll(vRight);
         //then add rhs
         newVector.addAll(vRight);
      } 
      //NOT expression (1001) - remove all elements from vRight
      else if (dseOp.getOp() == 1001) {
         newVector.removeAll(vRight);
      } 
      //AND expression (1002) - remove all elements that are not in vRight
      else if (dseOp.getOp() == 1002) {
         newVector.retainAll(vRight);
      }
      // An unknown operator code returns a plain copy of the left side.
      return newVector;
   }

   // This method returns a Vector of LDAP names of the domains and domain
   // references in the domains of the fluon subject target
   public static final Vector getDomains(SubjectTargetI fluonSubjectTarget) {
      // This runs in policy mode, so the result lists domains, references and each searched domain
      // itself.
      System.out.println("Utils::getDomains for: "+fluonSubjectTarget.getString());
      
      // Vector to hold the domain references
      Vector vDomains = new Vector();
      
      // Evaluate ther Dses to return a list of domains
      return evaluateDse(fluonSubjectTarget.getDomainScopeExpression(), true);
   }//end getDomains
   
   // This method returns a Vector of LDAP names of the domains and domain
   // references under the given domain. This method is passed a domain string
   public static final Vector getDomains(String domain) {
      
      System.out.println("Utils::getDomains from: "+domain);
      
      // Create the Vector of domains
      Vector vDomains = new Vector();
      
      //this is the search filter
      //return all objects and object references
      //policies are not objects in the directory- counting index-policies as special objects  
      String filter = "(|(objectclass=domainObject)(objectclass=objectReference))";
      
      // return all objects or object references at any level under the current domain
      SearchControls ctls = new SearchControls();
      // The argument is used directly as the LDAP search base, so it must already be an LDAP name.
      ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);
      
      // Return the domains and domain references under the current domain
      Vector tempVector = getLdapNamesFromDomain(domain, filter, ctls, true);
      
      // return a Vector of Strings of domains
      if( tempVector == null ){
         return new Vector();
      }
      else{
         return tempVector;
      }
   }//end getDomains

   public static final Vector getPoliciesFromDomain(String domain) {
      
      System.out.println("Utils::getPoliciesFromDomain: "+domain);
      
      // Create the Vector of policies
      Vector vPolicies = new Vector();

      // Vector of policy names & domains
      Vector vPoliciesLocations = new Vector();

      // The domain is resolved through one objectReference before the search.
      String ldapDomainName = domainToLdapName(domain);

      //this is the search filter
      // return all object references and non-type basic policies
      String filter = "(| (&(objectclass=basicPolicyObject)(policyIsType=false))(objectclass=objectReference))";

      // return all objects or object references at any level under the current domain
      SearchControls ctls = new SearchControls();
      // The filter matches non-type basic policies and references. With returnPolicies false,
      // referenced domains are searched but not listed themselves.
      ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);

      // Return the policy ldap names that the current domain is the subject of
      Vector tempVector = getLdapNamesFromDomain(ldapDomainName, filter, ctls, false);
      
      // return a Vector of Strings of Policy names and domains       
      if( tempVector == null ){
         return new Vector();
      }
      else{
         // The LDAP names become {cn, domain path} pairs.
         vPolicies =  getPonderNamesForLdapNames(tempVector);
         return vPolicies;
      }
   }//end getPoliciesFromDomain   

   // according to a particular ldap search scope (ie. subtree)
   // return the ldapnames for the policies that are enforced
   // on this Fluon's context.
   private static final Vector getLdapNamesFromDomain(String subjectTargetLdapName, String filter, 
                                                      SearchControls ctls, boolean returnPolicies) {
      // create a vector for the policy names
      Vector policyNamesVector = new Vector();
      //the first enum is for checking for full objects (no references)
      NamingEnumeration answer;
      // domains already searched through a reference
      Vector searchedDomains = new Vector();
      DirContext ctx;

      // Get a context for talking to Ldap
      try {
         ctx = getInitDirContext();
      }
      catch (Exception e) {
         System.out.println("Could not connect to domain service");
         e.printStackTrace();
         return policyNamesVector; // return an empty Vector
      }

      // return the empty Vector if there is no context.
      if (ctx == null) {
          return policyNamesVector; // return an empty Vector
       }

   // look up all objects in this subject context,
   // these may be just objects, or just policies, or a mix of both.
      
      Vector nextEnumVector = null;
      
      try {
         try {
            // Get the objects in the subject Ldap domain as an enumeration
            synchronized (ctx) {
               // Calls on the shared static context are serialized on the context object itself.
               answer = ctx.search(subjectTargetLdapName, filter, ctls);
            }
         }
         catch (NamingException nE){
            System.out.println("The domain does not exist");
            nE.printStackTrace();         
            // Null marks a failed search, as opposed to an empty Vector for no matches. Every
            // caller here maps null to an empty Vector.
            return null;
         }

         System.out.println("Results of search operation for finding objects");

         // if no objects are found - then return an empty Vector.
         if (answer == null){
            return policyNamesVector;  //an empty Vector
         }
         else{
            // There may be other SearchResults at the same domain
            // so food throw them into a Linked list (as their order does not matter)
            LinkedList lL = new LinkedList();
            while (answer!=null && answer.hasMore()){
               Object [] o2 = {answer.next(), subjectTargetLdapName};
               lL.add(o2);
            }
            
            if( lL.size() == 0){
               return policyNamesVector;
            }
            // Now lL contains the objects from the first family under the
            // subjectTargetLdapName in its position 0
            // Might find new objects/references to new objects below
              boolean finished = false;
            int lL_pos = 0;
              // Work-list walk. lL holds {SearchResult, base DN its name is relative to} pairs,
              // and following a domain reference appends that domain's results to the tail, so
              // entries queued during the walk are processed in this same loop.
              while(!finished){   
                 // This is current unit-family 
                 Object[] objA = (Object []) lL.get(lL_pos); 
                 SearchResult sr = (SearchResult)objA[0];
                 String curSearchDomain = (String)objA[1];
                 Attributes attrs = sr.getAttributes();

                 if (attrs.get("objectClass").contains("objectReference")){
                     System.out.println("*** This is an ObjectReference");
                     String refName = attrs.get("actualObjectReference").get().toString();
                     Attributes refAttrs = null;
                     synchronized(ctx){
                        refAttrs = ctx.getAttributes(refName);
                     }
                     // A reference to a domainObject is followed. It is listed only when
                     // returnPolicies is true, and its subtree is searched with the same filter
                     // and scope. A reference to anything else is listed only when returnPolicies
                     // is false.
                     if (refAttrs.get("objectClass").contains("domainObject")) {
                     System.out.println("This is a reference to a domain - Finding objects in that: "+refName);
                     if (returnPolicies == true){     
                        if(!(policyNamesVector.contains(refName))){
                            policyNamesVector.add(refName);
                              System.out.println("Found one object:"+refName);               
                           }
                        }
                        // Search that domain as well to find all domain objects
                        // and object references in that now sub-domain/reference.
                           NamingEnumeration refAnswer = null;
                           if (!searchedDomains.contains(refName)) {
                              searchedDomains.add(refName);
                              synchronized(ctx){
                                 refAnswer = ctx.search(refName,filter,ctls);
                              }
                           }
                           while(refAnswer != null && refAnswer.hasMore()){
                               Object[] o3 = {refAnswer.next(), refName};
                               lL.add(o3);
                              System.out.println("adding object from search to: "+refName);
                           }    
                     }//end this is a ref to a domain
                  else{
                     if(returnPolicies == false){
                        if(!(policyNamesVector.contains(refName))){
                        policyNamesVector.add(refName);
                         System.out.println("Found one object:"+refName);
                        }
                     }
                  }
               }
               else // else this is not an object reference
            { 
                     // Build the full LDAP name of the object
               String policyName = sr.getName();
               String fullLdapName;
               // With subtree scope the search base itself can match. Its relative name is empty,
               // so the base DN is the full name.
               if(policyName.equalsIgnoreCase("")){
                        fullLdapName = curSearchDomain;
               }
               else{ 
                    // Search results carry names relative to the base they were found under, e.g.
                    // "cn=p1" found under "cn=d,<root>" gives "cn=p1,cn=d,<root>".
                    fullLdapName = policyName+","+curSearchDomain;
               }
               // Names are kept unique and in first-found order.
               if(!(policyNamesVector.contains(fullLdapName))){
                    policyNamesVector.add(fullLdapName);
                    System.out.println("Found one object:"+fullLdapName);               
                  }                     
               }
                  // Have we actually finished here?  
                 if( lL_pos+1 == lL.size() ){
                  finished = true;
                 }
               // Increment the lL_position - loop around to next unit
               // index more
                lL_pos++;
               }
               }//end outer else
      }
      catch (Exception e) {
         System.out.println("Exception in evaluateSet(): ");
         e.printStackTrace();
      // Any failure after the first search, including a failed reference lookup, drops the partial
      // results and returns null.
      return null;
      }
      return policyNamesVector;   
   }// end getLdapNamesFromDomain


   // This method accepts a Vector of LDAP policy names, and returns
   // a Vector of Tuples. Each Tuple contains the Policy name, along with its
   // PONDER domain location.
   public static Vector getPonderNamesForLdapNames(Vector vPoliciesLdapNames) {

      System.out.println("getPonderNamesForLdapNames");
       Attributes attrs;
       Vector statDirs = new Vector();
       int vSize = vPoliciesLdapNames.size();
       // This uses the context set by an earlier lookup; this method never opens one.
       DirContext ctx = context;
       if (ctx == null) {
          return statDirs;
       }

      try{
         for(int vPos=0; vPos<vSize; vPos++){
            synchronized(ctx){
               attrs = ctx.getAttributes(vPoliciesLdapNames.get(vPos).toString());
            }
            String policyName = attrs.get("cn").get().toString();
            // deal with spaces after the comman in the fully qualified LDAP name.
            String s = vPoliciesLdapNames.get(vPos).toString();
            int policy_cn_start = s.indexOf(",cn=");
            if (policy_cn_start == -1){
               policy_cn_start = s.indexOf(", cn=");
            }
            if (policy_cn_start == -1){
               policy_cn_start = s.indexOf(",");
            }
            // This cuts off the entry's own first cn component and leaves the parent DN with a
            // leading comma. For example, "cn=p1,cn=f,cn=d,<root>" becomes ",cn=f,cn=d,<root>" and
            // then the path "/d/f". The parent DN starts at ",cn=" or ", cn=", or else at the
            // first comma.
            s = s.substring(policy_cn_start);
            String policyDomainName = ldapNameToDomainPath(s);
            
            String[] stringA = {policyName, policyDomainName};
            statDirs.add(stringA);
            System.out.println(">> "+policyName+" - "+policyDomainName);
         }//end for vPos<vSize
      }//end try
      catch (NamingException e){
         System.out.println("Exception in getting attribues for Policies: ");
         e.printStackTrace();
      }//end catch

      return statDirs;
   }//end getPonderNamesForLdapNames

   /**
    * Unlike the rest of the class this is an instance method. It returns null when no context can
    * be had or the lookup fails.
    */
   public Attributes getAttributes(String domain){
      System.out.println("Utils::getAttributes");
      
      Attributes attributes = null;
      DirContext ctx;
      try{
         ctx = getInitDirContext();
      }
      catch (Exception e){
         System.out.println("Could not connect to domain service");
         e.printStackTrace();
         return attributes; // return null
      }
      if (ctx == null) { // return null
         return attributes;
      }

      String ldapDomain = domainToLdapName(domain);
      System.out.println("Look up the Attributes for LdapName: "+ldapDomain);
      try{
         synchronized(ctx){
            attributes = ctx.getAttributes(ldapDomain);
         }     
       }
       catch (NamingException e){
          System.out.println("Could not find: "+domain);
          e.printStackTrace();
       }
       return attributes;
    }

  // This method takes the domain referenced by the Dse and turns it 
  // into an LDAP name, as used in the LDAP domain service
  // It also handles the domains that hit LDAP references (soft links).
  private static String convertSingleDSEtoLdapName (DomainScopeExprI dse){

      String ldapDomain = new String();
      String fluonDomain = new String();

      // convert the Dse into a Fluon domain name (type 1001 is a single Dse)
      if (dse.getType() == 1001) {

         // Only a single Dse whose object is a path (type 1000) sets fluonDomain. Any other shape
         // leaves it empty.
         DomainObjectI domainObject = ((SingleDseI)dse).getDomainObject();

         System.out.print("SingleDse : ");
         // type 1000 is a domain object path
         if (domainObject.getType() == 1000) {
            System.out.println(
              "path : " + ((DomainObjectPathI)domainObject).getPath());
            fluonDomain = ((DomainObjectPathI)domainObject).getPath();

         }
      }
      // convert the Fluon domain name into an Ldap one.  check for
      // domain references
      ldapDomain = domainToLdapName(fluonDomain);

      System.out.println("Utils::domain=" + ldapDomain);

      return ldapDomain;
   }

// Convert a domain (String) into a Ldap name (String)
   // Also check to see if this domain is a reference to a different domain
   public static String domainToLdapName(String domain) {
       // At most one level of objectReference is resolved. If the referenced entry is itself a
       // reference, its name is returned as it is.
       String ldapName = domainToLdapNameNoRef(domain);
      
       // Get a context for talking to Ldap
      DirContext ctx;
      try {
         // This takes the shared static context, which the other methods also use.
         ctx = getInitDirContext();
      }
      catch (Exception e) {
         System.out.println("Could not connect to domain service");
         e.printStackTrace();
         return ldapName;
      }
      // without a context, return the unresolved LDAP name
      if (ctx == null) {
          return ldapName;
       }
        try {
            // Get the LdapName's attributes
           Attributes refAttrs = null;
            synchronized (ctx) {
                 refAttrs = ctx.getAttributes(ldapName);
         }
        // if this domain is an object reference,
            //go to the actual referenced domain
        if (refAttrs.get("objectClass").contains("objectReference")) {
                    System.out.println("*** This is an ObjectReference");
            //navigate to the real object
                     ldapName = refAttrs.get("actualObjectReference").get().toString();
        }  
    } catch (Exception e) {
            // Any lookup failure, including a missing entry, leaves the unresolved name as the
            // result.
            System.out.println(e);
            System.out.println("Not an objectReference");
        }
      
      
      return ldapName;
   }

   // Just convert the fluon domain name (String) into an LDAP name (String)
   public static String domainToLdapNameNoRef(String domain) {
   
      // Get a reference to the root Ldap domain from the properties file.
      // ldapRootDn is the base DN of the directory
      // and we want to end up with something like cn=example_folder,cn=domain001,<ldapRootDn>
       if (ldapHost == null) loadProperties();

      // Create the ldapName and other temp Strings that will be used
      // in searching for and fixing the fluon domain name.
      String ldapName = new String();
      String localString = new String();
      String localString2 = new String();

      int nextSlashPos = -1;
      int prevSlashPos= -1;
   
      // Start by looking for children of the root domain
      String curDomain = ldapRootDn;

      int curSlashPos;
   
      // The root domain "/" maps straight to the root DN, which is the value last loaded from the
      // properties.
      if (domain.equals("/")){
         return curDomain;
      }
      
      // domain is of the form /name1/name2/name3/..../segment
      // find the positions of the slashes
      do{
         // Find the start of the first segment name
         curSlashPos = domain.indexOf("/");
         // Find the start of the second segment name
         nextSlashPos = domain.indexOf("/", curSlashPos+1);

         // If we are dealing with middle segment (not the last)
         if( nextSlashPos != -1){
            // Replace domain with the LDAP format
            localString = domain.substring(curSlashPos+1, nextSlashPos);        
            // Each pass converts the segment after the first slash and prepends it as a cn, so
            // "/domain001/example_folder" becomes "cn=example_folder,cn=domain001,<root>". The
            // domain must start with "/". A single trailing slash ends the loop without adding
            // another cn.
            domain = domain.substring(nextSlashPos);      
         }
         else{
            localString = domain.substring(curSlashPos+1);
         }
         curDomain = "cn="+localString+","+curDomain;
      } while( (nextSlashPos != -1) && !(domain.equals("/")) );
 
      ldapName = curDomain;
      // print the ldapname on stdout
      System.out.println("LDAP NAME: "+ldapName);
      return ldapName;
   }//end domainToLdapNameNoRef


   // Convert from an Ldap Name to a Domain, both Strings
 public static String ldapNameToDomainPath(String ldapName){
   // Get a reference to the root Ldap domain from the properties file.
   // ldapName is something like cn=example_folder,cn=domain001,<ldapRootDn>
   // and we want to end up with a domain path like /domain001/example_folder
  if (ldapHost == null) loadProperties();

      // Create the domainPath and other temp Strings that will be used
    // in building the fluon domain name.
   String domainPath = new String();
   String path = "";
   String dN = new String();

   int firstCommaPos = -1;
   int nextCommaPos = -1;

   System.out.println(">>>"+ldapName+" ldapRootDn is: "+ldapRootDn);

   // Strip the root DN from the ldapName
   String ldapRootDN = ldapRootDn;
   // The name must contain ","+ldapRootDn. The root DN on its own has no leading comma and cannot
   // be passed here.
   ldapName = ldapName.substring(0, ldapName.indexOf(","+ldapRootDN));

   int curCommaPos;

   // work from the last cn= (nearest the root) to the first
   do{
      // Find the start of the last segment name
      curCommaPos = ldapName.lastIndexOf("cn=");
      if( curCommaPos != -1){
           String dg = ldapName.substring(curCommaPos+3); //ignore cn=
         //if we have more than one attribute after the cn=
           int nextComma = dg.indexOf(",");
           if(nextComma != -1){ //now ignore the comma and other attributes
               dg = dg.substring(0, nextComma);
           }
           // Spaces around a value, as in "cn= f ,", are dropped.
           dg = dg.trim(); //remove all leading and trailing white spaces
           path = path + "/" + dg;
         ldapName = ldapName.substring(0, curCommaPos);
      }
   } while( curCommaPos != -1 );

     domainPath = path;
     // print the domain path on stdout
       System.out.println("DOMAIN PATH: "+domainPath);
       return domainPath;
  }//end ldapNameToDomainPath

   public static synchronized DirContext getInitDirContext() throws Exception{

      // When a context exists and the properties were loaded, the file is re-read. The method
      // reconnects only if one of the six LDAP settings changed.
      if( context != null && ldapHost != null ){
         // Lets see if the domainservice property file has been modified
         // by an external thread
         propertiesMan.getProperties();
         String temp_ldapHost = propertiesMan.getProperty("domainService.LDAP.hostName");
         String temp_ldapPort = propertiesMan.getProperty("domainService.LDAP.port");
         String temp_ldapDomainName = propertiesMan.getProperty("domainService.LDAP.domainName");
         String temp_ldapRootDn = propertiesMan.getProperty("domainService.LDAP.rootDN");
         String temp_ldapDirManagerCredentials = propertiesMan.getProperty("domainService.LDAP.dirManCredentials");
         String temp_ldapDirManagerName = propertiesMan.getProperty("domainService.LDAP.dirManName"); 
         // Has the context been modified and if so try to reinitialise it
         if( !ldapHost.equals(temp_ldapHost)  ||  !ldapPort.equals(temp_ldapPort) || 
             !ldapDomainName.equals(temp_ldapDomainName)  || !ldapRootDn.equals(temp_ldapRootDn) ||
             !ldapDirManagerCredentials.equals(temp_ldapDirManagerCredentials) || !ldapDirManagerName.equals(temp_ldapDirManagerName)   ){
            ldapHost=temp_ldapHost;
            ldapPort=temp_ldapPort;
            ldapDomainName=temp_ldapDomainName;
            ldapRootDn=temp_ldapRootDn;
            ldapDirManagerCredentials=temp_ldapDirManagerCredentials;
            ldapDirManagerName=temp_ldapDirManagerName;
            // cleanly throw an exception if it is not possible to set up the context.
            if( !connectToDomainService()){
               // connectToDomainService has already set context to null by this point.
               throw new Exception();
            }
         }
         return context;
      }
      else{
         // On first use a failed connection returns null instead of throwing, so callers check for
         // null as well as catching.
         loadProperties();   
         connectToDomainService();
         return context;
      }
   }
   
   public static Hashtable getLdapEnv(){
      // ldapHost is null only before the first property load. The environment is built then, later
      // rebuilt only when a setting changes, and otherwise the cached table is returned.
      if( ldapHost == null ){
           loadProperties();
         ldapEnv = new Hashtable(11);
           ldapEnv.put(Context.INITIAL_CONTEXT_FACTORY,
                      "com.sun.jndi.ldap.LdapCtxFactory");
           ldapEnv.put(Context.PROVIDER_URL,
                      "ldap://" + ldapHost +
                           ":" + ldapPort + "/"+ ldapDomainName);

           // if this system requires a specifix admininstrator id and password
           // set the security environment
           if( !ldapDirManagerCredentials.equals("")){
             // Perform simple authentication as the domain service admininsgtraor. 
             // Plain text passwords are fine with simple authentication
              ldapEnv.put(Context.SECURITY_AUTHENTICATION, "simple");
              ldapEnv.put(Context.SECURITY_PRINCIPAL, ldapDirManagerName);
              ldapEnv.put(Context.SECURITY_CREDENTIALS, ldapDirManagerCredentials);
           }   
          return ldapEnv;
      }
      else{
         propertiesMan.getProperties();
         String temp_ldapHost = propertiesMan.getProperty("domainService.LDAP.hostName");
         String temp_ldapPort = propertiesMan.getProperty("domainService.LDAP.port");
         String temp_ldapDomainName = propertiesMan.getProperty("domainService.LDAP.domainName");
         String temp_ldapRootDn = propertiesMan.getProperty("domainService.LDAP.rootDN");
         String temp_ldapDirManagerCredentials = propertiesMan.getProperty("domainService.LDAP.dirManCredentials");
         String temp_ldapDirManagerName = propertiesMan.getProperty("domainService.LDAP.dirManName"); 
         // Has the context been modified and if so try to reinitialise it
         if( !ldapHost.equals(temp_ldapHost)  ||  !ldapPort.equals(temp_ldapPort) || 
             !ldapDomainName.equals(temp_ldapDomainName)  || !ldapRootDn.equals(temp_ldapRootDn) ||
             !ldapDirManagerCredentials.equals(temp_ldapDirManagerCredentials) || !ldapDirManagerName.equals(temp_ldapDirManagerName)   ){
            // The cached fields are left to getInitDirContext, which sees the change and
            // reconnects.
              ldapEnv = new Hashtable(11);
              ldapEnv.put(Context.INITIAL_CONTEXT_FACTORY,
                         "com.sun.jndi.ldap.LdapCtxFactory");
              ldapEnv.put(Context.PROVIDER_URL,
                         "ldap://" + temp_ldapHost +
                              ":" + temp_ldapPort + "/"+ temp_ldapDomainName);

              // if this system requires a specifix admininstrator id and password
              // set the security environment
              if( !temp_ldapDirManagerCredentials.equals("")){
                 // Perform simple authentication as the domain service admininsgtraor. 
                 // Plain text passwords are fine with simple authentication
                 ldapEnv.put(Context.SECURITY_AUTHENTICATION, "simple");
                 ldapEnv.put(Context.SECURITY_PRINCIPAL, temp_ldapDirManagerName);
                 ldapEnv.put(Context.SECURITY_CREDENTIALS, temp_ldapDirManagerCredentials);
              } 
         }
         return ldapEnv;
      }
   }

   // Connect to the fluon domain service
   private static boolean connectToDomainService(){
      System.out.println("Utils::connectToDomainService at: "+ldapHost);
      try {
         ldapEnv = new Hashtable(11);
         ldapEnv.put(Context.INITIAL_CONTEXT_FACTORY,
              "com.sun.jndi.ldap.LdapCtxFactory");
         ldapEnv.put(Context.PROVIDER_URL,
              "ldap://" + ldapHost + ":" + ldapPort + "/"+ ldapDomainName);
   
              // if this system requires a specifix admininstrator id and password
            // set the security environment
            if( !ldapDirManagerCredentials.equals("")){
              // Perform simple authentication as the well know name of the 
               // domain service admininstrator. Plain text passwords are fine 
              // with simple authentication
              ldapEnv.put(Context.SECURITY_AUTHENTICATION, "simple");
              ldapEnv.put(Context.SECURITY_PRINCIPAL, ldapDirManagerName);
              ldapEnv.put(Context.SECURITY_CREDENTIALS, ldapDirManagerCredentials);
           }   
   
         if (context != null) {
            try {
               context.close();
            }
            catch (NamingException ne) {
               System.out.println("Exception in closing previous context: "+ne);
            }
         }
         context = new InitialDirContext(ldapEnv);
         System.out.println("Initial DirConext Created Ok");
         
      }
      catch (Exception e) {
         System.out.println("Exception in connecting to domain service: "+e);
         // With context cleared, the next getInitDirContext takes the first-use path and tries to
         // connect again.
         context = null;
         return false;
      }
      return true;
   }
   
  }//end Utils
