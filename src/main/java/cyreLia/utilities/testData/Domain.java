/*
 * Adds one directory entry, classed as a domain object, when the constructor runs. The constructor
 * assembles the entry's attributes and creates it under the given parent through the shared
 * context. It then stores the entry's full name for toString.
 */
package cyreLia.utilities.testData;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

/** Test domain services data creation class.
*   Creates a domain with a parent domain.
**/

public class Domain extends DomainParent {

    public Domain(String domainName,  DirContext initContext, String parentDomainName, String[] actualObjectReferences) throws NamingException {
        
        Attributes providedAttributes = new BasicAttributes(true);  //ignores case

        // prepare object classes
        Attribute objectClasses = new BasicAttribute("objectclass");
        objectClasses.add("top");
        objectClasses.add("ldapObject");
        objectClasses.add("managedObject");
        objectClasses.add("domainObject");
        providedAttributes.put(objectClasses);

        // The actualObjectReference attribute is added only when an array is given. Every caller
        // in the setup code passes null, so those domains carry only their object classes.
        if (actualObjectReferences != null) {
            Attribute actualObjects = new BasicAttribute("actualObjectReference");
            for (int i = 0; i < actualObjectReferences.length; i++) {
                actualObjects.add(actualObjectReferences[i]);
            }
            providedAttributes.put(actualObjects);        
        }
      
        Context domain = null;
        // An empty parent gives a bare RDN such as cn=University, placed directly under the
        // context's base. Otherwise Obligs with parent cn=Policies,cn=Private,cn=University
        // becomes cn=Obligs,cn=Policies,cn=Private,cn=University.
        if (parentDomainName.equals("")) {
            domain = initContext.createSubcontext("cn=" + domainName, providedAttributes);
        } else {
            domain = initContext.createSubcontext("cn=" + domainName + "," + parentDomainName, providedAttributes);
        }

        // The name is read back from the directory rather than taken from the string built above,
        // so it includes the base DN from the provider URL.
        super.full_name = domain.getNameInNamespace();
        System.out.println( "Created: " +  full_name);
    }
       
}
