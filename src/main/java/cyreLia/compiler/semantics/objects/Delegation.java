/*
 * Delegation policy that, besides BasicPolicy's flags, keeps a modality number given at
 * construction and a grantee flag that starts false and is set by grantee().
 */
package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;

public class Delegation extends BasicPolicy {
  private boolean grantee;
  private int modality;

  public Delegation(Table env, PonderObject parent, TokenPosition pos,
                    int modality) {
    super(env, parent, pos);
    this.modality = modality;
    this.grantee = false;
  }

  public Delegation(Table env, int modality) {
    super(env);
    this.modality = modality;
    this.grantee = false;
  }

  public Delegation(int modality) {
    this.modality = modality;
    this.grantee = false;
  }

  public void grantee() {
    this.grantee = true;
  }

  /**
   * Completeness here depends only on the grantee flag; subject, target and action are not
   * checked, so a delegation with just a grantee passes.
   */
  public void checkCompleteness() {
    if (grantee == false) {
      throw new SemanticException(pos,
                                      "Incomplete Delegation Policy: " + name +
                                      " - grantee missing");
    }
  }
}
