package cyreLia.compiler.codeGen;

import java.util.Enumeration;
import java.util.Hashtable;

import quaviLin.policyService.CompositePolicyEntry;
import quaviLin.policyService.CompositePolicyInst;
import quaviLin.policyService.CompositePolicyType;
import quaviLin.policyService.LocalPolicyService;
import quaviLin.policyService.LocalPolicyServiceI;
import quaviLin.policyService.PolicyEntry;
import quaviLin.policyService.PolicyEntryInst;
import quaviLin.policyService.PolicyEntryType;

import cyreLia.codeGen.javaCodeGen.JavaCodeGenerator;
import cyreLia.compiler.codeGen.interfaces.InstantiationsListI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.TypesListI;
import cyreLia.compiler.codeGen.intermediateCode.BasicPolicyICode;
import cyreLia.compiler.codeGen.intermediateCode.InstantiationObjectI;
import cyreLia.compiler.codeGen.intermediateCode.PolicyListIteratorI;

/**
 * This class acts as a central assembler of code text.
 * The CodeGenerator Modules call this interface.
 * to insert the allocated code. This is the only interface
 * to the Compilers state. Hence it provides access to
 * various state variables in compiler.
 */

public class CodeAssembler implements CodeAssemblerI {

    private cyreLia.compiler.Compiler compiler; // Current Compiler
    /**
     * Keyed by Integer code type. Every generator stored here has had setAssembler called with
     * this assembler.
     */
    private Hashtable codeGenerators; // List of code Generators
    private JavaCodeGenerator javaCodeGen;
    /**
     * One local policy service per assembler, created in the constructor and used for every
     * directory store below.
     */
    private LocalPolicyServiceI localPolicyService;

    public CodeAssembler(cyreLia.compiler.Compiler compiler) {
		this.compiler = compiler;
		this.codeGenerators = new Hashtable();
		this.localPolicyService = new LocalPolicyService();
    }

    // Add Multiple Code Generators
    public void setCodeGenerators(Hashtable codeGenerators){
    	// Fills a new table instead of keeping the caller's, so later changes to the argument do
    	// not reach this assembler. Each generator is also bound to this assembler.
    	this.codeGenerators = new Hashtable();
    	Enumeration keys = codeGenerators.keys();
    	while (keys.hasMoreElements()){
    		Object obj = keys.nextElement();
    		CodeGeneratorI codeGen = (CodeGeneratorI) codeGenerators.get(obj);
    		this.codeGenerators.put(obj, codeGen);
    		codeGen.setAssembler(this);
    	}
    }

    // Add a single Code Generator
    public void addCodeGenerator(CodeGeneratorI codeGen,int codeType) {
		// A second generator with the same code type replaces the first in the table, but the
		// first one keeps its link to this assembler.
		codeGenerators.put(new Integer(codeType),codeGen);
		codeGen.setAssembler(this);
    }

    // Get Code Generator List
    public Hashtable getCodeGenerators() {
    	// Returns the live table, not a copy, so changes made by callers affect the generators in
    	// use.
    	return codeGenerators;
    }

    // Wrapper for getOfflineCompile()
    public boolean getOfflineCompile() {
		return compiler.getOfflineCompile();
    }

    // Wrapper for getCodeStoreEnabled()
    public boolean getCodeStoreEnabled() {
		return compiler.getCodeStoreEnabled();
    }

    // Checks for Code Generator
    public void generateCode(PolicyListIteratorI iter) {
    	cyreLia.compiler.semantics.Utils.debugPrintln("\nStarting Code Generation");

    	// With no generators there is nothing to run. This exception is thrown without a throws
    	// clause, so callers are not forced to catch it.
    	if (codeGenerators.size() == 0) {
    		compiler.infoMessage("No Code Generated");
    		throw new CodeGenException(" No Code Generator Set");
   		}
   		// Compute what codeTypes are to be generated
   		Hashtable codeGens = new Hashtable();
   		Enumeration generators = codeGenerators.keys();
   		while (generators.hasMoreElements()) {
   			Object obj = generators.nextElement();
			CodeGeneratorI codeGen = (CodeGeneratorI) codeGenerators.get(obj);
			codeGens.put(obj, codeGen);
			// Every generator receives the same iterator object.
			codeGen.setCodeIterator(iter);
		}
    }

    /**
     * storeInDirectory stores the policy in the Directory Server.
     * @param name - Name of the Policy
     * @param domainPath - Domain path of the Policy
     * @param actualType - Type of the Policy
     * @param byteCode - Java Byte Code Representation of the Policy
     * @param sourceText - Source code of the policy
     * @param isType - Whether it is a Type or an instance
     * @param instArgs - Instantiation arguments for first instantiation
     * @param instanceOf - Name of the policy type this instantiates from
     * @param instanceOfDom - Domain Path of the policy type this instantiates from
     */
    private void storeInDirectory(String name, String domainPath,
			int actualType, byte[] byteCode, String sourceText, boolean isType,
			Object[] instArgs, String instanceOf, String instanceOfDom){

		cyreLia.compiler.semantics.Utils.debugPrintln("Store: "+name+" - sourceText: "+sourceText);

		PolicyEntry entry = null;

		// isType selects the entry class. A type entry carries only the name, path and type. An
		// instance entry also records its arguments and the type it comes from.
		if (isType) { // If a Type Entry
		entry = new PolicyEntryType(name, domainPath, actualType);
		} else { // If an Instance Entry
		entry = new PolicyEntryInst(name, domainPath, actualType, instArgs,
			instanceOf, instanceOfDom);
		}

		entry.setJavaBytes(byteCode);
		entry.setSourceText(sourceText);

		// A failed store is reported and its stack trace printed, but it is not rethrown, so
		// compilation carries on. The composite entry methods below rethrow instead.
		try {
			localPolicyService.storePolicy(entry, name, domainPath);
			compiler.buildMessage("Storing in Directory Service done");
		} catch (Exception e) {
			compiler.buildMessage(
				"Policy Entry could not be Stored in the Directory");
			e.printStackTrace();
		}
    }

    /**
     * setJavaCode is called from the Code Generators to set the
     * byte array of Java code.
     * @param generated - Java Byte Array
     * @param preAnalysed - Basic Policy ICode
     */
    public void setJavaCode(byte[] generated, BasicPolicyICode preAnalysed){
        /**
         * Store the Java Code in the Directory. Do not compile
         * As part of the Compilation Process
         */

        // If Storing into a Directory
	if ( compiler.getCodeStoreEnabled() ) {
	    compiler.buildMessage("Storing in Directory Service...");
	    storeInDirectory(preAnalysed.getName(),
			 preAnalysed.getDomainPath(),
			 preAnalysed.getType(),
			 generated,
			 preAnalysed.getSourceText(),
			 preAnalysed.getIsType(),
			 (Object[])null, preAnalysed.getName(), "");
	} else {
	    compiler.buildMessage(
       "Code Storing is not checked - Not storing in Directory Service: " +
		 preAnalysed.getName());
	}
    }

    /**
     * setJavaCode is called from the Code Generators to set the
     * byte array of Java code when it is an Instantiation of an
     * existing Policy
     * @param generated - Java Byte Array
     * @param instArgs - Arguments to the Instantiation statement
     * @param instObj - Instantiation object of the Instance
     */
    public void setJavaCode(byte[] generated, Object[] instArgs, InstantiationObjectI instObj){

	/**
	 * Store the Java Code in the Directory. Do not compile
	 * As part of the Compilation Process
	 */

	// If Storing into a Directory
	if ( compiler.getCodeStoreEnabled() ) {
	    compiler.buildMessage("Storing in Directory Service...");
	    // Always stored as an instance entry, recording the name and path of the type it
	    // instantiates.
	    storeInDirectory(instObj.getName(),
			     instObj.getDomainPath(),
			     instObj.getType(),
			     generated,
			     instObj.getSourceText(),
			     false,
			     instArgs, instObj.getTypeName(), instObj.getTypePath());
	} else {
	    compiler.buildMessage(
            "Code Storing is not checked - Not storing in Directory Service: "+
		 instObj.getName());
	}
    }

    /**
     * setAlternateCode is called when other code IDs are supported.
     * @param generated - Generated code
     * @param preAnalysed - Basic Policy ICode
     * @param codeType - code Type Index
     */
    public void setAlternateCode(Object generated, BasicPolicyICode preAnalysed, int codeType){
        // Other code types are only printed for debugging and never stored. codeType is not used.
        cyreLia.compiler.semantics.Utils.debugPrintln("Code Generated: \n"+generated.toString());
    }

    /**
     * setAlternateCode is called when other code IDs are supported.
     * @param generated - Generated code
     * @param instObj - Instantiation object of the Instance
     * @param codeType - code Type Index
     */
    public void setAlternateCode(Object generated, InstantiationObjectI instObj, int codeType){
        cyreLia.compiler.semantics.Utils.debugPrintln("Code Generated: \n"+generated.toString());
    }

    /**
     * Set Code Text for Java Code
     * @param code - Code String
     * @param codeType - code Type Index
     */
    public void setCodeText(String code,int codeType){
        // codeType is ignored, so the text reaches the compiler whichever generator produced it.
        compiler.setCode(code);
    }

    /**
     * It creates a CompositePolicyInst in the Directory.
     * @param domainPath - Domain Path of the Composite Policy
     * @param name       - Name of the Composite Policy
     * @param actualType - Actual type of the Composite Policy
     * @param targets - Targets of the Composite Policy
     * @param sourceText - Source code of the policy
     * @exception Exception if there is an exception.
     */
    public void createCompPolInst(String domainPath, String name, int actualType,
				  SubjectTargetI targets, String sourceText)
	throws Exception {

		// When code storing is off, nothing is created and no exception is thrown; only a message
		// is logged.
		if ( compiler.getCodeStoreEnabled() ) {

		try {
			compiler.buildMessage("Creating an Entry for: "+name+" in: "+domainPath);
			CompositePolicyEntry compPol = new CompositePolicyInst(name,domainPath, actualType, targets);
			compPol.setSourceText(sourceText);
			// false marks an instance entry; createCompPolType passes true for a type entry.
			localPolicyService.createCompPolEntry(domainPath, name,
						  actualType, false, compPol);
		}
		catch (Exception e){
			compiler.buildMessage("Composite Policy Instance Entry could not be created");
			e.printStackTrace();
			throw e;
		}

		} else {
			compiler.buildMessage(
            "Code Storing is not checked - Not storing in Directory Service: "+
				name);
		}
    }

    /**
     * It creates a CompositePolicyType in the Directory.
     * @param domainPath - Domain Path of the Composite Policy Type
     * @param name       - Name of the Composite Policy Type
     * @param actualType - Actual type of the Composite Policy Type
     * @param instances  - Instances of the Composite Policy Type
     * @param types      - Types of the Composite Policy Type
     * @param sourceText - Source code of the policy
     * @exception Exception if there is an exception.
     */
    public void createCompPolType(String domainPath, String name, int actualType,
				  InstantiationsListI instances, TypesListI types, String sourceText)
	throws Exception {

        // If Storing into a Directory
	if ( compiler.getCodeStoreEnabled() ) {

	    try {
		compiler.buildMessage("Creating an Entry for: "+name+" in: "+domainPath);
		CompositePolicyEntry compPol = new CompositePolicyType(name,domainPath, actualType,
						     types, instances);
		compPol.setSourceText(sourceText);
		localPolicyService.createCompPolEntry(domainPath, name,
						  actualType, true, compPol);

	    }
	    catch (Exception e){
		compiler.buildMessage("Composite Policy Type Entry could not be created");
		e.printStackTrace();
		throw e;
	    }

	} else {
	    compiler.buildMessage(
            "Code Storing is not checked - Not storing in Directory Service: "+
		name);
	}
    }

    /**
     * It instantiates an existing CompositePolicy in the Directory.
     * @param instance - The instance of the Composite Policy
     * @param targets - Targets of the Composite Policy Instance
     * @param sourceText - Source code of the policy
     * @exception Exception if there is an exception.
     */
    public void instantiateCompPol(InstantiationObjectI instance,
				   SubjectTargetI targets, String sourceText)
	throws Exception {

	String instName = instance.getName();
	String domainPath = instance.getDomainPath();
	String typeName = instance.getTypeName();
	String typePath = instance.getTypePath();

	// If Storing into a Directory
	if ( compiler.getCodeStoreEnabled() ) {

	    try {
		compiler.buildMessage("Instantiating : "+domainPath+"/"+instName+
			      " from: "+typePath+"/"+typeName);
		CompositePolicyEntry compPol = new CompositePolicyInst(instName,domainPath,
						     instance.getType(),
						     targets);
		compPol.setSourceText(sourceText);
		localPolicyService.createCompPolEntry(domainPath, instName,
						  instance.getType(), false, compPol);
		// The instance entry is created before the type's entries are copied into it. If copying
		// fails, nothing here removes the instance entry already created, and the exception
		// propagates.
		localPolicyService.copyCompPolTypeEntries(typeName, typePath,
							  instName, domainPath);
	    }
	    catch (Exception e){
		compiler.buildMessage("Composite Policy Instance Entry could not be created");
		e.printStackTrace();
		throw e;
	    }

	} else {
	    compiler.buildMessage(
            "Code Storing is not checked - Not storing in Directory Service: "+
		instName);
	}
    }

    public void infoMessage(String message){
        // Wrapper for compiler Info Message
        compiler.infoMessage(message);
    }

    public void warningMessage(String message){
        // Wrapper for compiler Warning Message
        compiler.warningMessage(message);
    }

    public void errorMessage(String message){
        // Wrapper for compiler Error Message
        compiler.errorMessage(message);
    }

    public void buildMessage(String message){
        // Wrapper for compiler Build Message
        compiler.buildMessage(message);
    }
}
