package cyreLia.analyzer.priorities.dse;

import cyreLia.compiler.codeGen.policyObjects.dse.DomainObjectPath;
import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleAtDseI;

/**
 * class representing a single element within domain scope expression
 * (<code>@d</code> or <code>@2 d</code>)
 */
public class SingleAtDse extends DomainScopeExpr implements SingleAtDseI, Serializable {
  
  int levels;
  DomainObjectPath dom;

  public SingleAtDse(int levels, DomainObjectPath dom) {
    // The text is "@", the level count, a space and the path, so 2 levels of /x gives "@2 /x"; dom
    // must be non-null.
    super (1002, "@" + levels + " " + dom.getPath() );
    this.dom = dom;
    this.levels = levels;
  }
  
  /** get the number of levels to search up the containment hierarchy */
  public int getNoOfLevels() {
    return levels;
  }

  /** get the domain object being referenced */
  public DomainObjectI getDomainObject() {
    return dom;
  }
  
}
