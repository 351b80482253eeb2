package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.ConcurrencyOpI;

/**
 * ConcurrencyOp contains a constant for the type of concurrency operator.
 *
 */
public class ConcurrencyOp implements ConcurrencyOpI, Serializable
{
  // 1000 = "->", 1001 = "||", 1002 = "&&", 1003 = "|"
  private int operator;

  public ConcurrencyOp(int operator)
  {
    this.operator = operator;
  }

  /**
   * Throws NullPointerException on a null symbol. Any text other than "->", "|" or "||" becomes
   * 1002 ("&&"), so an unknown symbol is never rejected.
   */
  public ConcurrencyOp(String symbol)
  {
    if (symbol.equalsIgnoreCase("->"))
    {
      this.operator = 1000;
    }
    else if (symbol.equalsIgnoreCase("|"))
    {
      this.operator = 1003;
    }
    else if (symbol.equalsIgnoreCase("||"))
    {
      this.operator = 1001;
    }
    else
    {
      this.operator = 1002;
    }
  }

  public int getOp()
  {
    return operator;
  }

  // return a string containing a more user-friendly version of the concurrency operator (i.e. as typed in the path text file)
  public String getString()
  {
    if (operator == 1000)
    {
      return "->";
    }
    else if (operator == 1003)
    {
      return "|";
    }
    else if (operator == 1001)
    {
      return "||";
    }

    return "&&";
  }
}
