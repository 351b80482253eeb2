package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.NegAuthorisationI;
import cyreLia.compiler.codeGen.interfaces.NegPolActionListI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;

/**
 * Implementation of the NegAuthorisationI policy. This Class is used to model
 * an Negative authorisation policy in the Authorisation Policy Template.
 *
 */

public class NegAuthorisation extends BasicPolicy implements NegAuthorisationI, Serializable{
    /**
     * Used to store all action (e.g. set, get) statements defined by the
     * negative authorisation policy.
     *
     * @serial
     */
    private NegPolActionList actions;

    /**
	 * Constructor.
     *
     * @param name name of the negative authorisation policy.
     * @param description description of the negative authorisation policy.
     * @param subject subject of the negative authorisation policy.
     * @param target target of the negative authorisation policy.
     * @param constraint constraint of the negative authorisation policy.
	 */
	public NegAuthorisation( String name, String description,
			SubjectTargetI subject, SubjectTargetI target, ConstraintI constraint){
		// The actions list is not set here and stays null until setActions is called.
		super( name, description, subject, target, constraint);
	}
    /**
	 * Constructor.
	 * Creates a new <code>NegAuthorisation</code> object with assigned name &
	 * description.
	 *
	 * @see cyreLia.compiler.codeGen.policyObjects.BasicPolicy#BasicPolicy( String, String)
     *
     * @param name name of the negative authorisation policy.
     * @param description description of the negative authorisation policy.
	 */
	public NegAuthorisation( String name, String description){
		// As with the other constructor, actions stays null until setActions is called.
		super( name, description);
	}
    /**
     * Used to set all actions statements defined by the
     * negative authorisation policy.
     *
     * @param actions negative authorisation policy actions.
     */
    public void setActions( NegPolActionList actions){
        // Stores the given list object itself, not a copy. Later changes to that list show through
        // getActions.
        this.actions = actions;
    }
    /**
     * Used to get the value of all actions  statements defined by the
     * negative authorisation policy.
     *
     * @return actions negative authorisation policy actions.
     */
    public NegPolActionListI getActions(){
        // Returns null if setActions has never been called.
        return actions;
    }
    /**
     * Return the object type of this authorisation policy.
     *
     * @return type code of NegAuthorisationI.
     */
    public int getType(){
        // This differs from the 1000 returned by PosAuthorisation, so the two policy kinds can be
        // told apart by this value alone.
        return 1001;
    }

}
