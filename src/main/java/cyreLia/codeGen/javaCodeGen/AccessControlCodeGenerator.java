/*
 * Generates access-control output from compiled policies, walking positive authorisations, then
 * negative authorisations, then each composite policy's own positive and negative authorisations.
 * Every basic policy goes through generateCode, which prints its details to standard output and
 * announces progress through the assembler. codeAssembler is dereferenced without a null check, so
 * setAssembler must be called before setCodeIterator. Both generateCode and instantiatePolicy
 * return null.
 */
package cyreLia.codeGen.javaCodeGen;

import cyreLia.compiler.codeGen.CodeAssemblerI;
import cyreLia.compiler.codeGen.CodeGeneratorI;
import cyreLia.compiler.codeGen.interfaces.NegAuthorisationI;
import cyreLia.compiler.codeGen.interfaces.NegPolActionListI;
import cyreLia.compiler.codeGen.interfaces.PosAuthActionListI;
import cyreLia.compiler.codeGen.interfaces.PosAuthorisationI;
import cyreLia.compiler.codeGen.intermediateCode.BasicPolicyICode;
import cyreLia.compiler.codeGen.intermediateCode.CompositePolicyICode;
import cyreLia.compiler.codeGen.intermediateCode.InstantiationObject;
import cyreLia.compiler.codeGen.intermediateCode.PolicyListIteratorI;
import cyreLia.compiler.codeGen.policyObjects.SubjectTarget;
import cyreLia.compiler.codeGen.policyObjects.constraints.Constraint;

public class AccessControlCodeGenerator implements CodeGeneratorI
{
    /**
     * Receives "found" and error messages for each policy during the generation passes; it stays
     * null until setAssembler is called.
     */
    private CodeAssemblerI codeAssembler;

    public AccessControlCodeGenerator()
    {
    }

    public void setAssembler(CodeAssemblerI codeAssembler)
    {
	this.codeAssembler = codeAssembler;
    }

    public int getCodeType()
    {
	return 7;
    }

    public String getName()
    {
	return "Custom AC Code Generator";
    }

    public void setCodeIterator(PolicyListIteratorI iterator)
    {
        System.out.println("AccessControlCodeGenerator Received CodeIterator");
	// The order is fixed: positive, then negative, then composite. Each authorisation pass resets
	// the iterator first, so sharing one iterator across the passes still visits every policy of
	// that kind.
	generatePosAuthCode(iterator);
        generateNegAuthCode(iterator);
        compositePolicyCode(iterator);
    }
    
    public void compositePolicyCode(PolicyListIteratorI iterator)
    {
        // getNextCompositePolicy is called until it returns null, so every composite policy is
        // handled. Each one's own iterator is walked for both kinds of authorisation.
        CompositePolicyICode icode;

        while ((icode = iterator.getNextCompositePolicy()) != null)
        {
            System.out.println("CompositePolicy Found. Type: " + icode.getType());
            System.out.println("CompositePolicy is Type: " + icode.getIsType());
            System.out.println("Name = " + icode.getName());
            System.out.println("Domain = " + icode.getDomainPath());
            
            // A composite holds its own iterator of member policies. That iterator is reset and
            // walked twice, once for each kind of authorisation.
            PolicyListIteratorI policyIterator = icode.getIterator();
	    generatePosAuthCode(policyIterator);
            generateNegAuthCode(policyIterator);
        }
    }
    
    public void generatePosAuthCode(PolicyListIteratorI iterator)
    {
	// Without the reset, a walk would begin wherever an earlier pass left the cursor. An exhausted
	// iterator would then yield nothing.
	iterator.reset();

	while (true)
	{
	    BasicPolicyICode icode = iterator.getNextPosAuth();

	    if (icode == null)
		break;

	    codeAssembler.buildMessage("Positive Authorisation policy Found: "
			     + icode.getName());
		
	    // A failure is caught per policy, so one bad policy is reported by name and the loop goes
	    // on to the next. A NullPointerException or ClassCastException inside generateCode ends up
	    // here.
	    try
	    {
		generateCode(icode);
	    }
	    catch(Exception e)
	    {
		e.printStackTrace();
		codeAssembler.buildMessage("Error in Generating code for: " 
			     + icode.getName());
	    }
	}
    }

    public void generateNegAuthCode(PolicyListIteratorI iterator)
    {
	iterator.reset();

	while (true)
	{
	    BasicPolicyICode icode = iterator.getNextNegAuth();

	    if (icode == null)
		break;

	    codeAssembler.buildMessage("Negative Authorisation policy Found: "
			     + icode.getName());
		
	    try
	    {
		generateCode(icode);
	    }
	    catch(Exception e)
	    {
		e.printStackTrace();
		codeAssembler.buildMessage("Error in Generating code for: " 
			     + icode.getName());
	    }
	}
    }
    
    public Object generateCode(BasicPolicyICode code) throws Exception
    {
	// When getIsType is false, the full policy contents are printed. When it is true, only the
	// name, domain and parameter count are printed.
	if (!code.getIsType())
	{
            System.out.println("Generating an Unnamed Type");
 	    generateUnnamedClass(code);
	}
	else
        {
            System.out.println("Generating a named Type");
	    generateNamedClass(code);
        }

        return null;
    }

    public Object instantiatePolicy(InstantiationObject io)
      throws Exception
    {
        System.out.println("\n\nINSTANTIATING ACCESS CONTROL POLICY");

        return null;
    }

    private void generateUnnamedClass(BasicPolicyICode code)
    {
        String name = "";
	String domain = "";
	SubjectTarget subject = null;
	SubjectTarget target = null;
	Constraint constraint = null;
	PosAuthActionListI posActions = null;
	NegPolActionListI negActions = null;

	name = code.getName();
	domain = code.getDomainPath();
	// These casts assume the subject, target and constraint objects are these concrete classes. A
	// mismatch throws and is reported by the calling loop as an error for this policy.
	subject = (SubjectTarget)code.getSubject();
	target = (SubjectTarget)code.getTarget();

	constraint = (Constraint)code.getConstraint();

	// 1000 = positive authorisation, 1001 = negative authorisation
	if (code.getType() == 1000)
	    posActions = ((PosAuthorisationI)code).getActions();
	else if (code.getType() == 1001)
	    negActions = ((NegAuthorisationI)code).getActions();

	// Now we have all the relevant information, so print it

	System.out.println("name = " + name);
	System.out.println("domain = " + domain);
	// Subject and target must be non-null here, unlike the constraint. A null throws before any
	// action is printed.
	System.out.println("subject = " + subject.getString());
	System.out.println("target = " + target.getString());
	if (constraint != null)
	    System.out.println("constraint = " + constraint.getString());

	// With a type other than 1000 or 1001, both action lists stay null. The output then ends at
	// "actions = " with no newline, and the next print joins that line.
	System.out.print("actions = ");
	if (posActions != null)
	    System.out.println(posActions.getString());
	else if (negActions != null)
	    System.out.println(negActions.getString());


    }

    private void generateNamedClass(BasicPolicyICode code)
    {
	int actionParamsIndex = 0;
	int constraintParamsIndex = 0;
	String message = "";
	String methodName = "";

        String packagePath = "";
	String name = "";
	String domain = "";
        
	String actionCode = "";
	String constraintCode = "";

	// Only reports the name, domain and number of formal parameters

	name = code.getName();
	domain = code.getDomainPath();

	System.out.println("name = " + name);
	System.out.println("domain = " + domain);
	
	code.getFormalParams().listIterator(0);

        // Prints only the count of formal parameters, for example 2 for a type declared with two
        // parameters. getFormalParams must not return null.
        System.out.println(code.getFormalParams().size());

    }
}
