package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.ObligActionI;

/**
 * ObligAction is the base class for all the methods and fields common to a composite or single action obligation.
 *
 */
public abstract class ObligAction implements ObligActionI, Serializable
{
  // both methods are implemented in the sub classes
  public abstract boolean getIsComposite();
  public abstract String getString();
}
