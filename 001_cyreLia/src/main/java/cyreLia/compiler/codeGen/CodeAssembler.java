package cyreLia.compiler.codeGen;

import java.util.Enumeration;
import java.util.Hashtable;

import quaviLin.policyService.LocalPolicyService;
import quaviLin.policyService.LocalPolicyServiceI;
import quaviLin.policyService.PolicyEntry;
import quaviLin.policyService.PolicyEntryInst;
import quaviLin.policyService.PolicyEntryType;

import cyreLia.codeGen.javaCodeGen.JavaCodeGenerator;
import cyreLia.compiler.codeGen.intermediateCode.BasicPolicyICode;
import cyreLia.compiler.codeGen.intermediateCode.InstantiationObjectI;
import cyreLia.compiler.codeGen.intermediateCode.PolicyListIteratorI;

/**
 * Drives the registered code generators for one compiler and stores generated Java code as policy
 * entries in a policy service it owns.
 */
public class CodeAssembler implements CodeAssemblerI {

    //the cyrelia.compiler associated with this Code Assembler
    private cyreLia.compiler.Compiler compiler;

    //contains CodeGeneratorI objects
    //an association of code generator type -> code generator
    private Hashtable codeGenerators;

    //the javaCodeGen
    private JavaCodeGenerator javaCodeGen;

    //local copy of the local policy service
    private LocalPolicyServiceI localPolicyService;

    //constructor
    public CodeAssembler(cyreLia.compiler.Compiler compiler) {
	this.compiler = compiler;
	this.codeGenerators = new Hashtable();

	// Each assembler creates its own policy service instance, so all policies it stores go into
	// that instance.
	this.localPolicyService = new LocalPolicyService();
    }

    // ----------------------------------------------------------------------------
    //adds CodeGeneratorI object to cyrelia.compiler
    //together with the type of code that it deals with
    public void setCodeGenerators(Hashtable codeGenerators) {
	// A new table is built, so later changes to the caller's table do not alter the registered
	// generators; every value must be a CodeGeneratorI or the cast throws ClassCastException.
	this.codeGenerators = new Hashtable();

	//need to also set the assembler
	Enumeration e = codeGenerators.keys();
	while (e.hasMoreElements()) {
	    Object key = e.nextElement();
	    CodeGeneratorI theGen = (CodeGeneratorI)codeGenerators.get(key);
	    this.codeGenerators.put(key, theGen);
	    // Each generator is linked back to this assembler so it can pass generated code and
	    // messages back through it.
	    theGen.setAssembler(this);
	}
    }
    // ----------------------------------------------------------------------------
    //adds CodeGeneratorI object to cyrelia.compiler
    //together with the type of code that it deals with
    public void addCodeGenerator(CodeGeneratorI codeGenerator, int type) {
	// The type is the Integer key, so adding a second generator with the same type replaces the
	// first.
	codeGenerators.put(new Integer(type), codeGenerator);
	//need to also set the assembler
	codeGenerator.setAssembler(this);
    }
    // ----------------------------------------------------------------------------
    //returns the codeGenerators Hashtable that contains all Code Generators
    public Hashtable getCodeGenerators() {
	// This is the live table, not a copy; changes made through it affect later code generation.
	return this.codeGenerators;
    }
    // ----------------------------------------------------------------------------
    //starts the cyrelia.compiler iterating through the policy list
    public void generateCode(PolicyListIteratorI policyList) {
	cyreLia.compiler.semantics.Utils.debugPrintln("\nStarting Code Generation");

	// With no generators the user is told nothing was generated, and CodeGenException, being
	// unchecked, goes straight up to the caller.
	if (codeGenerators.size()==0) {
	    compiler.infoMessage("No Code Generated");
	    throw new CodeGenException(" No Code Generator Set");
	}

	//copy the selected CodeGenerators
	Hashtable codeGens = new Hashtable();
	Enumeration e = codeGenerators.keys();
	while (e.hasMoreElements()) {
	    Object key = e.nextElement();
	    CodeGeneratorI
		theGen = (CodeGeneratorI)codeGenerators.get(key);
	    codeGens.put(key,theGen);

	    //set code Iterator
	    theGen.setCodeIterator(policyList);
	}
    }
    // ----------------------------------------------------------------------------
    //store a policy
    private void storeInDirectory(String policyName,
				  String domainString, int policyType,
				  byte[] codeBytes,
				  String sourceText,
				  boolean isType,
				  Object[] actualParameters,
				  String typeName, String typeDomain) {
	cyreLia.compiler.semantics.Utils.debugPrintln("Store: " + policyName + " - sourceText: " + sourceText);

	//policy entry to place in service
	PolicyEntry policyEntry = null;

	//two options for storing a new policy type
	if (isType) {
	    //create PolicyEntryType object
	    policyEntry =
		new PolicyEntryType(policyName, domainString, policyType);

	}
	else {
	    //creare PolicyEntryInstance object
	    policyEntry =
		new PolicyEntryInst(policyName, domainString, policyType,
				    actualParameters, typeName, typeDomain);
	}

	policyEntry.setJavaBytes(codeBytes);
	policyEntry.setSourceText(sourceText);

	//policy name is key
	try {
	    // A failed store is only reported and its stack trace printed; it is not rethrown, so
	    // compilation goes on.
	    localPolicyService.storePolicy(policyEntry, policyName, domainString);
	    compiler.buildMessage("Storing in Directory Service done");
	}
	catch (Exception e) {
	    //catch any exceptions
	    compiler.buildMessage("Policy Entry could not be Stored in the Directory");
	    e.printStackTrace();
	}
    }
    // ----------------------------------------------------------------------------
    public void setJavaCode(byte[] code, BasicPolicyICode policy) {
	// Storing depends on the compiler's code-store option; when it is off only a message is
	// issued.
	if (compiler.getCodeStoreEnabled()) {
	    //actually store the policy
	    compiler.buildMessage("Storing in Directory Service...");
	    // A policy is stored with no actual parameters, its own name as type name and an empty
	    // type domain; getIsType chooses type or instance entry.
	    storeInDirectory(policy.getName(), policy.getDomainPath(),
			     policy.getType(), code, policy.getSourceText(),
			     policy.getIsType(), null, policy.getName(), "");
	}
	else {
	    compiler.buildMessage("Code Storing is not checked - Not storing in Directory Service: "+policy.getName());
	}
    }
    // ----------------------------------------------------------------------------
    public void setJavaCode(byte[] code, Object[] actualParameters, InstantiationObjectI instantiation) {
	if (compiler.getCodeStoreEnabled()) {
	    //actually store the policy
	    compiler.buildMessage("Storing in Directory Service...");

	    // An instantiation is always stored as an instance entry that records its actual
	    // parameters and the name and path of its type.
	    storeInDirectory(instantiation.getName(),instantiation.getDomainPath(),
			     instantiation.getType(), code, instantiation.getSourceText(),
			     false, actualParameters, instantiation.getTypeName(),
			     instantiation.getTypePath());
	}
	else {
	    compiler.buildMessage("Code Storing is not checked - Not storing in Directory Service: "+instantiation.getName());
	}
    }
    // ----------------------------------------------------------------------------
    //prints the generated C or XML code for the policy
    public void setAlternateCode(Object code, BasicPolicyICode policy, int type) {
	// Non-Java output is only printed to debug output; type is ignored and code must not be null.
	cyreLia.compiler.semantics.Utils.debugPrintln("Code Generated: \n"+ code.toString());
    }
    // ----------------------------------------------------------------------------
    //prints the generated C or XML code for the instance
    public void setAlternateCode(Object code, InstantiationObjectI instantiation, int type) {
	cyreLia.compiler.semantics.Utils.debugPrintln("Code Generated: \n"+ code.toString());
    }
    // ----------------------------------------------------------------------------
    //sets the actual string of generated code
    public void setCodeText(String theString, int type) {
	// type is ignored; the compiler keeps whatever string was set last.
	compiler.setCode(theString);
    }
    // ----------------------------------------------------------------------------
    public void infoMessage(String message) {
	compiler.infoMessage(message);
    }
    public void warningMessage(String message) {
	compiler.warningMessage(message);
    }
    public void errorMessage(String message) {
	compiler.errorMessage(message);
    }
    public void buildMessage(String message) {
	compiler.buildMessage(message);
    }
}
