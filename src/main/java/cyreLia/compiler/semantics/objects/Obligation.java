/*
 * Obligation policy that adds an event flag, initially false and set by event(), to BasicPolicy's
 * subject, target and action flags.
 */
package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;

public class Obligation extends BasicPolicy {
  private boolean event;

  public Obligation(Table env, PonderObject parent, TokenPosition pos) {
    super(env, parent, pos);
    this.event = false;
  }

  public Obligation(Table env) {
    super(env);
    this.event = false;
  }

  /**
   * Implicitly runs BasicPolicy's no-argument constructor, which clears the three inherited flags
   * before event is cleared here.
   */
  public Obligation() {
    this.event = false;
  }

  public void event() {
    this.event = true;
  }

  /**
   * Requires subject, event and action, tested in that order so only the first missing one is
   * reported; an obligation without subject or event fails even if action is set, and the target
   * flag is never required.
   */
  public void checkCompleteness() {
    if (!subject) {
          throw new SemanticException(pos,
                                      "Incomplete Obligation Policy: " +
                                      name + " - subject missing");
    } else if (!event) {
        throw new SemanticException(pos,
                                    "Incomplete Obligation Policy: " + name +
                                    " - event missing");
    } else if (!action) {
      throw new SemanticException(pos,
                                      "Incomplete Obligation Policy: " +
                                      name + " - action missing");
    }
  }
}
