package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.policyObjects.SubjectTarget;
import cyreLia.compiler.codeGen.policyObjects.dse.DomainObjectPath;
import cyreLia.compiler.codeGen.policyObjects.dse.SingleDse;
import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;

public class Role extends CompositePolicy {
    /**
     * Remains null until it is set explicitly or endRoleScope runs.
     */
    private SubjectTargetI subjectDomain = null;

    public Role(Table env, PonderObject parent, TokenPosition pos) {
        super(env, parent, pos);
    }

    public Role(Table env) {
        super(env);
    }

    public Role() {
        super();
    }

    /**
     * This method sets the subject domain for the role.
     */
    public void setSubjectDomain(SubjectTargetI subjectDomain) {
        this.subjectDomain = subjectDomain;
    }

    /**
     * This method gets the subject domain. This should be after the policy
     * scope has been ended, otherwise it can result in unexpected results.
     */
    public SubjectTargetI getSubjectDomain() {
        return subjectDomain;
    }

    /**
     * This method ends the policy scope definition - here it sets the subject
     * domain if not already set.
     */
    public void endRoleScope() {
        if (subjectDomain == null) {
            // The default domain is the role's own path. For example, location "/a" and name "r"
            // give "/a/r". This relies on location and name being set first.
            subjectDomain = new SubjectTarget(new SingleDse(new DomainObjectPath(location + "/" + name)), true);
        }
    }
}
