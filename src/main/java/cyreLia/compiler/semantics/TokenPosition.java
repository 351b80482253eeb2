/*
 * Stores the line and column of a source token for error messages; the no-argument form marks an
 * unknown position with -1 for both.
 */
package cyreLia.compiler.semantics;

import cyreLia.compiler.syntax.node.Token;

public class TokenPosition
{
    private int line;
    private int pos;

    public TokenPosition ()
    {
        line = -1;
        pos  = -1;
    }

    public TokenPosition (int line_, int pos_)
    {
        line = line_;
        pos  = pos_;
    }

    public TokenPosition (Token token)
    {
        line = token.getLine();
        pos  = token.getPos();
    }

    public int getLine () { return line; }

    public int getPos () { return pos; }

    public String toString() {
      return "line: " + line ;
    }
}
