package cyreLia.compiler.codeGen;

import java.util.Hashtable;

import cyreLia.compiler.codeGen.interfaces.InstantiationsListI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.TypesListI;
import cyreLia.compiler.codeGen.intermediateCode.BasicPolicyICode;
import cyreLia.compiler.codeGen.intermediateCode.InstantiationObjectI;
import cyreLia.compiler.codeGen.intermediateCode.PolicyListIteratorI;

/**
 * Contract between the compiler and its code generators: generators register under a CODE_GEN
 * type, receive the policy iterator, and return Java byte code for storing or other code for
 * display, sending their messages back through the same object.
 */
public interface CodeAssemblerI {
    //adds CodeGeneratorI object to cyrelia.compiler
    //together with the type of code that it deals with
    public void addCodeGenerator(CodeGeneratorI codeGenerator, int type);
    //sets up the CodeGeneratorI objects
    public void setCodeGenerators(Hashtable codeGenerators);
    //returns the codeGenerators Hashtable that contains all Code Generators
    public Hashtable getCodeGenerators();
    //starts the cyrelia.compiler iterating through the policy list
    public void generateCode(PolicyListIteratorI instances);
    //sets code storing of a ComAPolicy. this is Java
    public void setJavaCode(byte[] code, BasicPolicyICode policy);
    //sets code storing of a ComAPolicy instance. this is Java
    public void setJavaCode(byte[] code, Object[] actualParameters,
			    InstantiationObjectI instance);
    //assigns the C or XML code for the policy
    public void setAlternateCode(Object code, BasicPolicyICode policy, int type);
    //assigns the C or XML code for the instance
    public void setAlternateCode(Object code, InstantiationObjectI instance, int type);
    //sets the actual string of generated code
    public void setCodeText(String theString, int type);
    //wrappers for the compiler's offline and code-store flags
    public boolean getOfflineCompile();
    public boolean getCodeStoreEnabled();
    //creates the directory entries of composite policies
    public void createCompPolInst(String domainPath, String name, int actualType,
				  SubjectTargetI targets, String sourceText) throws Exception;
    public void createCompPolType(String domainPath, String name, int actualType,
				  InstantiationsListI instances, TypesListI types, String sourceText) throws Exception;
    public void instantiateCompPol(InstantiationObjectI instance,
				   SubjectTargetI targets, String sourceText) throws Exception;
    //msgs
    public void infoMessage(String message);
    public void warningMessage(String message);
    public void errorMessage(String message);
    public void buildMessage(String message);
}
