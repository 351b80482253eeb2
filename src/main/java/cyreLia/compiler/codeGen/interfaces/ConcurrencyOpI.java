/*
 * Gives the operator joining two obligation actions as an integer code and as a string.
 */
package cyreLia.compiler.codeGen.interfaces;

public interface ConcurrencyOpI {

    /**
     * The four operator codes are numbered from 1000.
     */
    public static final int ARROW_CONC_OP         = 1000;
    public static final int BAR_BAR_CONC_OP       = 1001;
    public static final int AMPER_AMPER_CONC_OP   = 1002;
    public static final int BAR_CONC_OP           = 1003;

    public int getOp();
    public String getString();
}
