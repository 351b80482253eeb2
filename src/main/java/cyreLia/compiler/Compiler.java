package cyreLia.compiler;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PushbackReader;
import java.util.Hashtable;

import cyreLia.compiler.codeGen.CodeAssembler;
import cyreLia.compiler.codeGen.CodeAssemblerI;
import cyreLia.compiler.codeGen.CodeGeneratorI;
import cyreLia.compiler.codeGen.PolicyAnalyserI;
import cyreLia.compiler.codeGen.PolicyAnalysisException;
import cyreLia.compiler.codeGen.intermediateCode.CodeIterator;
import cyreLia.compiler.semantics.AnalyserI;
import cyreLia.compiler.semantics.AnalyserII;
import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.syntax.lexer.Lexer;
import cyreLia.compiler.syntax.lexer.LexerException;
import cyreLia.compiler.syntax.node.Start;
import cyreLia.compiler.syntax.parser.Parser;
import cyreLia.compiler.syntax.parser.ParserException;

/**
 * Main interface to the compiler.
 */
public class Compiler
{
    //Used to determine the pushback buffer size in the phases that will
    //use a pushback stream.
    private static final int PUSHBACK_BUFFER_SIZE = 4096;

    /**
     * Printed at the start of every parse, compile or analysis run.
     */
    private static final String CREDITS_MSG =
        "Ponder Compiler v0.1, copyright (C) 2001, Example Toolkit Team";

    //Streams to use for the different types of output
    private PrintStream outputStream;
    /**
     * Only exceptions not caught by a specific handler in parseAux reach this stream. Lexer,
     * parser and semantic errors go to outputStream.
     */
    private PrintStream errorStream;
    private PrintStream buildStream;
    private PrintStream codeStream;

    /**
     * ast, env0, parsingOk and warningsReported hold the results of the most recent parseAux call.
     */
    private Start ast;
    private Table env0;
    private boolean parsingOk;
    private boolean offlineCompile;
    private boolean runtimeCheckEnabled;
    private boolean codeStoreEnabled;
    private boolean warningsReported;
    private boolean enableWarnings;
    private boolean enableVerbose;

    private CodeAssemblerI codeAssembler;
    private PolicyAnalyserI analyser;

    /**
     * Constructor with specified output stream and error stream
     *
     * @param outputStream The stream where all information and info messages
     *                      will be sent to.
     * @param errorStream The stream where all errors and error messages
     *                      will be sent to.
     */
    public Compiler(PrintStream outputStream, PrintStream errorStream)
    {
        this.outputStream = outputStream;
        this.errorStream = errorStream;
        // buildStream is set once here, so a later setOutputStream call does not redirect build,
        // warning or verbose messages.
        this.buildStream = outputStream; //default
        ast = null;
        // Offline by default, so runtime checks and code storing stay off until
        // setOfflineMode(false) is called.
        offlineCompile = true; //default
        codeStoreEnabled = runtimeCheckEnabled = false; //default
        enableWarnings = false; //default
        warningsReported = false; //default;
        enableVerbose = false; //default;
        // The code-generator table lives in the assembler, and the assembler holds this compiler.
        codeAssembler = new CodeAssembler(this);
    }//constructor

    /**
     * Constructor with specified output stream and error output to stderr
     *
     * @param outputStream The stream where all information and info messages
     *                      will be sent to.
     */
    public Compiler(PrintStream outputStream)
    {
        this(outputStream, System.err);
    }//constructor

    /**
     * Constructor with output and error messages sent to stdout and stderr
     */
    public Compiler()
    {
        this(System.out, System.err);
    }//constructor

    /**
     *
     * Set the output stream
     * 
     * @param outputStream the stream to be set as output
     */
    public void setOutputStream(PrintStream outputStream)
    {
        this.outputStream = outputStream;
    }//setOutputStream

    /**
     *
     * Set the stream on which build information will be sent to
     * 
     * @param buildStream the stream to be set as output for build information
     */
    public void setBuildStream(PrintStream buildStream)
    {
        this.buildStream = buildStream;
    }//setBuildStream

    /**
     * 
     * Enables Verbose messages
     *
     * @param isEnabled trueIf user wants verbose messages displayed
     */
    public void setEnableVerbose(boolean isEnabled)
    {
        enableVerbose = isEnabled;
    }//setEnableVerbose

    /**
     * 
     * Enables warnings messages
     *
     * @param isEnabled trueIf user wants warnings messages displayed
     */
    public void setEnableWarnings(boolean isEnabled)
    {
        enableWarnings = isEnabled;
    }//setEnableWarnings

    /**
     *
     * Get status of warnings (enabled/disabled) flag
     *
     * @return status of warnings flag
     */
    public boolean getEnableWarnings()
    {
        return this.enableWarnings;
    }//getEnableWarnings

    /**
     *
     * Sets the compiler to offline mode. Offline mode is set to true by
     * default. While offline, runtime checks and code storing are disabled.
     *
     * @param isOffline trueIf the compiler will work in offline mode only
     */
    public void setOfflineMode(boolean isOffline)
    {
        this.offlineCompile = isOffline;
        // Going offline clears both flags, but going online does not restore them. Call
        // setOfflineMode(false) before setRuntimeCheckEnabled or setCodeStoreEnabled, or their
        // requests are dropped.
        if (this.offlineCompile )
        {
            this.runtimeCheckEnabled = false;
            this.codeStoreEnabled = false;
        }//if
    }//setOfflineMode
    
    /**
     *
     * Is compiler Offline?
     *
     * @return boolean The status of the offLine flag
     */
    public boolean getOfflineCompile()
    {
        return this.offlineCompile;
    }//getOfflineCompile

    /**
     *
     * Sets the runtime flag.
     *
     * @param isEnabled trueIf the user intends the compiler to generate
     *                  runtime checks when compiling a policy.
     */
    public void setRuntimeCheckEnabled(boolean isEnabled)
    {
        //if disabled anyway (offLine=true) then set corresponding flag to false
        if (this.offlineCompile )
            this.runtimeCheckEnabled = false;
        else
            this.runtimeCheckEnabled = isEnabled;
    }//setRuntimeCheckEnabled
    
    /**
     *
     * Is runtime checking enabled?
     *
     * @return status of runtime flag
     */
    public boolean getRuntimeCheckEnabled()
    {
        return this.runtimeCheckEnabled;
    }//getRuntimeCheckEnabled

    /**
     *
     * Sets the code store flag.
     *
     * @param isEnabled trueIf the user intends the compiler to store the compiled
     *                  bytecode. If the offLine flag is set to true
     *                  the code-store flag will remain false.
     */
    public void setCodeStoreEnabled(boolean isEnabled)
    {
        //if disabled anyway (offLine=true) then set corresponding flag to false
        if (this.offlineCompile )
            this.codeStoreEnabled = false;
        else
            this.codeStoreEnabled = isEnabled;
    }//setCodeStoreEnabled
    
    /**
     *
     * Is code-store enabled?
     *
     * @return boolean the status of code-store flag
     */
    public boolean getCodeStoreEnabled()
    {
        return this.codeStoreEnabled;
    }//getCodeStoreEnabled

    /**
     *
     * Set the table of code-generators
     *
     * @param codeGenerators the new code-generators table to use
     */
    public void setCodeGenerators(Hashtable codeGenerators)
    {
        codeAssembler.setCodeGenerators(codeGenerators);
    }//setCodeGenerators

    /**
     *
     * Returns the code-generators table
     *
     * @return Hashtable the code-generator table being used
     */
    public Hashtable getCodeGenerators()
    {
        return codeAssembler.getCodeGenerators();
    }//getCodeGenerators

    /**
     *
     * Adds a code generator for a policy type.
     *
     * @param codeGenerator a new code generator for this particular type
     * @param type the policy type the generator handles
     */
    public void addCodeGenerator(CodeGeneratorI codeGenerator, int type)
    {
        codeAssembler.addCodeGenerator(codeGenerator, type);
    }//addCodeGenerator

    /**
     *
     * Sets a new analyser for a policy.
     *
     * @param analyzer the analyser to be used.
     */
    public void setAnalyzer(PolicyAnalyserI analyzer)
    {
        this.analyser = analyzer;
        // A null analyzer is stored and then dereferenced, so it throws NullPointerException here.
        this.analyser.setPonderCompiler(this);
    }//setAnalyzer

    /**
     *
     * Information (style) messages
     *
     * @param message the information message to be sent to the output-stream
     */
    public void infoMessage(String message)
    {
        outputStream.print(message + "\n");
    }//infoMessage

    /**
     *
     * Information warnings
     *
     * @param message the warnings information
     */
    public void warningMessage(String message)
    {
        // Warnings are dropped unless enabled, including the code-generation warning in
        // compileAux.
        if (enableWarnings)
            buildStream.print("warning: " + message + "\n");
    }//warningMessage

    /**
     *
     * Compilation error messages
     *
     * @param message the error message to be sent to the output-stream
     */
    public void errorMessage(String message)
    {
        // Errors go to outputStream, not errorStream.
        outputStream.print("error: " + message + "\n");
    }//errorMessage

    /**
     *
     * System error messages
     *
     * @param message the system error message to be sent to the output-stream
     */
    public void systemMessage(String message)
    {
        outputStream.print("\n*** error: " + message + "\n");
    }//systemMessage

    /**
     *
     * Build messages
     *
     * @param message the build message to be sent to the build-stream
     */
    public void buildMessage(String message)
    {
        buildStream.print(message + "\n");
    }//buildMessage

    /**
     *
     * Compile messages
     *
     * @param message the compile message to be sent to the build-stream
     */
    public void compileMessage(String message)
    {
        // Printed only in verbose mode.
        if (enableVerbose)
            buildStream.print(message + "\n");
    }//compileMessage

    /**
     * Parsing process : lexical and syntactic pass, plus the semantic pass
     * unless onlyParse is set.
     *
     * @param inputStream the source-code to be parsed
     * @param onlyParse trueIf the semantic pass is to be skipped
     */
    private void parseAux(InputStream inputStream, boolean onlyParse)
    {
        infoMessage(CREDITS_MSG);
        infoMessage("Parsing ...");

        // Cleared first, so a failed run never leaves a previous AST or success flag behind. env0
        // is not cleared; callers check parsingOk before using it.
        parsingOk = false;
        ast = null;
        warningsReported = false;
        
        try
        {
            //Lexical
            Lexer lexer = new Lexer(new PushbackReader(
                                  new InputStreamReader(inputStream), PUSHBACK_BUFFER_SIZE)
                );

            //Parser
            ast = (new Parser(lexer)).parse();
            infoMessage("Syntax Analyser: No Errors Found");


            //Semantic
            if (!onlyParse)
            {
                //First pass of semantics...
                AnalyserI sem = new AnalyserI(this, runtimeCheckEnabled);
                ast.apply(sem);
                env0 = sem.getEnvironment();

                //...  and second pass
                AnalyserII sem2 = new AnalyserII(this, env0, runtimeCheckEnabled);
                ast.apply(sem2);
                env0 = sem2.getEnvironment();

                // Warnings from either pass count. They do not stop code generation; they only
                // trigger a warning message there.
                warningsReported = sem.warningsReported() || sem2.warningsReported();
                
                infoMessage("Semantic Analyser: No Errors Found");
            }//if

        }
        catch (IOException ie)
        {
            systemMessage(ie.getMessage());
            return;
        }
        catch (LexerException le)
        {
            errorMessage(le.getMessage());
            return;
        }
        catch (ParserException pe)
        {
            errorMessage(pe.getMessage());
            return;
        }
        catch (SemanticException se)
        {
            errorMessage(se.getMessage());
            return;
        }
        catch (Exception e)
        {
            // Catches anything the handlers above miss. A null message prints as "null".
            errorStream.print("\n" + e.getMessage());
            return;
        }
        //try

        infoMessage("Parsing done");
        // Reached only when no exception was thrown. When onlyParse is true, env0 keeps whatever
        // an earlier full run left.
        parsingOk = true;
    }//parseAux

    /**
     * Parsing process : lexical and syntactic pass for an input file.
     *
     * @param fileName the path for the input file to be parsed.
     */
    public void parse(String fileName)
    {
        BufferedInputStream inputStream;
        try
        {
            inputStream = new BufferedInputStream(new FileInputStream(fileName));
        }
        catch (FileNotFoundException e)
        {
            systemMessage("File " + fileName + " not found");
            return;
        }//try
        // Syntax only, so parsingOk can be true while env0 is stale or null.
        try
        {
            parseAux(inputStream, true);
        }
        finally
        {
            closeStream(inputStream);
        }//try
    }//parse

    /**
     *
     * Parsing process: lexical and syntactic pass for an input-stream.
     *
     * @param inputStream the input-stream from where the policies source
     *                    will be read.
     */
    public void parse(InputStream inputStream)
    {
        parseAux(new BufferedInputStream(inputStream), true);
    }//parse

    /**
     * Parsing process : lexical, syntactic and semantic pass. If no errors
     * code-generation is performed.
     *
     * @param inputStream the source-code to be parsed
     */
    private void compileAux(InputStream inputStream)
    {
        parseAux(inputStream, false);
        // Code is generated only after all three passes succeed. Reported warnings do not block
        // it.
        if (!parsingOk)
        {
            return;
        }
        //The user may be unaware of there being warnings...
        if (warningsReported)
        {
            warningMessage("Warnings were reported. Code Generation may fail");
        }
        
        infoMessage("Generating Code ...");

        // Walks the table built by the second semantic pass.
        CodeIterator iterator = new CodeIterator(env0);

        // Start passing objects through to the CodeAssembler
        codeAssembler.generateCode(iterator);
        
        infoMessage("Compiling done");
    }//compileAux

    /**
     * Complete compiling process : lexical, syntactic and semantic pass for an
     * input file. If no error, code-generation is performed.
     *
     * @param fileName the path for the input file to be parsed.
     */
    public void compile(String fileName)
    {
        BufferedInputStream inputStream;
        try
        {
            inputStream = new BufferedInputStream(new FileInputStream(fileName));
        }
        catch (FileNotFoundException e)
        {
            systemMessage("File " + fileName + " not found");
            return;
        }//try
        try
        {
            compileAux(inputStream);
        }
        finally
        {
            closeStream(inputStream);
        }//try
    }//compile

    /**
     *
     * Complete compiling process: lexical, syntactic and semantic pass for an
     * input-stream. If no error, code-generation is performed.
     *
     * @param inputStream the input-stream from where the policies source
     *                    will be read.
     */
    public void compile(InputStream inputStream)
    {
        compileAux(inputStream);
    }//compile

    /**
     *
     * Runs the plugged-in policy analyser, if any, over the parsed policies
     *
     * @param inputStream the input-stream from where the policies source
     *                    will be read.
     */
    public void analyse(InputStream inputStream)
    {
        // Without an analyser nothing is parsed or printed.
        if (analyser == null)
        {
            return;
        }
        parseAux(inputStream, false);
        if (!parsingOk)
        {
            return;
        }
        
        infoMessage("Analysing Policies ...");

        CodeIterator iterator = new CodeIterator(env0);
        
        
        try
        {
            //run through the policies...
            analyser.startAnalysis(iterator);
        }
        catch (PolicyAnalysisException pe)
        {
            // Analysis errors are reported, but "Analysis done" is still printed.
            errorMessage(pe.getMessage());
        }//try
        
        infoMessage("Analysis done");

    }//analyse

    /**
     * Complete analysis process : lexical, syntactic and semantic pass for an
     * input file. If no error, the policy analyser is run.
     *
     * @param fileName the path for the input file to be parsed.
     */
    public void analyse(String fileName)
    {
        BufferedInputStream inputStream;
        try
        {
            inputStream = new BufferedInputStream(new FileInputStream(fileName));
        }
        catch (FileNotFoundException e)
        {
            systemMessage("File " + fileName + " not found");
            return;
        }//try
        try
        {
            analyse(inputStream);
        }
        finally
        {
            closeStream(inputStream);
        }//try
    }//analyse

    /**
     * Closes a stream opened from a file name, ignoring close errors.
     *
     * @param inputStream the stream to be closed
     */
    private void closeStream(InputStream inputStream)
    {
        try
        {
            inputStream.close();
        }
        catch (IOException e)
        {
            //nothing more can be done here
        }//try
    }//closeStream

    /**
     *
     * Return the parse-tree (AST) for the last parsing pass
     * 
     * @return Start the ASTree for the policies
     */
    public Start getAST()
    {
        // Null if lexing or parsing failed. It is still set when only the semantic pass failed,
        // because ast is assigned before that pass.
        return this.ast;
    }//getAST

    /**
     *
     * Set the output stream for byte-code
     *
     * @param print an stream to be used as code-output stream
     */
    public void setCodeStream(PrintStream print)
    {
        this.codeStream = print;
    }//setCodeStream

    /**
     * Send the code-string to codeStream
     * @param code code-string to be sent to codeStream
     */
    public void setCode(String code)
    {
        // Code is discarded without notice until setCodeStream supplies a stream.
        if (this.codeStream != null)
        {
            this.codeStream.print(code);
        }
    }//setCode
}//Compiler
