/*
 * Stand-in for SOMA.explorer.ExplorerItem of the mobile-agent platform's core (a host program in no
 * folder): a command of the place's explorer, with its syntax.
 */
package SOMA.explorer;

import java.io.PrintStream;
import java.util.Collection;

public class ExplorerItem {
  /** the syntax of the command's arguments */
  protected String Syntax;

  public ExplorerItem(String syntax) {
    Syntax = syntax;
  }

  public String getSyntax() {
    return Syntax;
  }

  /** runs the command with its arguments; a plain item only shows its help */
  public Object Execute(Collection arguments, PrintStream out) {
    Help(out);
    return null;
  }

  public String Help(PrintStream out) {
    out.println(Syntax);
    return Syntax;
  }

  public String toString() {
    return Syntax;
  }
}
