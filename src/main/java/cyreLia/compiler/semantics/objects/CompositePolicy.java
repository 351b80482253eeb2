/*
 * Abstract base for policies that group others; it adds no state or checks and only forwards each
 * constructor to PonderObject.
 */
package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;

public abstract class CompositePolicy extends PonderObject {
  public CompositePolicy(Table env, PonderObject parent, TokenPosition pos) {
    super(env, parent, pos);
  }

  public CompositePolicy(Table env) {
    super(env);
  }

  public CompositePolicy() {
    super();
  }
}
