package cyreLia.analyzer.priorities.dse;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.CompositeDseI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;
import cyreLia.compiler.codeGen.interfaces.dse.DseOpI;

/**
 * interface for a composite DSE, i.e. one with a binary operator
 */
public class CompositeDse extends DomainScopeExpr implements CompositeDseI, Serializable {
  
  /**
   * Operands are stored as given and not copied; the same objects are returned by the getters.
   */
  DomainScopeExprI left, right;
  DseOpI op;
  
  public CompositeDse(DomainScopeExprI left, DseOpI op, DomainScopeExprI right) {
    // The text is the left operand's string, the operator's representation and the right operand's
    // string, with no spaces between them; op must be non-null here.
    super (1000, left + op.getString() + right );
    this.left = left;
    this.right = right;
    this.op = op;
  }
  
  /** get LHS of this binary expression */
  public DomainScopeExprI getLeftDse() {
    return left;
  }

  /** get RHS of this binary expression */
  public DomainScopeExprI getRightDse() {
    return right;
  }
  
  /** get binary op applied to these dses */
  public DseOpI getDseOp() {
    return op;
  }
  

}
