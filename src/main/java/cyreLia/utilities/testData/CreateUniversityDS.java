/*
 * Builds a fixed test tree of domain and reference entries in an LDAP directory. Connection
 * settings are read from a PropertiesManager and turned into a JNDI environment. The resulting
 * InitialDirContext is passed to every Domain and Reference constructor, and each constructor adds
 * one entry as soon as it runs. Entries are created from the top down, so every parent DN exists
 * before any child names it. The three references come last because they sit under domains made
 * earlier and point at other domains made earlier.
 */
package cyreLia.utilities.testData;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;

import cyreLia.configuration.PropertiesManager;

/**
* Class to create domains and references in a test private directory
* service.
*/

public class CreateUniversityDS {
    
    public static void main(String[] args) throws NamingException {

        PropertiesManager propertiesManager = new PropertiesManager();
	    propertiesManager.getProperties();

        String hostName = propertiesManager.getProperty("domainService.LDAP.hostName");
        String port = propertiesManager.getProperty("domainService.LDAP.port");
        String rootDN = propertiesManager.getProperty("domainService.LDAP.rootDN");
        String domainName = propertiesManager.getProperty("domainService.LDAP.domainName");
        String dirManCredentials = propertiesManager.getProperty("domainService.LDAP.dirManCredentials");
        String dirManName = propertiesManager.getProperty("domainService.LDAP.dirManName");
            
        // Initialise the context.
        Hashtable env = new Hashtable(11);
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        
        // Set this up so that the context knows where to go...
        env.put(Context.PROVIDER_URL, "ldap://" + hostName + ":" + port + "/" + domainName);
        if (!dirManCredentials.equals("")) {  // without credentials the bind stays anonymous
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL, dirManName);
            env.put(Context.SECURITY_CREDENTIALS, dirManCredentials); 
        }
        
        // Now get the context itself.
        InitialDirContext initialContext =  new InitialDirContext(env);
        System.out.println( "Context Created");
        // Takes the text after the first cn= as the root's own name: rootDN cn=University gives
        // University, so the entry created next is cn=University directly under the base. If
        // rootDN has no cn=, indexOf gives -1 and the substring starts at index 2.
        String rootName = rootDN.substring(rootDN.indexOf("cn=") + 3);
        // An empty parent makes Domain create the entry straight under the URL base. Every later
        // DN ends in rootDN, so this root entry has to be created first.
        new Domain(rootName.trim(), initialContext, "", null);

        // Create the Private Domain Data
        new Domain("Private", initialContext, rootDN, null);
        // privateDN only names a real entry once Private and Policies exist, which is why it is
        // first used for Obligs. With rootDN cn=University it is
        // cn=Policies,cn=Private,cn=University.
        String privateDN = "cn=Policies,cn=Private," + rootDN;
        new Domain("Policies", initialContext, "cn=Private," + rootDN, null);
        new Domain("Obligs", initialContext, privateDN, null);        
        new Domain("Refrains", initialContext, privateDN, null);
        new Domain("Auths", initialContext, privateDN, null);
        new Domain("Comp", initialContext, "cn=Private," + rootDN, null);
        new Domain("Roles", initialContext, "cn=Comp,cn=Private," + rootDN, null);
        new Domain("Groups", initialContext, "cn=Comp,cn=Private," + rootDN, null);
        new Domain("URD", initialContext, "cn=Private," + rootDN, null);

        //Create Users

        //Create Employees, Students
        new Domain("Employees", initialContext, rootDN, null);
        new Domain("Students", initialContext, rootDN, null);
        
        //Create Student types
        String studentDN = "cn=Students," + rootDN;
        new Domain("UGrad", initialContext, studentDN, null);
        new Domain("Masters", initialContext,  studentDN, null);
        new Domain("PhD", initialContext,  studentDN, null);
        // Staff is created directly under the root, not under Employees; the first Reference at
        // the end links Employees to it.
        new Domain("Staff",  initialContext, rootDN,  null);
     
        // Create the staff group
        String staffDN = "cn=Staff," + rootDN;

        // Create the staff grading.

        // Create the professors domain
        new Domain("Professors", initialContext, staffDN, null);
        new Domain("Readers", initialContext, staffDN, null);
        new Domain("SeniorLecturers", initialContext, staffDN, null);
        new Domain("Lecturers", initialContext, staffDN, null);

        // Create the Head of Department Objects
        new Domain("HoD", initialContext, staffDN, null);
        new Domain("RAs", initialContext, staffDN, null);
        
        // Secretaries and Admin are children of Employees, whose entry was made above.
        new Domain("Secretaries", initialContext,  "cn=Employees," + rootDN, null);
        new Domain("Admin", initialContext,  "cn=Employees," + rootDN, null);
        
        // Now To Admins
        new Domain("System", initialContext, rootDN, null);
        String systemDN = "cn=System," + rootDN;

        // Create Admin Objects
        new Domain("Admins", initialContext, systemDN, null);
        String adminDN = "cn=Admins," + systemDN;
        new Domain("SecAdmins", initialContext, adminDN,  null);
        new Domain("SysAdmins", initialContext,  adminDN,  null); 
        new Domain("BackupAdmins", initialContext,  adminDN, null); 
        
        // Create Data
        new Domain("Data", initialContext, systemDN, null);
        String dataDN = "cn=Data," + systemDN;
        new Domain("Payroll", initialContext, dataDN,  null);
        new Domain("StudentRec", initialContext, dataDN, null);
        
        // Create Servers
        new Domain("Servers", initialContext, systemDN, null);
        String serverDN = "cn=Servers," + systemDN;

        // Create server Types
        new Domain("AccServers", initialContext, serverDN, null);
        new Domain("FileServers", initialContext, serverDN, null);
        new Domain("PrintServers", initialContext, serverDN, null);
        new Domain("MailServers", initialContext, serverDN, null); 
        
        // Create Printers
        new Domain("Printers", initialContext, systemDN, null);
        String printerDN = "cn=Printers," + systemDN;
        new Domain("ThirdLevel", initialContext,  printerDN, null);
        new Domain("FifthLevel", initialContext, printerDN,  null);
        new Domain("Color", initialContext, printerDN, null);
        // A second Color entry is accepted because its DN differs from the first: it sits under
        // FifthLevel rather than directly under Printers.
        new Domain("Color", initialContext, "cn=FifthLevel," + printerDN, null);
        
        // create some example references - note DN must already exist.
        new Reference("Staff", initialContext, "cn=Employees," + rootDN, "cn=Staff," + rootDN);
        // Both Color domains exist by this point, so ColorOnFifth can be placed under the
        // Printers-level Color and point at the FifthLevel Color.
        new Reference("ColorOnFifth", initialContext, "cn=Color,cn=Printers,cn=System," + rootDN, "cn=Color,cn=FifthLevel,cn=Printers,cn=System," + rootDN);
        new Reference("HoD", initialContext, "cn=Professors,cn=Staff," + rootDN, "cn=HoD,cn=Staff,"+ rootDN);
    }

}
