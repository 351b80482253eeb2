/*
 * Serializable base for a stored policy: name, domain, kind code, compiled class bytes and source
 * text, with subclasses deciding whether the entry is a type and how to build a policy object.
 */
package quaviLin.policyService;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;

public abstract class PolicyEntry implements Serializable {

	protected String name;
	private String domain;
	// type is either AUTH+ or AUTH- or OBLIG or REFRAIN
	private int type;
	/**
	 * Compiled class bytes, read directly by subclasses to load the policy class.
	 */
	protected  byte[] javaBytes;
	private String sourceText;

	public PolicyEntry(String nme, String dom, int tp) {
		name = nme;
		domain = dom;
		type = tp;
	}

	public void setJavaBytes(byte[] jbytes) {
		javaBytes = jbytes;
	}

	public void setSourceText(String source) {
		sourceText = source;
	}

	public String getName() {
		return name;
	}

	public String getDomain() {
		return domain;
	}

	public int getType() {
		return type;
	}

	public byte[] getJavaBytes() {
		return javaBytes;
	}
	
	public String getSourceText(){
		return sourceText;
	}

	public abstract boolean getIsType();
	
	public abstract BasicPolicyI getPolicyObject() throws Exception;
}
