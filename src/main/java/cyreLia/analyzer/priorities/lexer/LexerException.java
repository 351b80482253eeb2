/*
 * Checked exception the lexer throws when the characters read form no known token.
 */
package cyreLia.analyzer.priorities.lexer;

public class LexerException extends Exception 
{
    public LexerException(String msg)
    {
        super(msg);
    }
}
