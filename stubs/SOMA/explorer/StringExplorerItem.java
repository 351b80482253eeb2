/*
 * Stand-in for SOMA.explorer.StringExplorerItem of the mobile-agent platform's core (a host
 * program in no folder): an explorer command holding a value, shown by its syntax; no argument
 * shows it, one argument changes it.
 */
package SOMA.explorer;

import java.io.PrintStream;
import java.util.Collection;

public class StringExplorerItem extends ExplorerItem {

  public StringExplorerItem(String value) {
    super(value);
  }

  public Object Execute(Collection arguments, PrintStream out) {
    if (arguments.isEmpty()) out.println(Syntax);
    else stringChange(Syntax, (String) arguments.iterator().next(), out);
    return Syntax;
  }

  /** changes the value */
  public void stringChange(String oldValue, String newValue, PrintStream out) {
    Syntax = newValue;
  }
}
