import cyreLia.codeGen.javaCodeGen.JavaCodeGenerator;
import cyreLia.compiler.codeGen.CodeGeneratorI;

/**
 * Command line access to the Ponder Compiler.
 *
 *
*/
public class PonderC {

	/**
	 * Prints usage and ends the JVM with System.exit(0), so callers rely on it never returning.
	 * Bad arguments therefore stop the run before anything is compiled.
	 */
	private static void error(){

		System.out.println("Usage:");
		System.out.println("\tPonderC filename [options]\n");
		System.out.println("where Options are:");
		System.out.println("\t-warningsOn                        enable warning messages");
		System.out.println("\t-verbose                           enable detailed compile messages");
		System.out.println("\t-O                                 enable on-line compile");
		System.out.println("\t-R                                 enable runtime checks");
		System.out.println("\t-S                                 enable storing of code in Directory service");
		System.out.println("\t{-CG <CodeGenerator Class name>}   add the Code Generator to the Compiler");
		System.exit(0);

	}
	

	public static void main(String[] args) {

		//initialise the compiler


		cyreLia.compiler.Compiler compiler = new cyreLia.compiler.Compiler();
		//add the base Java code generator
		compiler.addCodeGenerator(new JavaCodeGenerator(),
					  0);  //base

		String filename = "";
		int online = 0; //default is offline
		boolean verbose = false; //default is no verbose messages
		boolean warningsOn = false; //default is no warnings
		boolean runtimeChecks = false; //default is no runtime checks
		boolean storeCode = false; //default is no storing code in Directory Service

		//process command line arguments
		if(args.length>0) filename=args[0];
		else error();

		// Index 0 is always the filename, so options start at 1. Any unrecognised option ends the
		// run through error().
		for(int argIndex = 1;argIndex < args.length  ;argIndex++){

			String arg = args[argIndex];

			if(arg.equals("-verbose")){
				verbose = true;
			}
			else if (arg.equals("-warningsOn")){
				warningsOn = true;
			}

			else if (arg.equals("-O")){
				online = 1;
			}

			else if(arg.equals("-R")){
				runtimeChecks=true;
			}

			else if(arg.equals("-S")){
				storeCode=true;
			}

			else if(arg.equals("-CG")){
				// A class name must follow -CG. Because error() exits, the increment below never
				// reads past the array.
				if(args.length == argIndex+1){
					 error();
				}
				argIndex++;
				arg=args[argIndex];
				if(arg.charAt(0)=='-'){
				   error();
				}

				//try and load the class
				try{
				// The class needs a public no-argument constructor and must implement
				// CodeGeneratorI. Any failure, including the cast, lands in the catch below. It is
				// registered under its own code type, whereas the Java generator uses 0.
				CodeGeneratorI generator = (CodeGeneratorI)Class.forName(arg).newInstance();
				compiler.addCodeGenerator(generator,generator.getCodeType());
				System.out.println("Added CodeGenerator: "+arg + " to Compiler");

				}
				catch(Exception e){
					System.out.println("Could not find the given CodeGenerator Class");
					error();
				}

			}

			else error();
		}

		//set compiler compile mode

		compiler.setOfflineMode((online==0));

		//now set enable warnings

		compiler.setEnableWarnings(warningsOn);

		//now set enable verbose

		compiler.setEnableVerbose(verbose);

		//now set runtime checks to be entered when compiling

		compiler.setRuntimeCheckEnabled(runtimeChecks);

		//now set storing code in Directory Service
		compiler.setCodeStoreEnabled(storeCode);

		//now compile;

		compiler.compile(filename);
	}
}
