/*
 * Adds event and exception strings to the common policy info; both stay null until set, and both
 * constructors just delegate, so the short one also starts as "dormant".
 */
package cyreLia.utilities.policy;

import java.io.Serializable;

public class ObligInfo 
	extends BasicPolicyInfo implements Serializable {

	private String event;
	private String exception;

	public ObligInfo(String policyName, String domainName, String subjectName, 
							String targetName, String pConstraint, String pStatus, 
									String actionsImplemented) {
		super(policyName, domainName, subjectName, targetName, pConstraint, pStatus, actionsImplemented);
	}

	public ObligInfo(String policyName, String domainName) {
		super(policyName, domainName);
	}
	
	public void setEvent(String anEvent) {
		event= anEvent;
	}
	
	public void setException(String anException) {
		exception= anException;
	}
	
	public String getEvent() {
		return event;
	}
	
	public String getException() {
		return exception;
	}
}
