/*
 * Describes a composite policy by name, domain path, type code and whether it is a type, plus an
 * iterator over its contained policies.
 */
package cyreLia.compiler.codeGen.interfaces;

import cyreLia.compiler.codeGen.intermediateCode.PolicyListIteratorI;

public interface CompositePolicyI {

    /**
     * The four composite kinds are numbered from 2000.
     */
    public static final int GROUP                 = 2000;
    public static final int ROLE                  = 2001;
    public static final int RELATIONSHIP          = 2002;
    public static final int MANAGEMENT_STRUCTURE  = 2003;

    public String getName();
    public String getDomainPath();
    public int getType();
    public boolean getIsType();
    public PolicyListIteratorI getIterator();
}
