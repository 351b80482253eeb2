package cyreLia.compiler.semantics.libraryObjects;

import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;
import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.Utils;

/**
 * This class is the base class for domain library calls. The location
 * of the domain is dependent on the runtime environment and therefore 
 * this call cannot be evaluated during compilation. This means that
 * for policies which make use of domain location links, compilation
 * will not be possible at this time.
 *
 */
public class DomainLibrary
{

   /**
   * Evaluate a method call for the domain library. Domain-library
   * calls are not supported, so this always throws a SemanticException.
   * @param int the id of the method being called
   * @param ActualParameterList the parameter list for the method call
   * @param TokenPosition the exact position of the method call in the 
   *                      source code for error reporting
   * @return Object never returns normally
   */
   public Object evaluate(int method, ActualParameterListI args, TokenPosition pos)
   {
      // The method id and the arguments are never looked at; every call ends in the exception
      // below.
      Utils.debugPrintln("Evaluating Domain-Library Method Call");
      Object result = null;

      // Unlike the other library errors, this exception carries no source position. Its message
      // says compilation is terminated for any policy making a domain call.
      SemanticException e = new SemanticException("Warning", "Domain-library method calls not implemented in current version. Terminating Compilation");
      throw e;
   }//evaluate
}//DomainLibrary
