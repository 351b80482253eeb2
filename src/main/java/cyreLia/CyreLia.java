/*
 * Command-line entry point that starts the policy console and editor, then registers code
 * generators with the editor's compiler. An optional first argument "-db" or "-hdb" picks the
 * domain browser passed to PonderConsole. The Java generator is always added before the remaining
 * arguments are read. The remaining arguments must be "-CG <class>" pairs, each loaded by
 * reflection. Any malformed argument or failed load prints usage and ends the program.
 */
package cyreLia;

import cyreLia.codeGen.javaCodeGen.JavaCodeGenerator;
import cyreLia.compiler.codeGen.CodeGeneratorI;
import cyreLia.editor.PonderEditor;
import cyreLia.mainConsole.PonderConsole;

public class CyreLia {
    /**
     * Prints usage and exits the JVM with status 0, so no caller code runs after a call to it.
     */
    private static void error() {
        System.out.println("Usage:");
        System.out.println("\tCyreLia [-db | -hdb] [options]\n");
        System.out.println("\t-db                               include the Imperial College DomainBrowser");
        System.out.println("\t-hdb                              include Hyperbolic-DomainBrowser (if Inxight's HT is avaliable)");
        System.out.println("where Options are:");
        System.out.println("\t{-CG <CodeGenerator-Class-name>}   add the Code Generator to the Compiler");
        System.exit(0);
    }
    
    public static void main(String[] args) {
        int i=0;
        boolean db=false,hdb=false;
        // Only the first argument is checked for a browser flag, so "-db -hdb" sets db, and then
        // "-hdb" reaches the loop and ends in error().
        if(args.length>0) {
            if(args[i].equals("-db")) {
                db=true;
                ++i;
            } else if(args[i].equals("-hdb")) {
                hdb=true;
                ++i;
            }
        }
        PonderEditor pe=new PonderConsole(db,hdb).getPonderEditor();
        pe.addCodeGenerator(new JavaCodeGenerator(),0);
        while(i<args.length) {
            if(args[i].equals("-CG")) {
                // A trailing "-CG" with no class name after it is a usage error.
                if(args.length==(i+1))
                    error();
                CodeGeneratorI cg=null;
                String cgClassName=args[++i];
                // A following token that starts with '-' is taken as a missing class name.
                if(cgClassName.charAt(0)=='-')
                    error();
                try {
                    // The class needs a public no-argument constructor. A missing class, failed
                    // construction, failed cast or failed registration all land in the catch
                    // below.
                    cg=(CodeGeneratorI)Class.forName(cgClassName).newInstance();
                    // code type 7 marks a custom code generator
                    if(cg.getCodeType()!=7)
                        pe.addCodeGenerator(cg,cg.getCodeType());
                    else
                        pe.addCustomCodeGenerator(cg,cg.getName());
                    System.out.println("Added CodeGenerator: "+cgClassName+" to Compiler"); 
                } catch (Exception e) {
                    System.out.println("Could not find the given CodeGenerator Class");
                    error();
                }
            } else error();
            // Steps past the class name, so each "-CG" pair uses two tokens.
            ++i;
        }
    }    
    
 	
}
