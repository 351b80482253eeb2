/*
 * conflict returns true for any two policies without inspecting either argument.
 */
package cyreLia.analyzer;

import java.io.PrintWriter;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;

public class UtilityFacade {
  public PrintWriter outputStream=null;

  public boolean conflict(BasicPolicyI objectpolicy1,BasicPolicyI objectpolicy2){
    return true;
  }
}
