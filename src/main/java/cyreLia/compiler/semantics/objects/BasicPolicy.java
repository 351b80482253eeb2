/*
 * Base for single policies that records whether subject, target and action clauses were seen, as
 * three flags all starting false. Builders set them through subject(), target() and action(), and
 * each subclass's checkCompleteness decides which flags must be set.
 */
package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;

public abstract class BasicPolicy extends PonderObject {
  protected boolean subject;
  protected boolean target;
  protected boolean action;

  public BasicPolicy(Table env, PonderObject parent, TokenPosition pos) {
    super(env, parent, pos);
    subject = false;
    target = false;
    action = false;
  }

  public BasicPolicy(Table env) {
    super(env);
    subject = false;
    target = false;
    action = false;
  }

  /**
   * No explicit super call, so PonderObject's no-argument constructor runs and env and pos stay
   * unset.
   */
  public BasicPolicy() {
    subject = false;
    target = false;
    action = false;
  }

  /**
   * Throws with the policy name when the policy belongs to a role (hasRole true); only otherwise
   * is the subject marked present.
   */
  public void subject(boolean hasRole) {
    if (hasRole) {
      throw new SemanticException(pos,
                                      "Policy Is part of Role - Subject should not be specified: " +
                                      name);
    } else {
      subject = true;
    }
  }

  public void target() {
    target = true;
  }

  public boolean hasTarget() {
    return target;
  }

  public boolean hasSubject() {
    return subject;
  }

  public void action() {
    action = true;
  }

  public abstract void checkCompleteness();
}
