/*
 * The leaf case of an obligation action: one named action with its actual parameters and a type
 * code.
 */
package cyreLia.compiler.codeGen.interfaces;

import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;

public interface SingleObligActionI extends ObligActionI {

    /**
     * The two action kinds are numbered from 1000.
     */
    public static final int OBLIG_ACTION_TYPE_SUBJECT = 1000;
    public static final int OBLIG_ACTION_TYPE_TARGET  = 1001;

    public String getName();
    public ActualParameterListI getParameters();

    public int getType();
}
