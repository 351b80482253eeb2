/*
 * Refrain policy that keeps BasicPolicy's flags unchanged and only supplies its own completeness
 * rule.
 */
package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;

public class Refrain extends BasicPolicy {
  public Refrain(Table env, PonderObject parent, TokenPosition pos) {
    super(env, parent, pos);
  }

  public Refrain(Table env) {
    super(env);
  }

  public Refrain() {
    super();
  }

  /**
   * Requires only subject and action, subject tested first, so a refrain missing both reports the
   * subject; the target flag is ignored.
   */
  public void checkCompleteness() {
    if (!subject) {
          throw new SemanticException(pos,
                                      "Incomplete Refrain Policy: " +
                                      name + " - subject missing");
    } else if (!action) {
      throw new SemanticException(pos,
                                      "Incomplete Refrain Policy: " +
                                      name + " - action missing");
    }
  }
}
