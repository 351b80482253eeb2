/*
 * Shared base for authorisation policies that turns BasicPolicy's flags into a completeness rule:
 * subject, target and action must all have been recorded before the policy passes.
 */
package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;

public abstract class Authorisation extends BasicPolicy {
  public Authorisation(Table env, PonderObject parent, TokenPosition pos) {
    super(env, parent, pos);
  }

  public Authorisation(Table env) {
    super(env);
  }

  public Authorisation() {
    super();
  }

  /**
   * Tests the flags in the fixed order subject, target, action and throws for the first one still
   * false, so a policy lacking both target and action reports only the target; with all three set
   * it returns normally.
   */
  public void checkCompleteness() {
    if (!subject) {
      throw new SemanticException(pos,
                                      "Incomplete Authorisation Policy: " +
                                      name + " - subject missing");
    } else if (!target) {
      throw new SemanticException(pos,
                                      "Incomplete Authorisation Policy: " +
                                      name + " - target missing");
    } else if (!action) {
      throw new SemanticException(pos,
                                      "Incomplete Authorisation Policy: " +
                                      name + " - action missing");
    }
  }
}
