/*
 * Joins two obligation actions, left and right, with a concurrency operator.
 */
package cyreLia.compiler.codeGen.interfaces;

public interface CompositeObligActionI extends ObligActionI {

    public ObligActionI getLeftAction();
    public ObligActionI getRightAction();
    public ConcurrencyOpI getConcurrencyOp();
}
