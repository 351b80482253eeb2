/*
 * Policy entry for an instance of a policy type: it keeps the type's name and path plus the
 * constructor arguments, hands the stored class bytes to a policy class loader and instantiates
 * the resulting class on demand.
 */
package quaviLin.policyService;

import java.io.Serializable;
import java.lang.reflect.Constructor;

import quaviLin.PolicyClassLoader;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.policyObjects.BasicPolicy;

public class PolicyEntryInst extends PolicyEntry implements Serializable {

	private Object[] actualParams;

	private String typeName;

	private String typePath;

	public PolicyEntryInst(String nme, String dom, int tp, Object[] actualprms, String typeNme, String typePth) {
		super(nme, dom, tp);
		Object[] objs;
		if (actualprms == null) {
			objs = new Object[1];
		} else {
			objs = new Object[actualprms.length + 1];
		}
		// The policy name always goes first, so actualprms {a, b} become {name, a, b}; a null
		// array yields just {name}.
		objs[0] = nme;
		for (int i = 0; i < (objs.length - 1); i++) {
			System.out.println("actual param: " + actualprms[i]);
			objs[i + 1] = actualprms[i];
		}

		actualParams = objs;
		typeName = typeNme;
		typePath = typePth;
	}

	public String getTypeName() {
		// An empty type name signals that the entry names its own type; this test is
		// case-sensitive, unlike the one in getPolicyObject.
		if (name.equals(typeName))
			return "";
		else
			return typeName;
	}

	public String getTypePath() {
		return typePath;
	}

	public boolean getIsType() {
		return false;
	}

	public BasicPolicyI getPolicyObject() throws Exception {
		BasicPolicy bp = null;
		PolicyClassLoader myLoader = new PolicyClassLoader();
		// Needs bytes set through setJavaBytes first, else javaBytes.length throws.
		myLoader.setValues(typeName, javaBytes, 0, javaBytes.length);
		Class myPolicyClass = myLoader.loadClass(typeName);
		if (name.equalsIgnoreCase(typeName)) {
			try {
				bp = (BasicPolicy) myPolicyClass.newInstance();
			} catch (Exception e) {
				System.out.println("Instantiation failed");
				e.printStackTrace();
				throw (new Exception());
			}
		} else { // must be a policy instance
			Constructor[] cs = myPolicyClass.getConstructors();
			Constructor c = cs[0];
			try {
				bp = (BasicPolicy) c.newInstance(actualParams);
			} catch (Exception e) {
				System.out.println("Instantiation failed");
				System.out.println(e);
				throw (new Exception());
			}
		}
		return bp;
	}

}
