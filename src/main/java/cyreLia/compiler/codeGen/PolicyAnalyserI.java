package cyreLia.compiler.codeGen;

import cyreLia.compiler.codeGen.intermediateCode.PolicyListIteratorI;

/**
 * Checks the already built intermediate representation; failures come out as
 * PolicyAnalysisException.
 */
public interface PolicyAnalyserI {

    //kicks off a check of the already constructed IR
    public void startAnalysis(PolicyListIteratorI policyList) throws PolicyAnalysisException;
    public void setPonderCompiler(cyreLia.compiler.Compiler compiler);
}
