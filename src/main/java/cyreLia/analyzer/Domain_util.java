/*
 * Connects compiled policy objects to an LDAP directory for the analyzer. On class load, the
 * static initializer reads the LDAP connection properties, opens the shared directory context and
 * fills the Modality conflict table. Helpers turn policies into action lists and domain scope
 * expressions into Domain objects, and map modality names to integer policy codes and back. Domain
 * paths such as "/a/b" are converted to and from LDAP names under root. Directory entries are read
 * as attributes or classified into managed-object kinds; a reference is followed by reading its
 * pointer attribute.
 */
package cyreLia.analyzer;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.CompositeObligActionI;
import cyreLia.compiler.codeGen.interfaces.NegAuthorisationI;
import cyreLia.compiler.codeGen.interfaces.NegPolActionListI;
import cyreLia.compiler.codeGen.interfaces.ObligActionI;
import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.PosAuthActionListI;
import cyreLia.compiler.codeGen.interfaces.PosAuthorisationI;
import cyreLia.compiler.codeGen.interfaces.RefrainI;
import cyreLia.compiler.codeGen.interfaces.SingleObligActionI;
import cyreLia.compiler.codeGen.interfaces.dse.CompositeDseI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleAtDseI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleDseI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleStarDseI;
import cyreLia.configuration.PropertiesManager;
import quaviLin.policyService.PolicyEntry;

abstract public class Domain_util {
    /**
     * Each modality is built from its name through make_policy_type, so o_plus holds 1002
     * (NONE_WINS), o_minus 1003 (BOTH_WIN), a_plus 1000 (FIRST_WINS) and a_minus 1001
     * (SECOND_WINS). These are the same codes create_actions compares against getType.
     */
    public static final Modality o_plus = new Modality("oblig");
    public static final Modality o_minus = new Modality("refrain");

    public static final Modality a_plus = new Modality("auth+");
    public static final Modality a_minus = new Modality("auth-");

    /**
     * Base name of the domain tree, built as rootDN, a comma, then domainName. domainToLdapName
     * appends every path to it, and ldapNameToDomain strips it off.
     */
    public static String root;
    //-- The directory's base name, to which stored object references are relative --
    public static String domainName;
    public static String connect_string;

    //-- String representation for the ldap protocol --
    public static final String ldapprefix = "cn=";
    /**
     * Separates the components of an LDAP name; domain paths use "/" instead.
     */
    public static final String ldapseparator = ",";

    //-- String representation of the domain chain --
    public static final String domainseparator = "/";

    //-- Objectclass names in the ldap schema --
    public static final String domain_id = "domainObject";
    /**
     * built_type compares these object-class names case-sensitively against an entry's objectclass
     * values.
     */
    public static final String reference_id = "objectReference";
    public static final String object_id = "managedObject";

    //-- attribute names in the ldap schema --
    public static final String reference_pointer = "actualObjectReference";
    public static final String time_id = "creationtime";
    /**
     * Same text as the default allowed value passed by the two-argument create_domain.
     */
    public static final String type_id = "objecttype";
    public static final String owner_id = "policyowner";
    public static final String weight_id = "weight";

    //-- The context for ldap access methods --
    public static DirContext ctx;

    //-- The environment used to create ctx, kept so that creation can be tried again --
    private static Hashtable ldapEnv;

    /**
     * Synchronized so that concurrent first callers create only one context; after that the cached
     * ctx is returned. A failed creation throws NamingException. get_attr swallows it, and
     * built_type and follow_ref turn it into MyException.
     */
    private static synchronized DirContext context() throws NamingException {
        if (ctx == null)
            ctx = new InitialDirContext(ldapEnv);
        return ctx;
    }

    static {
        // If the context cannot be created, the error is only printed and ctx stays null. Each
        // later lookup tries to create it again, and throws NamingException if that fails.
        try {
            // Declaring variables

            String HostName;
            String Port;
            String DomainName;
            String RootDN;
            String DirManName;
            String DirManCredentials;

            // Loading properties

            PropertiesManager configurationManager;

            // The properties must be loaded before getProperty is called below.
            configurationManager = new PropertiesManager();
            configurationManager.getProperties();


            // Assigning local variables to the properties

            HostName = configurationManager.getProperty("domainService.LDAP.hostName");
            Port = configurationManager.getProperty("domainService.LDAP.port");
            DomainName = configurationManager.getProperty("domainService.LDAP.domainName");
            RootDN = configurationManager.getProperty("domainService.LDAP.rootDN");
            DirManName = configurationManager.getProperty("domainService.LDAP.dirManName");
            DirManCredentials = configurationManager.getProperty("domainService.LDAP.dirManCredentials");
            domainName = DomainName;

            // For example, rootDN "ou=p" and domainName "o=d" give root "ou=p,o=d".
            root = (new StringBuffer()).append(RootDN).append(",").append(DomainName).toString();
            connect_string = (new StringBuffer()).append("ldap://").append(HostName).append(":").append(Port).toString();
            Hashtable env = new Hashtable();
            env.put("java.naming.factory.initial", "com.sun.jndi.ldap.LdapCtxFactory");
            env.put("java.naming.provider.url", connect_string);
            env.put("java.naming.security.principal", DirManName);
            env.put("java.naming.security.credentials", DirManCredentials);
            // Kept before the context is created, so context() can still retry if the creation
            // below throws.
            ldapEnv = env;

            // When this throws, the catch only prints the error, and the conflict table below is
            // still filled.
            ctx = new InitialDirContext(env);
        } catch (NamingException nx) {
            System.out.println((new StringBuffer()).append("Error creating initial context--").append(nx).toString());
        }
        // Pairs filled here: o_plus with o_minus and a_minus, o_minus with o_plus, a_plus with
        // a_minus, and a_minus with a_plus and o_plus. Each pair appears from both sides, so
        // Modality.conflicts gives the same answer in either order.
        Modality.conflicts = new Hashtable();
        Vector v = new Vector();
        v.addElement(o_minus);
        v.addElement(a_minus);
        // The clone is needed because v is reused and cleared. Storing v itself would make every
        // key share one vector, which ends up empty.
        Modality.conflicts.put(o_plus, v.clone());
        v.removeAllElements();
        v.addElement(o_plus);
        Modality.conflicts.put(o_minus, v.clone());
        v.removeAllElements();
        v.addElement(a_minus);
        Modality.conflicts.put(a_plus, v.clone());
        v.removeAllElements();
        v.addElement(a_plus);
        v.addElement(o_plus);
        Modality.conflicts.put(a_minus, v.clone());
        v.removeAllElements();
    }

    /**
     * Picks the branch by getType code: 1003 refrain, 1001 negative authorisation and 1000
     * positive authorisation each copy their action names into new Actions. 1002 obligation hands
     * its action tree to ActionList. Any other code yields an empty list. The casts rely on
     * getType matching the policy's interface.
     */
    public static ActionList create_actions(BasicPolicyI p) {
        ActionList actions = new ActionList();
        if (p.getType() == 1003) {
            NegPolActionListI acts = ((RefrainI) p).getActions();
            for (int i = 0; i < acts.getSize(); i++) {
                actions.addAction(new Action(acts.getActionAt(i).getName()));
            }
            return actions;
        } else if(p.getType()==1001){
            NegPolActionListI acts = ((NegAuthorisationI) p).getActions();
            for (int i = 0; i < acts.getSize(); i++) {
                actions.addAction(new Action(acts.getActionAt(i).getName()));
            }
            return actions;
        } else if (p.getType() == 1000) {
            PosAuthActionListI acts = ((PosAuthorisationI) p).getActions();
            for (int i = 0; i < acts.getSize(); i++) {
                actions.addAction(new Action(acts.getActionAt(i).getName()));
            }
            return actions;
        } else {
            if (p.getType() == 1002) {
                ObligActionI acts = ((ObligationI) p).getActions();
                actions = new ActionList(acts);
            }

            return actions;
        }
    }

    /**
     * Walks the obligation action tree depth-first, left before right, adding one Action per leaf
     * to v, so leaf order is kept. For example, composite(a, composite(b, c)) appends a, b, c.
     */
    public static void create_oblig_actions(ObligActionI op, Vector v) {
        if (!op.getIsComposite()) {
            SingleObligActionI sop = (SingleObligActionI) op;
            v.add(new Action(sop.getName()));
        } else {
            CompositeObligActionI cop = (CompositeObligActionI) op;
            ObligActionI left = cop.getLeftAction();
            ObligActionI right = cop.getRightAction();
            create_oblig_actions(left, v);
            create_oblig_actions(right, v);
        }
    }

    public static Domain create_domain(DomainScopeExprI d, String env) throws MyException {
        return create_domain(d, "objecttype", env);
    }

    /**
     * Chooses the Domain constructor by the expression's runtime type. Anything that is not one of
     * the three single kinds is cast to CompositeDseI.
     */
    public static Domain create_domain(DomainScopeExprI d, String allowed, String env) throws MyException {
        if (d instanceof SingleDseI) {
            return new Domain((SingleDseI) d, allowed, env);
        } else if (d instanceof SingleAtDseI) {
            return new Domain((SingleAtDseI) d, allowed, env);
        } else if (d instanceof SingleStarDseI) {
            return new Domain((SingleStarDseI) d, allowed, env);
        } else {
            return new Domain((CompositeDseI) d, allowed, env);
        }
    }

    /**
     * Maps a policy code to its modality, matching the constants above: 1000 to a_plus, 1001 to
     * a_minus, 1002 to o_plus, 1003 to o_minus. Any other code gives null.
     */
    public static Modality create_modality(int pt) {
        if (pt == PolicyBinaryConflict.FIRST_WINS) {
            return a_plus;
        } else if (pt == PolicyBinaryConflict.SECOND_WINS) {
            return a_minus;
        } else if (pt == PolicyBinaryConflict.NONE_WINS) {
            return o_plus;
        } else if (pt == PolicyBinaryConflict.BOTH_WIN) {
            return o_minus;
        }
        return null;
    }

    /**
     * Trims blanks around each occurrence of sepp and rejoins the pieces with sepp. Trace with
     * ",": "cn= a , cn=b" splits into "cn= a" and "cn=b", giving "cn= a,cn=b". Then with "=" it
     * becomes "cn=a,cn=b".
     */
    public static String clean_blanks(String str, String sepp) {
        String left = new String(str);
        String returning = "";
        int idx = left.indexOf(sepp);
        String temp = "";
        String temp2 = "";
        while (idx != -1) {
            temp = left.substring(0, idx).trim();
            if (idx == left.length())
                temp2 = "";
            else
                temp2 = left.substring(idx + 1).trim();
            left = temp2;
            if (returning == "")
                returning = temp;
            else
                returning = returning + sepp + temp;
            idx = left.indexOf(sepp);
            // Once no separator remains, the trimmed remainder is appended as the last piece.
            if (idx == -1)
                returning = returning + sepp + temp2;
        }
        return returning;
    }

//-----------------------------------------------------------------------
//--- Given a domain chain gets the equivalent one in a ldap service ---
//------ and viceversa ----------------------------------------------
//---------------------------------------------------------------------

    public static String domainToLdapName(String domainname) {
        String dest = new String();
        String dom = new String();
        String token = new String();
        int idx = -1;
        // Converts a domain path into an LDAP name by prefixing one "cn=" component per path
        // segment to root, innermost segment first.
        dom = domainname;
        dest = root;
        int idx2 = -1;
        // The top path "/" maps to root itself.
        if (dom.trim().equals(domainseparator))
            return dest;
        // Trace of "/a/b": token "a" leaves dom "/b", and dest becomes "cn=a," + root. Then token
        // "b" ends the loop with "cn=b,cn=a," + root. A trailing "/" stops the loop because dom
        // reduces to exactly "/".
        do {
            idx = dom.indexOf(domainseparator);
            idx2 = dom.indexOf(domainseparator, idx + 1);
            if (idx2 != -1) {
                token = dom.substring(idx + 1, idx2);
                dom = dom.substring(idx2);
            } else
                token = dom.substring(idx + 1);
            dest = ldapprefix + token + ldapseparator + dest;
        } while (idx2 != -1 && !dom.equals(domainseparator));
        String eval = dest.trim();
        // Removes one trailing comma, if any, before blanks are trimmed around every comma and
        // equals sign.
        if (eval.lastIndexOf(ldapseparator) == eval.length() - 1)
            eval = eval.substring(0, eval.length() - 1);
        return clean_blanks(clean_blanks(new String(eval), ldapseparator), "=");
    }

    /**
     * Inverse of domainToLdapName: "cn=b,cn=a,ou=p,o=d" with root "ou=p,o=d" gives "/a/b".
     */
    public static String ldapNameToDomain(String ldapName) {
        String msg = new String();
        String local = new String(ldapName);
        int idx;
        int idx2;
        idx = -1;
        idx2 = -1;
        // Keeps only the part before "," + root. The name must contain that suffix, otherwise
        // indexOf returns -1 and substring throws.
        local = local.substring(0, local.indexOf(ldapseparator + root));

        msg = "";
        do {
            idx = local.indexOf(ldapprefix);
            // The comma is searched from the start of the current "cn=", so it ends this
            // component. local keeps that leading comma, and the next prefix search skips it.
            idx2 = local.indexOf(ldapseparator, idx);
            if (idx2 != -1) {
                // Components are read left to right but prepended to msg, so the outermost domain
                // comes first. For "cn=b,cn=a" msg goes "b/", then "a/b/".
                msg = local.substring(idx + ldapprefix.length(), idx2) + domainseparator + msg;
                local = local.substring(idx2);
            } else
                msg = local.substring(idx + ldapprefix.length()) + domainseparator + msg;
        } while (idx2 != -1);

        String ret = domainseparator + msg.trim();
        // Drops the trailing "/" left by the last prepend, so "/a/b/" becomes "/a/b".
        if (ret.lastIndexOf(domainseparator) == ret.length() - 1)
            ret = ret.substring(0, ret.length() - 1);
        return ret;
    }


//------------------------------------------------------------------------------
//----------  Given a ldap identifier gets some of it's attributes --------------
//-------------------------- as Strings-----------------------------------------
//------------------------------------------------------------------------------

    public static Vector get_attr(String id, String attr) {
        // Returns the trimmed string values of one attribute. Any failure, including a missing
        // entry, a missing attribute or an unreachable directory, gives an empty vector, so an empty result
        // means either "absent" or "error".
        String nextel;
        Vector ret = new Vector();
        try {

            // Only the named attribute is requested, so the first attribute returned is that one.
            Attributes attributes =
                    context().getAttributes(id, new String[]{new String(attr)});
            // When the entry lacks the attribute, next() on the empty enumeration throws, and the
            // catch gives the empty result.
            Attribute attribute = (Attribute) attributes.getAll().next();
            NamingEnumeration enu = attribute.getAll();
            while (enu.hasMore()) {
                // Values are cast to String; a non-String value throws here and ends in the catch.
                nextel = (String) enu.next();
                if (nextel != null)
                    ret.add(nextel.trim());
            }
        }

        catch (Exception nx) {
            // Values collected before the failure are discarded, so the result is never partial.
            ret = new Vector();
        }


        return ret;

    }

    //----------------------------------------------------------------------

    public static Vector get_attr_deep(String id, String attr) throws MyException {

        // When the directory has no such attribute, attr is treated as the name of a no-argument
        // method declared on BasicPolicyI. That method is invoked on the policy of the entry
        // stored at id.
        Vector toret = get_attr(id, attr);
        if (toret.size() != 0)
            return toret;
        else {
            // Search for LDAP Object

            try {
                // The object stored at id must be a PolicyEntry; any other object fails the cast
                // and leaves the result empty.
                BasicPolicyI p = ((PolicyEntry) context().lookup(id)).getPolicyObject();
                Class classi = Class.forName("cyreLia.compiler.codeGen.interfaces.BasicPolicyI");

                // Create method that will apply

                Method theMethod = classi.getDeclaredMethod(attr);

                // Obtain return type
                String retType = theMethod.getReturnType().getSimpleName();

                // Diferenciate types
                String retValue = null;
                boolean isInt;

                //If type isn't int or String, do nothing

                if (retType.equals("int") || retType.equals("String") || retType.equals("Integer")) {  //Int or String
                    if (retType.equals("int") || retType.equals("Integer")) { //Int
                        isInt = true;
                    } else {
                        isInt = false;
                    }

                    // Get object on invoking the method
                    Object retObj = theMethod.invoke(p);

                    // invoke boxes an int result into an Integer, so this one cast serves both int
                    // and Integer. For example, a return of 7 gives "7".
                    if (isInt) {
                        //-- casting for int, to String --
                        retValue = ((Integer) retObj).toString();
                    } else {
                        //-- casting for String, to String --
                        retValue = (String) retObj;
                    }
                    // Before returning, check if null
                    if (retValue != null)
                        toret.add(retValue);
                }
            } catch (Exception e) {
                // On error, do nothing
            }

            // Holds at most one value here, and stays empty after any failure in the lookup or
            // invocation.
            return toret;
        }
    }


    //-------------------------------------------------------------------
    //-----------------------------------------------------------------
//    ------ Given an ldap identifier returns a String with the type --
//    ----- but checks for it's "real" object, rather than a reference
//    ---- or alias either, then builds a ManagedObject object --------
//    --------------------------------------------------------------------
    public static AbstractManagedObject built_type(String res, String attr) throws MyException {
        // Classifies an entry by its objectclass values, taken in the order the directory returns
        // them. The first domainObject, objectReference or objectAlias found returns at once.
        // managedObject only sets obj, so a later domain or reference class still wins. An entry
        // with none of these becomes a domain only when res equals root exactly, otherwise an
        // AbnormalManagedObject.
        String nextel;
        boolean obj = false;
        try {
            Attributes attributes = context().getAttributes(res, new String[]{"objectclass"});
            Attribute attribute = (Attribute) attributes.getAll().next();

            NamingEnumeration enu = attribute.getAll();

            while (enu.hasMore()) {
                nextel = (String) enu.next();

                if (nextel.equals(domain_id))
                    return new DomainManagedObject(res, attr);
                else if (nextel.equals(reference_id))
                    return new ReferenceManagedObject(res, attr);
                else if (nextel.equals("objectAlias"))
                    return new AbnormalManagedObject(res, attr);
                else if (nextel.equals(object_id))
                    obj = true;
            }
        } catch (NamingException nx) {
            // The message shows the domain path. This conversion needs res to end in "," + root.
            throw new MyException("error locating object " + ldapNameToDomain(res));
        }
        if (obj)
            return new ManagedObject(res, attr);
        if (res.equals(root))
            return new DomainManagedObject(res, attr);
        return new AbnormalManagedObject(res, attr);
    }

    //---------------------------------------------------------------
    //-----------------------------------------------------------
//    ------ Given a Reference gets the "value" ------------
//    ------ and returns a ManagedObject -------------------------------------------------
    //-------------------------------------------------------------------
    public static AbstractManagedObject follow_ref(ReferenceManagedObject ref, String attr) throws MyException {
        // Reads the first actualObjectReference value as the target DN, relative to domainName,
        // and classifies it. The target can itself be a reference, so the result may need
        // following again.
        try {

            NamingEnumeration enu;

            String returning;

            // The reference's description holds its LDAP name.
            Attributes attributes = context().getAttributes(ref.description, new String[]{reference_pointer});

            Attribute attribute = (Attribute) attributes.getAll().next();
            enu = attribute.getAll();

            // Only the first pointer value is used.
            returning = (String) enu.next();

            // The pointer is completed with domainName, not root. For example, "cn=x,ou=p" with
            // domainName "o=d" becomes "cn=x,ou=p,o=d".
            return built_type(returning + ldapseparator + domainName, attr);

        } catch (NamingException nx) {
            throw new MyException("Error following Reference " + ref.description);
        }
    }


    //-------------------------------------------------------------------
    //-----------------------------------
    //------- create policy type from String
    //------------------------------------------
    public static int make_policy_type(String pt) {
        // Inverse of desc_policy_type. The two delegation codes, 1004 and 1005, have no
        // PolicyBinaryConflict constant.
        if (pt.equals("auth+"))
            return PolicyBinaryConflict.FIRST_WINS;
        else if (pt.equals("auth-"))
            return PolicyBinaryConflict.SECOND_WINS;
        else if (pt.equals("refrain"))
            return PolicyBinaryConflict.BOTH_WIN;
        else if (pt.equals("oblig"))
            return PolicyBinaryConflict.NONE_WINS;
        else if (pt.equals("deleg+"))
            return 1004;
        else if (pt.equals("deleg-"))
            return 1005;
        // Unknown names give -1, which a Modality built from such a name then holds.
        return -1;
    }

    //-------------------------------------------------------------------
    //-----------------------------------
//------- creates String for a policy type, from an int
    //------------------------------------------
    public static String desc_policy_type(int pt) {

        // Codes without a name give null, which Modality.toString then returns.
        if (pt == PolicyBinaryConflict.FIRST_WINS)
            return "auth+";
        else if (pt == PolicyBinaryConflict.SECOND_WINS)
            return "auth-";
        else if (pt == PolicyBinaryConflict.BOTH_WIN)
            return "refrain";
        else if (pt == PolicyBinaryConflict.NONE_WINS)
            return "oblig";
        else if (pt == 1004)
            return "deleg+";
        else if (pt == 1005)
            return "deleg-";
        return null;
    }
}
