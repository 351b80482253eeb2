package cyreLia.analyzer.priorities.dse;

import cyreLia.compiler.codeGen.policyObjects.dse.DomainObjectPath;
import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleDseI;

/**
 * interface for a single domain object, i.e. <code>d</code> or <code>/x/y/z</code>
 */
public class SingleDse extends DomainScopeExpr implements SingleDseI, Serializable {
  
  DomainObjectPath dom;

  public SingleDse( DomainObjectPath dom){
    // The text is the bare path, e.g. "/x/y/z", with type code 1001; dom must be non-null.
    super (1001, dom.getPath());
    this.dom = dom;
  }

  /** get ref to domain object */
  public DomainObjectI getDomainObject() {
    return dom;
  }
}
