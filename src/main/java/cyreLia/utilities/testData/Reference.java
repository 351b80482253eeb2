/*
 * Adds one directory entry that acts as a link: it has the objectReference class, and its
 * actualObjectReference value names another entry's DN. The entry goes under parentDN through the
 * shared context, and its full name is stored for toString.
 */
package cyreLia.utilities.testData;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

/** Test domain services data creation class.
*   Creates an object reference under a parent domain.
**/


public class Reference extends DomainParent {
    
    public Reference(String cn, DirContext initContext, String parentDN, String actualObject) throws NamingException {
        
        // Unlike Domain, this set uses the default constructor, so attribute IDs are matched
        // case-sensitively.
        Attributes providedAttributes = new BasicAttributes();
        
        Attribute objectclass = new BasicAttribute("objectClass");
        objectclass.add("top");
        objectclass.add("ldapObject");
        objectclass.add("objectReference");
        providedAttributes.put(objectclass);
         
        // Holds exactly one value, the target DN, stored as given; the setup code creates each
        // target before its reference.
        Attribute actualObjectReference = new BasicAttribute("actualObjectReference", actualObject);
        providedAttributes.put(actualObjectReference);        
      
        initContext.createSubcontext("cn=" + cn + "," + parentDN, providedAttributes);
        // The full name is built from strings rather than read back from the new entry, with the
        // context's own name appended. For example, cn=HoD under
        // cn=Professors,cn=Staff,cn=University with base o=Uni gives
        // cn=HoD,cn=Professors,cn=Staff,cn=University,o=Uni.
        super.full_name = "cn=" + cn + "," + parentDN + "," + initContext.getNameInNamespace();
                
        System.out.println( "Created Reference: " + full_name); 

    }
        
}
