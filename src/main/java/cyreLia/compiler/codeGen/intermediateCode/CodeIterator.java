package cyreLia.compiler.codeGen.intermediateCode;

import java.util.Enumeration;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.semantics.Entry;
import cyreLia.compiler.semantics.Symbol;
import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TypeEntry;
import cyreLia.compiler.semantics.Utils;
import cyreLia.compiler.semantics.ValueEntry;
import cyreLia.compiler.semantics.objects.AuthMinus;
import cyreLia.compiler.semantics.objects.AuthPlus;
import cyreLia.compiler.semantics.objects.CompositePolicy;
import cyreLia.compiler.semantics.objects.Obligation;
import cyreLia.compiler.semantics.objects.Refrain;
import cyreLia.compiler.semantics.objects.Role;
import cyreLia.compiler.semantics.types.AUTH_MINUS;
import cyreLia.compiler.semantics.types.AUTH_PLUS;
import cyreLia.compiler.semantics.types.DELEG_MINUS;
import cyreLia.compiler.semantics.types.DELEG_PLUS;
import cyreLia.compiler.semantics.types.GROUP;
import cyreLia.compiler.semantics.types.MSTRUCT;
import cyreLia.compiler.semantics.types.NAME;
import cyreLia.compiler.semantics.types.OBLIG;
import cyreLia.compiler.semantics.types.REFRAIN;
import cyreLia.compiler.semantics.types.REL;
import cyreLia.compiler.semantics.types.ROLE;
import cyreLia.compiler.semantics.types.Type;

/**
 * this class is an iterator for the interface code. 
 * It encapsulates interfaces to the interface code in
 * one single interface, with methods for direct querying
 * about a specific policy type.
 */  

public class CodeIterator implements PolicyListIteratorI{
    
    /**an enumeration of the keys in the table*/
    private Enumeration keysForBasicPols;
    /**
     * Two independent cursors over the same table. The basic-policy getters and every
     * getNext...Inst share keysForBasicPols, while the composite and role getters share
     * keysForCompositePols. Each getter consumes the keys it passes over, including keys of other
     * kinds. Mixing getters on one cursor therefore makes them see disjoint sets of entries, so
     * call reset() between passes.
     */
    private Enumeration keysForCompositePols;
    private Table env;
    /**
     * Type classes are looked up by name on first use and cached for all iterators. getNextInst
     * then compares them by exact class.
     */
    static Class obligClass;
    static Class refrainClass;
    static Class posAuthClass;
    static Class negAuthClass;
    static Class roleClass;
    static Class groupClass;
    static Class relClass;
    static Class mstructClass;
    
    /**
     * Both cursors start at the first key, in whatever order Table.keys() yields.
     */
    public CodeIterator(Table initEnv){
	this.env = initEnv;
	keysForBasicPols = env.keys();	
	keysForCompositePols = env.keys();      
    }
    
    
    /**Initializes the keys to an enumeration of the symbol table*/
    public void reset(){
	keysForBasicPols = env.keys();	
	keysForCompositePols = env.keys();
    }
    
    /**
     * Returns a reference to the next positive authorisation to the 
     * client.This works similar to the hasMoreElements method for enumerations.
     * If there are no more authorisations defined,return a reference to null.
     */
    public PosAuthorisationICode getNextPosAuth(){
        PosAuthorisationICode iter = null;
	AuthPlus posPolObj=null;
        Symbol currKey;
        boolean found = false;
        Entry entry=null;
        // Non-matching keys are consumed here too and are not seen again until reset().
        while(keysForBasicPols.hasMoreElements()){
            currKey = (Symbol)keysForBasicPols.nextElement();
            entry = env.get(currKey);
            // Keys whose entry is null are skipped.
            if(entry != null) {
                if(entry.getType() instanceof AUTH_PLUS){
                    posPolObj = (AuthPlus)entry.getValue();
                    found=true;
                    break;
                }
            }
        }
        if(found){
            iter = new PosAuthorisationICode(posPolObj);
            // Only type definitions carry formal parameters, and their entry is then a TypeEntry.
            if(posPolObj.getIsType()){
                TypeEntry te = (TypeEntry)entry;
                iter.setFormalParams(te.getFormalParams());
                Utils.debugPrintln("Formal Params = "+te.getFormalParams());
            }
        }
        
        // Null once the cursor is exhausted, and on every later call until reset().
        return iter;
    }
    
    
    /**
     * Returns a reference to the next negative authorisation to the 
     * client.
     * If there are no more authorisations defined,return a reference to null.
     */
    public NegAuthorisationICode getNextNegAuth(){
        NegAuthorisationICode iter = null;
        AuthMinus negPolObj=null;
        Symbol currKey;
        boolean found = false;
        Entry entry=null;
        // Same scan as getNextPosAuth, matching AUTH_MINUS entries on the shared basic-policy
        // cursor.
        while(keysForBasicPols.hasMoreElements()){
            currKey = (Symbol)keysForBasicPols.nextElement();
            entry = env.get(currKey);
            if(entry != null){
            	
                if(entry.getType() instanceof AUTH_MINUS){
                    negPolObj = (AuthMinus)entry.getValue();
                    found=true;
                    break;
                }
            }
        }
        if(found){
            iter = new NegAuthorisationICode(negPolObj);	    
            if(negPolObj.getIsType()){
                TypeEntry te = (TypeEntry)entry;
                iter.setFormalParams(te.getFormalParams());
                Utils.debugPrintln("Formal Params = "+te.getFormalParams());
            }
        }
        return iter;
    }
    
    
    /**
     * Returns a reference to the next refrain to the 
     * client. 
     * If there are no more refrain types defined, return a reference to null.
     */
    public RefrainICode getNextRefrain(){
        RefrainICode iter = null;
	Refrain iterObj=null;
        Symbol currKey;
        boolean found = false;
        Entry entry=null;
	
        // Same scan as getNextPosAuth, matching REFRAIN entries.
        while(keysForBasicPols.hasMoreElements()){
            currKey = (Symbol)keysForBasicPols.nextElement();
            entry = env.get(currKey);
            if(entry != null) {
                if(entry.getType() instanceof REFRAIN){
                    iterObj = (Refrain)entry.getValue();
                    found=true;
                    break;
                }
            }
        }
        if(found){
            iter = new RefrainICode(iterObj);
            if(iterObj.getIsType()){
                TypeEntry te = (TypeEntry)entry;
                iter.setFormalParams(te.getFormalParams());
                Utils.debugPrintln("Formal Params = "+te.getFormalParams());
            }
        }
        return iter;
    }
    
    /**
     * Returns a reference to the next obligation to the 
     * client.
     * If there are no more obligations defined,return a reference to null.
     */
    public ObligationICode getNextOblig(){
        ObligationICode iter = null;
	Obligation iterObj=null;
        Symbol currKey;
        boolean found = false;
        Entry entry=null;
        // Same scan as getNextPosAuth, matching OBLIG entries.
        while(keysForBasicPols.hasMoreElements()){
            currKey = (Symbol)keysForBasicPols.nextElement();
            entry = env.get(currKey);
            if(entry != null) {
                if(entry.getType() instanceof OBLIG){
                    iterObj = (Obligation)entry.getValue();
                    found=true;
                    break;
                }
            }
        }
        if(found){
            iter = new ObligationICode(iterObj);
            if(iterObj.getIsType()){
                TypeEntry te = (TypeEntry)entry;
                iter.setFormalParams(te.getFormalParams());
                Utils.debugPrintln("Formal Params = "+te.getFormalParams());
            }        
        }
        return iter;
    }
    
    /**
     * returns the next obligation instantiation.
     */
    
    public InstantiationObjectI getNextObligInst(){
    	// The class is resolved on first use and kept in the static field. The other instantiation
    	// getters follow the same pattern.
    	if (obligClass == null)
    		obligClass = classForName("cyreLia.compiler.semantics.types.OBLIG");
    	return getNextInst(obligClass);
    }
    
    /**returns the next refrain instantiation*/
    public InstantiationObjectI getNextRefrainInst(){
    	if (refrainClass == null)
    		refrainClass = classForName("cyreLia.compiler.semantics.types.REFRAIN");
    	return getNextInst(refrainClass);
    }
    
    /**returns the next positive authorisation instantiation*/
    public InstantiationObjectI getNextPosAuthInst(){
    	if (posAuthClass == null)
    		posAuthClass = classForName("cyreLia.compiler.semantics.types.AUTH_PLUS");
    	return getNextInst(posAuthClass);
    }
    
    /**returns the next  negative authorisation instantiation*/
    public InstantiationObjectI getNextNegAuthInst(){
    	  	if (negAuthClass == null)
    		negAuthClass = classForName("cyreLia.compiler.semantics.types.AUTH_MINUS");
    	return getNextInst(negAuthClass);    	
    }
    
    /**
     * Returns a reference to the next composite policy  to the  client.
     * In this implementation, this method is used for group, role, rel and mstruct objects.
     * If there are no more composite types defined, return a reference to null.
     */
    public CompositePolicyICode getNextCompositePolicy(){
        CompositePolicyICode iter = null;
	Object iterObj=null;
        Symbol currKey;
        boolean found = false;
        // Runs on the composite cursor, so it leaves the basic-policy getters undisturbed.
        while(keysForCompositePols.hasMoreElements()){
            currKey = (Symbol)keysForCompositePols.nextElement();
            Entry entry = env.get(currKey);
            if(entry == null){
            	continue;
            }
            if(entry.getType() instanceof GROUP) {
                iterObj = entry.getValue();
                // Composite codes match getNameType: group 2000, role 2001, rel 2002, mstruct
                // 2003.
                iter = new CompositePolicyICode((CompositePolicy)iterObj,2000);
                found=true;
                break;
            }
            else if(entry.getType() instanceof ROLE) {
                iterObj = entry.getValue();
                iter = new RoleICode((Role)iterObj);
                found=true;
                break;
            }
            else if(entry.getType() instanceof REL) {
                iterObj = entry.getValue();
                iter = new CompositePolicyICode((CompositePolicy)iterObj,2002);
                found=true;
                break;
            }
            else if(entry.getType() instanceof MSTRUCT) {
                iterObj = entry.getValue();
                iter = new CompositePolicyICode((CompositePolicy)iterObj,2003);
                found=true;
                break;
            }
        }
        return iter;
    }
    
    /**
     * Returns a reference to the next role to the client.
     * If there are no more roles defined, return a reference to null.
     */
    public  RoleICode getNextRole(){
        RoleICode iter = null;
	Object iterObj=null;
        Symbol currKey;
        boolean found = false;
        // Shares keysForCompositePols with getNextCompositePolicy, so a role consumed there is not
        // returned here.
        while(keysForCompositePols.hasMoreElements()){
            currKey = (Symbol)keysForCompositePols.nextElement();
            Entry entry = env.get(currKey);
            if(entry != null) {
                if(entry.getType() instanceof ROLE) {
                	iterObj = entry.getValue();
                    iter = new RoleICode((Role)iterObj);
                    break;
                }
            }
        }
        return iter;
    }
    
    
    /**returns the next role instantiation*/
    public InstantiationObjectI getNextRoleInst(){
    	if (roleClass == null)
    		roleClass = classForName("cyreLia.compiler.semantics.types.ROLE");
    	return getNextInst(roleClass);
    }
    
    /**returns the next group instantiation*/
    public InstantiationObjectI getNextGroupInst(){
    	if (groupClass == null)
    		groupClass = classForName("cyreLia.compiler.semantics.types.GROUP");
    	return getNextInst(groupClass);    	
    }
    
     /**returns the next relations instantiation*/
    public InstantiationObjectI getNextRelInst(){
    	if (relClass == null)
    		relClass = classForName("cyreLia.compiler.semantics.types.REL");
    	return getNextInst(relClass);
    }
    
     /**returns the next mstruct instantiation*/
    public InstantiationObjectI getNextMstructInst(){
    	if (mstructClass == null)
    		mstructClass = classForName("cyreLia.compiler.semantics.types.MSTRUCT");
    	return getNextInst(mstructClass);
    }


  /**
   * Finds the next entry typed NAME whose actual() type has exactly the class instType. The
   * comparison is by class identity, so subclasses do not match.
   */
  private InstantiationObjectI getNextInst(Class instType){
   		InstantiationObject inst=null;
        Symbol currKey=null;
        boolean found = false;
        Entry entry=null;
        NAME type=null;
        

        // Consumes the basic-policy cursor, so this shares its keys with getNextPosAuth,
        // getNextOblig and the other basic getters.
        while(keysForBasicPols.hasMoreElements()){
            currKey = (Symbol)keysForBasicPols.nextElement();
            entry = env.get(currKey);
            if(entry != null){
            	if (entry.getType() instanceof NAME){
            		if (entry.getType().actual().getClass() == instType){
            			type = (NAME)entry.getType();
            			found=true;
            			break;
            		}	
            	}
            }
        }
        if(found){
        	// Instantiation entries are ValueEntry. The symbol becomes the instance name, and the
        	// NAME type supplies the type name and type domain.
        	ValueEntry valEntry = (ValueEntry)entry;
        	int instType1 = getNameType(type); //get the type of the instantiation
        	inst = new InstantiationObject(currKey.toString(),valEntry.getLocation(),
        			   type.getName().toString(), 		   
						type.getDomain(), valEntry.getActualParams(), valEntry.getSourceText(),instType1);
			inst.setSubjectDomain(valEntry.getSubjectDomain());       		
            
        }
        return inst;
  }
  
  /**
   * Maps the resolved type to the integer codes used by getType: 1000 to 1005 for basic kinds and
   * 2000 to 2003 for composites. Any other type gives -1.
   */
  private int getNameType(NAME name){
  	int res = -1 ;	//default
  	Type type = name.actual();
  	if(type instanceof OBLIG)
  		res = BasicPolicyI.OBLIG;
  	else if (type instanceof AUTH_PLUS)
  		res = BasicPolicyI.AUTH_PLUS;
  	else if (type instanceof AUTH_MINUS)
  		res = BasicPolicyI.AUTH_MINUS;
  	else if (type instanceof REFRAIN)
  		res = BasicPolicyI.REFRAIN;
  	else if (type instanceof DELEG_PLUS)
  		res = BasicPolicyI.DELEG_PLUS;
  	else if (type instanceof DELEG_MINUS)
  		res = BasicPolicyI.DELEG_MINUS;        		        	
        	        		
   	else if (type instanceof GROUP)
   		res = 2000;
   	else if (type instanceof ROLE)
   		res = 2001;
   	else if (type instanceof REL)
   		res = 2002;
   	else if (type instanceof MSTRUCT)
   		res = 2003;        		        	  		
  	
  	return res;
  }
  
  
  /**
   * Rethrows a missing class as NoClassDefFoundError, an Error that callers need not declare, and
   * keeps the original message.
   */
  static Class classForName(String className) {
	try {
		return Class.forName(className);
	}
	catch(ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}      
}
