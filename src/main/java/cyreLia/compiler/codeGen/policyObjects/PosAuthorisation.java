package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.PosAuthActionListI;
import cyreLia.compiler.codeGen.interfaces.PosAuthorisationI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;

/**
 * Implementation of the PosAuthorisationI policy. This Class is used to
 * model a positive authorisation policy in the Authorisation Policy Template.
 *
 */

public class PosAuthorisation extends BasicPolicy implements PosAuthorisationI, Serializable{
    /**
     * Used to store all action (e.g. set, get) statements defined by the
     * positive authorisation policy.
     *
     * @serial
     */
    private PosAuthActionListI actions;

    /**
	 * Constructor.
     *
     * @param name name of the positive authorisation policy.
     * @param description description of the positive authorisation policy.
     * @param subject subject of the positive authorisation policy.
     * @param target target of the positive authorisation policy.
     * @param constraint constraint of the positive authorisation policy.
	 */
	public PosAuthorisation( String name, String description,
			SubjectTargetI subject, SubjectTargetI target, ConstraintI constraint){
		// The actions list is not set here and stays null until setActions is called.
		super( name, description, subject, target, constraint);
	}
    /**
	 * Constructor.
	 * Creates a new <code>PosAuthorisation</code> object with assigned name &
	 * description.
	 *
	 * @see cyreLia.compiler.codeGen.policyObjects.BasicPolicy#BasicPolicy( String, String)
     *
     * @param name name of the positive authorisation policy.
     * @param description description of the positive authorisation policy.
	 */
	public PosAuthorisation( String name, String description){
		// As with the other constructor, actions stays null until setActions is called.
		super( name, description);
	}
    /**
     * Used to set all actions statements defined by the
     * positive authorisation policy.
     *
     * @param actions positive authorisation policy actions.
     */
    public void setActions( PosAuthActionListI actions){
        // Takes the interface type, whereas NegAuthorisation.setActions requires the concrete list
        // class. The reference is stored as given.
        this.actions = actions;
    }
    /**
     * Used to get the value of all actions  statements defined by the
     * positive authorisation policy.
     *
     * @return actions positive authorisation policy actions.
     */
    public PosAuthActionListI getActions(){
        // Returns null if setActions has never been called.
        return actions;
    }
    /**
     * Return the object type of this authorisation policy.
     *
     * @return type code of PosAuthorisationI.
     */
    public int getType(){
        // This differs from the 1001 returned by NegAuthorisation, so the two policy kinds can be
        // told apart by this value alone.
        return 1000;
    }

}
