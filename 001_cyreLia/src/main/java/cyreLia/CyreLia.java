/*
 * Parses the command line and starts the editor console: a leading -Db flag is handed to the
 * console, the Java generator is registered at code type 0, and each later -CG pair loads a
 * generator class by reflection and registers it.
 */
package cyreLia;

import cyreLia.codeGen.javaCodeGen.JavaCodeGenerator;
import cyreLia.compiler.codeGen.CodeGeneratorI;
import cyreLia.editor.PonderEditor;
import cyreLia.mainConsole.PonderConsole;

public class CyreLia {

	/**
	 * Exits with status 0 after the usage text, so any bad argument ends the program.
	 */
	private static void error() {
		System.out.println("Usage:");
		System.out.println("\tCyreLia [-Db] [options]\n");
		System.out.println("\t-Db                                include DomainBrowser (if Inxight's HT is avaliable)");
		System.out.println("where Options are:");
		System.out.println("\t{-CG <CodeGenerator-Class-name>}   add the Code Generator to the Compiler");
		System.exit(0);
	}

	public static void main(String[] args) {
		int argsStart = 0;
		boolean domainBrowser = false;
		// -Db is recognised only as the first argument; anywhere else it reaches the usage branch.
		if (args.length > 0) {
			if (args[0].equals("-Db")) {
				domainBrowser = true;
				argsStart = 1;
			}
		}
		PonderEditor pe = new PonderConsole(domainBrowser).getPonderEditor();
		pe.addCodeGenerator(new JavaCodeGenerator(), 0);
		for (int i = argsStart; i < args.length; i++) {
			if (args[i].equals("-CG")) {
				if (args.length == i + 1) {
					error();
				}
				i += 1;
				String cgClassName = args[i];
				if (cgClassName.charAt(0) == '-') {
					error();
				}
				try {
					// Needs a public no-argument constructor; a missing class or a type mismatch
					// lands in the catch below.
					CodeGeneratorI cg = (CodeGeneratorI) Class.forName(cgClassName).newInstance();
					// code type 7 marks a custom code generator
					if (cg.getCodeType() != 7) {
						pe.addCodeGenerator(cg, cg.getCodeType());
					} else {
						pe.addCustomCodeGenerator(cg, cg.getName());
					}
					System.out.println("Added CodeGenerator: " + cgClassName + " to Compiler");
				} catch (Exception e) {
					System.out.println("Could not find the given CodeGenerator Class");
					error();
				}
			} else {
				error();
			}
		}
	}
}
