package SOMA.ldap;

import java.util.Vector;

import cyreLia.compiler.codeGen.policyObjects.BasicPolicy;

/**
 * Directory delle politiche compilate della console, tenuta in memoria come quella degli oggetti
 * di controllo (DirectoryOCO): una politica per classe.
 */
public class Directoryldap implements ldapInterfaceI {
    private final Vector policies = new Vector();

    public synchronized void addPolicy(BasicPolicy policy) throws ldapError {
	for (int i = 0; i < policies.size(); i++)
	    if (policies.get(i).getClass().getName().equals(policy.getClass().getName()))
		throw new ldapError("Policy " + policy.getClass().getName() + " already stored");
	policies.add(policy);
    }

    public synchronized Vector readDirectory() {
	return (Vector) policies.clone();
    }
}
