/*
 * Policy object extending PonderObject directly rather than BasicPolicy or CompositePolicy, so it
 * has no flags or completeness check.
 */
package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;

public class MetaPolicy extends PonderObject {
  public MetaPolicy(Table env, PonderObject parent, TokenPosition pos) {
    super(env, parent, pos);
  }

  public MetaPolicy(Table env) {
    super(env);
  }

  public MetaPolicy() {
    super();
  }
}
