/*
 * Holds the descriptive strings shared by every kind of policy, with a subclass adding its own
 * fields. Name and domain are set only by a constructor. Subject, target, constraint, actions and
 * status can also be changed later through setters.
 */
package cyreLia.utilities.policy;

import java.io.Serializable;

/**
 * A class to hold common information about a policy
 */
public abstract class BasicPolicyInfo 
	implements Serializable {

	private String name;
	private String domain;
	private String subject;
	private String target;
	private String constraint;
	private String actions;
	private String status;
	
	/**
	 * Status comes before actions in this parameter list, unlike the field order, so callers must
	 * pass the two in this order.
	 */
	public BasicPolicyInfo(String policyName, String domainName, String subjectName, 
							String targetName, String pConstraint, String pStatus, 
									String actionsImplemented) {
		name= policyName;
		domain= domainName;
		subject= subjectName;
		target= targetName;
		constraint= pConstraint;
		actions= actionsImplemented;
		status= pStatus;
	}
	
	/**
	 * Subject, target, constraint and actions stay null until their setters are called, while
	 * status starts as "dormant".
	 */
	public BasicPolicyInfo(String policyName, String domainName) {
		name= policyName;
		domain= domainName;
		status= "dormant";
	}
	
	public void setSubject(String aSubject) {
		subject= aSubject;
	}
	
	public void setTarget(String aTarget) {
		target= aTarget;
	}
	
	public void setConstraint(String aConstraint) {
		constraint= aConstraint;
	}
	
	public void setActions(String actionsDescription) {
		actions= actionsDescription;
	}
	
	public void setStatus(String aStatus) {
		status= aStatus;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDomain() {
		return domain;
	}
	
	public String getSubject() {
		return subject;
	}
	
	public String getTarget() {
		return target;
	}
	
	public String getConstraint() {
		return constraint;
	}
	
	public String getActions() {
		return actions;
	}
	
	public String getStatus() {
		return status;
	}
}
