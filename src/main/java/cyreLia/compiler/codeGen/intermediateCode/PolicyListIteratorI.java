package cyreLia.compiler.codeGen.intermediateCode;

/**
 * Iterates over the policies of one scope for the code generators: each
 * getNext... method returns the next policy of its kind, or null when there
 * is none left until reset().
 */
public interface PolicyListIteratorI {

    public void reset();

    public PosAuthorisationICode getNextPosAuth();
    public NegAuthorisationICode getNextNegAuth();
    public RefrainICode getNextRefrain();
    public ObligationICode getNextOblig();

    public InstantiationObjectI getNextObligInst();
    public InstantiationObjectI getNextRefrainInst();
    public InstantiationObjectI getNextPosAuthInst();
    public InstantiationObjectI getNextNegAuthInst();

    public CompositePolicyICode getNextCompositePolicy();
    public RoleICode getNextRole();
    public InstantiationObjectI getNextRoleInst();
    public InstantiationObjectI getNextGroupInst();
    public InstantiationObjectI getNextRelInst();
    public InstantiationObjectI getNextMstructInst();
}
