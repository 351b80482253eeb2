package cyreLia.analyzer.priorities.dse;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;

/**
 * implementation of the class representing a single element of a domain scope expression
 * (d1*d2, d1+d2, @d, d1@&#123;zzz/xxx&#125;, etc.)
 */
public abstract class DomainScopeExpr implements DomainScopeExprI, Serializable {

  int type;
  String dse;
  
  /**
   * Type code and text are fixed here; toString and getString both return the text, which
   * enclosing composites embed.
   */
  public DomainScopeExpr(int type, String dse){
    this.type = type;
    this.dse = dse;
  }

  public int getType() {
    return type;
  }
  
  public String getString() {
    return dse;
  }
  
  public String toString() {
    return dse;
  }
}
