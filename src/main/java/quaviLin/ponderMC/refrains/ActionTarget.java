package quaviLin.ponderMC.refrains;

import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;

// This class servs as a blackboard item for the RefrainActionTable.
// It associates the action with the target under which a refrain applies
public class ActionTarget
{

    // == Class Fields

    private String                    refrainName; // the name of the refrain

    /**
     * RefrainFilter prints this target and looks up the refrain by refrainName in the policy
     * table.
     */
    private SubjectTargetI target;    // the refrain's target
    // == Constructors

    public ActionTarget(String _refrainName, SubjectTargetI _toTarget)
    {
        refrainName = _refrainName;
        target = _toTarget;
    }

    // ==  Methods

    public String getRefrainName()
    {
        return refrainName;
    }

    public SubjectTargetI getTarget()
    {
        return target;
    }

}
