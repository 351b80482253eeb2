package cyreLia.compiler.codeGen.policyObjects.dse;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectPathI;

/**
 * class representing the path of a single domain object
 */
public class DomainObjectPath implements DomainObjectPathI, Serializable {

  String path;

  public DomainObjectPath(String path) {
    this.path = path;
  }
  
  public String getPath() {
    return path;
  }
  
  /**
   * Always DomainObjectI.DOMAIN_OBJECT_PATH (1000), whatever the path: this is a domain object,
   * not a domain scope expression, so CompositeDse's code 1000 is another kind.
   */
  public int getType() {
    return 1000;
  }
  
  public String getString() {
    return path;
  }
  
  public String toString() {
    return path;
  }
}
