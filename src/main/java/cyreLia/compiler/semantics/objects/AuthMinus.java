/*
 * Concrete authorisation policy with no state of its own; its three constructors forward to the
 * matching Authorisation constructors, inheriting the completeness check.
 */
package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;

public class AuthMinus extends Authorisation {
  public AuthMinus(Table env, PonderObject parent, TokenPosition pos) {
    super(env, parent, pos);
  }

  public AuthMinus(Table env) {
    super(env);
  }

  public AuthMinus() {
    super();
  }
}
