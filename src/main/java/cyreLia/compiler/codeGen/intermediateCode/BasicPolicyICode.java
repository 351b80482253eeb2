package cyreLia.compiler.codeGen.intermediateCode;

import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;
import cyreLia.compiler.codeGen.policyObjects.SubjectTarget;
import cyreLia.compiler.codeGen.policyObjects.dse.DomainObjectPath;
import cyreLia.compiler.codeGen.policyObjects.dse.SingleDse;
import cyreLia.compiler.semantics.Entry;
import cyreLia.compiler.semantics.Symbol;
import cyreLia.compiler.semantics.objects.BasicPolicy;
import cyreLia.compiler.semantics.objects.PonderObject;
import cyreLia.compiler.semantics.objects.Role;

/**
 * This is an abstract implementation for basic policy types for intermediate code.
 * Basic policy types include: oblig, authplus, authminus and refrain.
 */

public abstract class BasicPolicyICode implements BasicPolicyI{
/* The policy object this intermediate code wraps, passed in by the child class
 */   
    private BasicPolicy policy;    
    /* holds the formal parameters of the type*/
    private LinkedList formalParams;    
/**
       * constructs a BasicPolicyCode object for the given policy.
       */
    public BasicPolicyICode(BasicPolicy assocPolicy){

	// The wrapped policy supplies the name, location, source text and the environment that
	// subject, target and constraint are read from.
	this.policy = assocPolicy;
    }
    
    /**
     * CodeIterator calls this only for policy types. Until it is called, getFormalParams returns
     * null.
     */
    public void setFormalParams(LinkedList formalParams) {
        this.formalParams = formalParams;
    }
    
    /**returns the formal parameters list */
    public LinkedList getFormalParams() {
        return formalParams;
    }
    
    public  String getName(){
	return policy.getName();
    }
    
    public String getDomainPath(){
	return policy.getLocation();
    }
    
    public boolean getIsType(){
	return policy.getIsType();
    }
  
    
    /**
     * An explicit subject entry in the policy's environment wins. Otherwise the subject domain of
     * the nearest enclosing Role is used, and null when no Role encloses the policy.
     */
    public SubjectTargetI getSubject(){
      // First check the environment for the subject entry
         Entry entry = policy.getEnv().get(Symbol.symbol("subject"));
         if (entry == null || entry.getValue() == null) {
            
                // Check if this policy is within a role
            PonderObject parent = policy.getParent();
            // Climbs through non-role containers until a Role or the top of the parent chain is
            // reached.
            while(parent != null && !(parent instanceof Role)){
               parent = parent.getParent();
            }
            if(parent != null){
                  Role role = (Role)parent;
                  return role.getSubjectDomain();
            }   
            return null;
         }
         else return (SubjectTargetI)entry.getValue();
    }
   
    
    public SubjectTargetI getTarget(){
	
   	// First check the environment for the target entry
	 Entry entry = policy.getEnv().get(Symbol.symbol("target"));
	// With no target entry, the target defaults to the root domain "/".
	if(entry == null)
	    return new SubjectTarget(new SingleDse(new DomainObjectPath("/")),false);
	else 
            return (SubjectTargetI)entry.getValue();
    }
    
    public void setSubject(SubjectTargetI s){
        
    }
    
    public void setTarget(SubjectTargetI t){
        
    }
    
    /**
     * Returns null when the policy declares no constraint.
     */
    public ConstraintI getConstraint(){
   	// First check the environment for the constraint entry
	 Entry entry = policy.getEnv().get(Symbol.symbol("constraint"));
	if(entry == null)
            return null;	    
	else 
            return (ConstraintI)entry.getValue();
    }
    
    
    public abstract  int getType();
    
    public String getSourceText(){
    	return policy.getSourceText();
    }
    
    /**sets the actual parameters for a policy*/
    public abstract void setActualParams(LinkedList actualParams);
    
    /**returns the actual parameter object at a given position*/
    public abstract Object getActualParamAt(int pos);
}
