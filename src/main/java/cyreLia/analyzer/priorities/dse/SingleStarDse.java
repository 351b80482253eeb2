package cyreLia.analyzer.priorities.dse;

import cyreLia.compiler.codeGen.policyObjects.dse.DomainObjectPath;
import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleStarDseI;

/**
 * interface representing a single element within domain scope expression
 * (<code>*d</code> or <code>*2 d</code>)
 */
public class SingleStarDse extends DomainScopeExpr implements SingleStarDseI, Serializable {
  
  int levels;
  DomainObjectPath dom;

  public SingleStarDse(int levels, DomainObjectPath dom) {
    // The text is "*", the level count, a space and the path, so 3 levels of d gives "*3 d";
    // levels is not range-checked.
    super (1003, "*" + levels + " " + dom.getPath() );
    this.dom = dom;
    this.levels = levels;
  }
  
  /** get the number of levels to search down the containment hierarchy */
  public int getNoOfLevels() {
    return levels;
  }

  /** get the domain object being referenced */
  public DomainObjectI getDomainObject() {
    return dom;
  }

  
}
