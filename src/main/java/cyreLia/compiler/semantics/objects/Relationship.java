/*
 * Composite policy kind with no extra state; its three constructors forward unchanged to
 * CompositePolicy.
 */
package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;

public class Relationship extends CompositePolicy {
  public Relationship(Table env, PonderObject parent, TokenPosition pos) {
    super(env, parent, pos);
  }

  public Relationship(Table env) {
    super(env);
  }

  public Relationship() {
    super();
  }
}
