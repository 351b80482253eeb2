/*
 * Composite policy kind with no state of its own; every constructor simply forwards to
 * CompositePolicy.
 */
package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;

public class Group extends CompositePolicy {
  public Group(Table env, PonderObject parent, TokenPosition pos) {
    super(env, parent, pos);
  }

  public Group(Table env) {
    super(env);
  }

  public Group() {
    super();
  }
}
