package cyreLia.analyzer.priorities.dse;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.DseOpI;
import cyreLia.compiler.codeGen.interfaces.expressions.EvaluationStackI;

/**
 * implementation of the interface representing an operator applied to DSEs
 * (<code>&#183;,  +</code> and <code>-</code>)
 */
public class DseOp implements DseOpI, Serializable {

  int op;
  String rep;

  public void apply(EvaluationStackI stack){
    op = op;
  }
  
  /**
   * rep is the operator's printed form, which CompositeDse places between its operands; op is
   * stored and returned by getOp.
   */
  public DseOp(int op, String rep){
    this.op = op;
    this.rep = rep;
  }
  
  public int getOp() {
    return op;
  }
  
  public String toString() {
    return rep;
  }
  
  public String getString() {
    return rep;
  }
}
