package cyreLia.compiler.codeGen;

import cyreLia.compiler.codeGen.intermediateCode.PolicyListIteratorI;

/**
 * The CODE_GEN values are the type given to addCodeGenerator and become the assembler's table
 * keys, so they must stay distinct or one generator replaces another.
 */
public interface CodeGeneratorI {

    //types of code
    public static final int CODE_GEN_JAVA          = 0;
    public static final int CODE_GEN_IETF          = 1;
    public static final int CODE_GEN_XML           = 2;
    public static final int CODE_GEN_JAVA_POLICIES = 3;
    public static final int CODE_GEN_WIN2000       = 4;
    public static final int CODE_GEN_FIREWALL      = 5;
    public static final int CODE_GEN_LINUX         = 6;
    public static final int CODE_GEN_CUSTOM        = 7;

    //sets the CodeAssemblerI object that co-ordinates the code generation
    public void setAssembler(CodeAssemblerI assembler);

    //called when new code gen starts
    //sets the interator that allows the code generator to move
    //round the policies etc.
    public void setCodeIterator(PolicyListIteratorI codeIterator);
    public int getCodeType();
    public String getName();
}
