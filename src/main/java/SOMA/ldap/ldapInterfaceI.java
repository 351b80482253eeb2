/*
 * Contract for storing compiled policies; Directoryldap rejects a duplicate class with ldapError.
 */
package SOMA.ldap;

import cyreLia.compiler.codeGen.policyObjects.BasicPolicy;

/** directory delle politiche compilate */
public interface ldapInterfaceI {
    public void addPolicy(BasicPolicy policy) throws ldapError;
}
