/*
 * Composite policy kind adding no fields or behaviour; its constructors only pass their arguments
 * up to CompositePolicy.
 */
package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;

public class MStruct extends CompositePolicy {
  public MStruct(Table env, PonderObject parent, TokenPosition pos) {
    super(env, parent, pos);
  }

  public MStruct(Table env) {
    super(env);
  }

  public MStruct() {
    super();
  }
}
