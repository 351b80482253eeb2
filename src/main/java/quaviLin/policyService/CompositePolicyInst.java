/*
 * Serializable composite-policy entry for an instance: it adds the name and path of its type and a
 * subject domain to the base entry, and always answers false to getIsType.
 */
package quaviLin.policyService;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;

public class CompositePolicyInst    extends CompositePolicyEntry
                                    implements Serializable {
                                    
    private String typeName;
    private String typePath;
    private SubjectTargetI subjectDomain;
        
    /**
     * Used when no type is given: typeName and typePath become empty strings, not null, so the
     * getters never return null from this constructor.
     */
    public CompositePolicyInst( String name, String domain, int type,
    							SubjectTargetI subjectDomain) {
        super( name, domain, type);
        this.typeName = "";
        this.typePath = "";
        this.subjectDomain = subjectDomain;
    }

    /**
     * typeName and typePath are stored exactly as passed, with no check for null.
     */
    public CompositePolicyInst( String name, String domain, int type,
                                    String typeName, String typePath,
                                    SubjectTargetI subjectDomain) {
        super( name, domain, type);
        this.typeName = typeName;
        this.typePath = typePath;
        this.subjectDomain = subjectDomain;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public String getTypePath() {
        return this.typePath;
    }

    public boolean getIsType() {
        return false;
    }
    
    public SubjectTargetI getSubjectDomain() {
    	return this.subjectDomain;
    }
}
