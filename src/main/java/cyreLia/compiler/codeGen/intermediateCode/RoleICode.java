package cyreLia.compiler.codeGen.intermediateCode;

import cyreLia.compiler.codeGen.interfaces.RoleI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.semantics.objects.Role;

/**
 * This class is an implementation of role policy types: a composite
 * policy with a subject domain.
 */
public class RoleICode extends CompositePolicyICode implements RoleI{

	private Role role;

	public RoleICode(Role role) {
		super(role, 2001);
		this.role = role;
	}

	/**returns the subject domain of the role*/
	public SubjectTargetI getSubjectDomain(){
		return role.getSubjectDomain();
	}
}
