package quaviLin.policyService;

import java.io.Serializable;
import java.lang.reflect.Constructor;

import quaviLin.PolicyClassLoader;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.dse.CompositeDseI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;
import cyreLia.compiler.codeGen.interfaces.dse.ParameterIdentDseI;
import cyreLia.compiler.codeGen.policyObjects.SubjectTarget;
import cyreLia.compiler.codeGen.policyObjects.dse.CompositeDse;
import cyreLia.compiler.semantics.objects.ParameterIdent;

public class PolicyEntryInst   	extends PolicyEntry
								implements Serializable {
                                
    private Object [] actualParams;
	private String typeName;
	private String typePath;
    
	public PolicyEntryInst(	String name, String domain, int type, 
    						Object [] actualParams,
							String typeName, String typePath) {
        super( name, domain, type);

		int plength;
		if (actualParams == null)
			plength = 0;
		else
			plength = actualParams.length;
		
		// the first parameter is always the name of the policy
		// this is required to instantiate the class
		this.actualParams = new Object[plength + 1];
		this.actualParams[0] = name;
		
		for (int i=0; i<plength; i++) {
			System.out.println("actual param: " + actualParams[i]);
            this.actualParams[i + 1] = actualParams[i];
        }
		this.typeName = typeName;
		this.typePath = typePath;
	}
	
	
    public String getTypeName() {
		// if the typeName is equal to the name then there is no typeName
		if (name.equals(typeName))
			return "";
			
        return this.typeName;
    }

    public String getTypePath() {
        return typePath;
    }
	
    public boolean getIsType() {
        return false;
    }

    /* 
	The instantiation is done in two steps: first the policy is instantiated from the 
	constructor method in the target class, second, the parameters of the policy are modified in 
	order for it to refer to the right objects in the Ponder application.
    */
    public BasicPolicyI getPolicyObject() throws Exception {
		System.out.println( "PolicyEntryInst::getPolicyObject" );
        Object targetObj = null;
		PolicyClassLoader r = new PolicyClassLoader();

		// set the class values into the classloader
		// the class name is the type name
		r.setValues(typeName, javaBytes, 0, javaBytes.length);
		Class myClass = r.loadClass(typeName);
                    
        // instantiates the object from the constructor method
		BasicPolicyI pobj;
        // uses a constructor if necessary
		if (!name.equalsIgnoreCase(typeName)) {
			// uses a constructor in the class only if the name is not equal to the type name
			// if the name is equal to the typeName then the class was not
			// declared as a parameterised type and therefore does not supply any constructors
            int length = this.actualParams.length;
			for (int i=0; i<length; i++) {
				System.out.println(">>>>actual param: " + actualParams[i]);
			}
			Constructor cobj = myClass.getConstructors()[0];
			System.out.println(">>Constructor = " + cobj.toString());
			try {
				pobj = (BasicPolicyI) cobj.newInstance(actualParams);
			} catch (Exception e){
				System.out.println("Instantiation failed");
				System.out.println(e);
				throw new Exception();
			}
		} else {
			try {
				pobj = (BasicPolicyI) myClass.newInstance();
			} catch (Exception e){
				System.out.println("Instantiation failed");
				e.printStackTrace();
				throw new Exception();
			}
		}
        
        // ========== Modifications done on the instantiated object ===========
        // Modify the object so it refers to the real objects
        return this.replaceFormalParams((BasicPolicyI)pobj);
    }
    
    /**
     * It is necessary to modify the policy in order to refer to the real objects (parameters asociated to instantiation)
     * instead of the formal parameters refered by the policy
     */
    private BasicPolicyI replaceFormalParams( BasicPolicyI polObj) {
        // Do the job in steps...
        // Modify the subject domain scope expressions if necessary
        DomainScopeExprI newSubDomain = this.replaceParamsInDse( polObj.getSubject().getDomainScopeExpression(), polObj);
        polObj.setSubject( new SubjectTarget( newSubDomain, true));
        // Modify the target domain scope expressions if necessary
        DomainScopeExprI newTargetDomain = this.replaceParamsInDse( polObj.getTarget().getDomainScopeExpression(), polObj);
        polObj.setTarget( new SubjectTarget( newTargetDomain, true));
        
        return polObj;
    }
    
    /**
     * Instantiates the formal parameters of the domain scope expressions
     */
    private DomainScopeExprI replaceParamsInDse( DomainScopeExprI dse, BasicPolicyI polObj) {
        // 1000 marks a composite domain scope expression
        if (dse.getType() != 1000) {
            return this.replaceParamsInSingleDse( dse, polObj);
        } else {            
            DomainScopeExprI left = this.replaceParamsInDse( ((CompositeDseI)dse).getLeftDse(), polObj);
            DomainScopeExprI right = this.replaceParamsInDse( ((CompositeDseI)dse).getRightDse(), polObj);
            return new CompositeDse( ((CompositeDseI)dse).getDseOp(), left, right);
        }
    }
    
    /**
     * When the domain scope expression works on singular domain of a class
     */
    private DomainScopeExprI replaceParamsInSingleDse( DomainScopeExprI dse, BasicPolicyI polObj) {
        // 1004 marks a parameter identifier domain scope expression
        if (dse.getType() == 1004) {
            ParameterIdent p = ((ParameterIdentDseI)dse).getParameterIdent();
            p.getType();
            int paramPos = p.getPosition();
            
            Object realParam = polObj.getActualParamAt( paramPos);
            if (!(realParam instanceof SubjectTargetI))
                return dse;
            else
                // return the real domain involved in the instantiation
                return ((SubjectTargetI)realParam).getDomainScopeExpression();
        } else {
            return dse;
        }
    }
}
