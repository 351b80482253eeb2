package cyreLia.compiler;

import cyreLia.codeGen.javaCodeGen.JavaCodeGenerator;
import cyreLia.compiler.codeGen.CodeGenException;
import cyreLia.compiler.codeGen.CodeGeneratorI;

/**
 * PonderC Main Class
 * Compiler that Translates Ponder Code to Java
 * Can be used as a standalone Compiler or as part of a
 * policy Enforcement system
 */

public class PonderC{

// Display error if command line arguments are not conforming to language
// Exit compiler
private static void error(){
	System.out.println("Usage:");
	System.out.println("\tPonderC filename [options]\n");
	System.out.println("where Options are:");
	System.out.println("\t-warningsOn                        enable warning messages");
	System.out.println("\t-verbose                           enable detailed compile messages");
	System.out.println("\t-P                                 parse only; do not compile");
	System.out.println("\t-J                                 generate Java Code");
	System.out.println("\t-O                                 enable on-line compile");
	System.out.println("\t-R                                 enable runtime checks");
	System.out.println("\t-S                                 enable storing of code in Directory service");
	System.out.println("\t{-CG <CodeGenerator Class name>}   add the Code Generator to the Compiler");
	// The exit status is 0 here, the same as for a normal run.
	System.exit(0);
}
/**
 * Reads the source file name from the first argument and options from the rest. Any unknown option
 * prints the usage text and exits.
 */
public static void main(String[] args) {

	Compiler compiler = new Compiler();
	String fileName ="";
	int parseOnly = 0;
	int codeGenerator = 0;
	int offline = 0;
	boolean warningsOn = false;
	boolean verbose = false;
	boolean runtimeChecks = false;
	boolean codeStore = false;
        /**
         * Setting compiler variables here
         */

	if (args.length>0) {
		fileName = args[0];
	} else error();

	// Starts at 1 because args[0] is always taken as the file name, even when it begins with a
	// dash.
	for (int index = 1; index < args.length; index++) {

		String arg = args[index];
		// Check command line arguments sent
		if (arg.equals("-verbose")) {
			verbose = true;
		} else if (arg.equals("-warningsOn")) {
			warningsOn = true;
		} else if (arg.equals("-P")) {
			parseOnly = 1;
		} else if (arg.equals("-J")) {
			codeGenerator = 1;
		} else if (arg.equals("-O")) {
			offline = 1;
		} else if (arg.equals("-R")) {
			runtimeChecks = true;
		} else if (arg.equals("-S")) {
			codeStore = true;
		} else if (arg.equals("-CG")) {
			// For alternate code generation
			if (args.length==index+1) error();
			String codeGen;
			// -CG uses up the next argument as a class name. A value starting with a dash is
			// rejected as usage rather than loaded as a class.
			index++;
			codeGen = args[index];
			if (codeGen.charAt(0) == '-') error();

			// For each codeGen set, instantiate the Code Generator
			// and check if it exists
			try{
				// Instantiate the Code Generator Class
				CodeGeneratorI generator =
     		  		(CodeGeneratorI) Class.forName(codeGen).newInstance();
                //Extract the type of code this generator generates
                // Set code Generator at the Compiler
                compiler.addCodeGenerator(generator,generator.getCodeType());
                System.out.println("Added CodeGenerator: "+codeGen+" to Compiler");
            } catch (Exception e){
                System.out.println("Could not find the given CodeGenerator Class");
                error();
            }
		} else error();
	}

	// If the JavaCodeGenerator is Checked, add it to the compiler
	if (codeGenerator != 0)	{
		// Registered under code type 0, after all -CG options have been processed.
		compiler.addCodeGenerator(new JavaCodeGenerator(),0);
	}
	compiler.setOfflineMode((offline == 0));
	compiler.setEnableWarnings(warningsOn);
	compiler.setEnableVerbose(verbose);
	// Set Code Store Enabled, Runtime Checks Enabled Here
	compiler.setRuntimeCheckEnabled(runtimeChecks);
	compiler.setCodeStoreEnabled(codeStore);

	if (parseOnly != 0) {
		compiler.parse(fileName);
	} else {
		try{
                compiler.compile(fileName);
	}catch(CodeGenException e){
		// A code generation failure prints only its message and then returns from main normally.
		System.out.println(e.getMessage());
		return;
                }
        }

}
}
