/*
 * Groups static helpers used by the compiler: reformatting a source snippet onto separate lines,
 * turning an expression into a tree of constraint objects, and sending debug output to a file, to
 * standard output or nowhere. Debug output goes through one shared stream that starts null, so all
 * debug printing stays silent until setDebugFilename is called.
 */
package cyreLia.compiler.semantics;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;

import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;
import cyreLia.compiler.codeGen.interfaces.constraints.TimeConstraintI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.LiteralExprI;
import cyreLia.compiler.codeGen.interfaces.expressions.LogicalExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.LogicalOpI;
import cyreLia.compiler.codeGen.policyObjects.constraints.ActionConstraint;
import cyreLia.compiler.codeGen.policyObjects.constraints.CompositeConstraint;
import cyreLia.compiler.codeGen.policyObjects.constraints.EventConstraint;
import cyreLia.compiler.codeGen.policyObjects.constraints.SubjectConstraint;
import cyreLia.compiler.codeGen.policyObjects.constraints.SystemConstraint;
import cyreLia.compiler.codeGen.policyObjects.constraints.TargetConstraint;

public class Utils {

  public static final int NEGATIVE = 1000;
  public static final int POSITIVE = 1001;

  public static final int AUTH_MINUS = 2000;
  public static final int REFRAIN = 2001;
  public static final int DELEGATION = 2002;

  private static PrintStream debugStream;

  /**
   * Breaks a production onto lines: the character right after "{" and after each ";" is dropped
   * and replaced by a newline plus tab, except after the last ";", where only a newline is used.
   * For example, "P{ x; y; }" becomes "P{", "\tx;", "\ty;" and "}" on four lines. Input without
   * "{" is returned unchanged; "{" must not be the last character, or substring throws.
   */
  public static final String formatSourceText (String s){
    String first;
    String last;
    String aux;

    //First combine the production
    int temp = s.indexOf("{");
    if (temp == -1)
      return s;

    first = s.substring(0, temp+1);
    last = s.substring(temp+2);

    aux = (first.concat("\n\t")).concat(last);


    // Searching from temp+2 starts past the newline and tab just inserted after "{".
    temp = aux.indexOf(";", temp+2);

    do {

      if (temp != -1) {

          first = aux.substring(0, temp + 1);

          last = aux.substring(temp + 2);

      }

      // Looks ahead for another ";" to choose between newline plus tab and a bare newline; when
      // the text has no ";" at all, the tab after "{" is replaced here, so "P{ }" yields "P{" and
      // "}" on two lines.
      if (aux.indexOf(";", temp + 2) != -1) {

          aux = (first.concat("\n\t")).concat(last);

      } else {

          aux = (first.concat("\n")).concat(last);

      }

      temp = aux.indexOf(";", temp + 2);

    } while (temp != -1);

    return aux;
  }

  /**
   * Only the top-level expression is checked against types 1003 and 1004; operands of a logical
   * expression go straight to the private overload and are not rejected.
   */
  public static final ConstraintI createConstraint(ExpressionI expression,
                                                   TokenPosition pos) {

    ConstraintI constraint = null;
    int type = expression.getType();

    // 1003: addition expression, 1004: multiplication expression
    switch (type) {
      case 1003:
      case 1004:
        throw new SemanticException(pos,
                                    "Invalid Type. Constraint expression can not be an Addition " +
                                    "or Multiplication expression");
      default:
      {
        constraint = createConstraint(expression);
      }
    }
    return constraint;
  }

  /**
   * Type 1001 is checked first: the expression is cast to LogicalExpressionI and becomes a
   * CompositeConstraint of its two converted operands and operator, built depth-first. Otherwise
   * getBasedOn values 2001 to 2004 select subject, target, action or event constraints, and the
   * last two also take the name and position the expression is based on. A literal whose value
   * already is a TimeConstraintI is returned as that value, and anything else becomes a
   * SystemConstraint.
   */
  private static ConstraintI createConstraint(ExpressionI expression) {

    ConstraintI constraint = null;
    int type = expression.getType();
    int basedOn = expression.getBasedOn();

    // General cases
    if (type == 1001) {
      ConstraintI leftConst = createConstraint( ( (LogicalExpressionI) expression).
                                               getLeftExpression());

      ConstraintI rightConst = createConstraint( ( (LogicalExpressionI) expression).
                                            getRightExpression());
      LogicalOpI op = (LogicalOpI) ( (LogicalExpressionI) expression).getExpressionOp();

      constraint = new CompositeConstraint(leftConst, rightConst, op);
    }
    else if (basedOn == 2001)
      constraint = new SubjectConstraint(expression);
    else if (basedOn == 2002)
      constraint = new TargetConstraint(expression);
    else if (basedOn == 2003)
      constraint = new ActionConstraint(expression.getNameBasedOn(), expression.
                                        getPosBasedOn(), expression);
    else if (basedOn == 2004)
      constraint = new EventConstraint(expression.getNameBasedOn(), expression.
                                       getPosBasedOn(), expression);
    else if (expression instanceof LiteralExprI)
    {
      if (((LiteralExprI)expression).getValue() instanceof TimeConstraintI)
        constraint = (TimeConstraintI)((LiteralExprI)expression).getValue();
      else
        constraint = new SystemConstraint(expression);
    }
    else
    {
      constraint =  new SystemConstraint(expression);
    }
    return constraint;
  }

  //Debugging utilities

  public static final void setDebugFilename (String filename) {
    // Closing first keeps a previously opened file from staying open; if the new file cannot be
    // opened, output falls back to System.out.
    closeDebugStream();
    try {
      debugStream = new PrintStream(new FileOutputStream(filename));
      System.out.println("debugStream set to " + filename);
    } catch (FileNotFoundException fne) {
      debugStream = System.out;
    }
  }

  public static final void setDebugToNull () {
      closeDebugStream();
      debugStream = null;
  }

  /**
   * System.out is never closed, so falling back to it does not shut standard output for the rest
   * of the program.
   */
  private static void closeDebugStream () {
    if (debugStream != null && debugStream != System.out)
      debugStream.close();
  }

  /**
   * Drops the message when no stream is set.
   */
  public static final void debugPrint (Object message) {
    if (debugStream != null)
      debugStream.print (message);
  }

  public static final void debugPrintln (Object message) {
    if (debugStream != null)
      debugStream.println (message);
  }

}
