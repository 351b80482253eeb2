/*
 * Splits a character stream into tokens by running a table-driven automaton. The transition and
 * acceptance tables are read once from the lexer.dat resource into static arrays that all
 * instances share. next() and peek() pull tokens through getToken(), which reads characters and
 * follows transitions until none applies. It then returns the longest accepted prefix and pushes
 * the characters read beyond it back into the reader. Line and column counters move with every
 * character read and are restored to the accepted end, so each token carries its 1-based start
 * position; a one-token cache lets peek() look ahead, and filter() lets subclasses act on each
 * token first.
 */
package cyreLia.analyzer.priorities.lexer;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PushbackReader;

import cyreLia.analyzer.priorities.node.EOF;
import cyreLia.analyzer.priorities.node.TAbsPath;
import cyreLia.analyzer.priorities.node.TAnd;
import cyreLia.analyzer.priorities.node.TArrow;
import cyreLia.analyzer.priorities.node.TAtSign;
import cyreLia.analyzer.priorities.node.TBar;
import cyreLia.analyzer.priorities.node.TBlank;
import cyreLia.analyzer.priorities.node.TCaret;
import cyreLia.analyzer.priorities.node.TComma;
import cyreLia.analyzer.priorities.node.TComment;
import cyreLia.analyzer.priorities.node.TDot;
import cyreLia.analyzer.priorities.node.TEquals;
import cyreLia.analyzer.priorities.node.TForall;
import cyreLia.analyzer.priorities.node.TGt;
import cyreLia.analyzer.priorities.node.TGteq;
import cyreLia.analyzer.priorities.node.TIdent;
import cyreLia.analyzer.priorities.node.TImplies;
import cyreLia.analyzer.priorities.node.TIntValue;
import cyreLia.analyzer.priorities.node.TLBra;
import cyreLia.analyzer.priorities.node.TLPar;
import cyreLia.analyzer.priorities.node.TLt;
import cyreLia.analyzer.priorities.node.TLteq;
import cyreLia.analyzer.priorities.node.TMinus;
import cyreLia.analyzer.priorities.node.TMoreSpecific;
import cyreLia.analyzer.priorities.node.TNot;
import cyreLia.analyzer.priorities.node.TNotEq;
import cyreLia.analyzer.priorities.node.TOr;
import cyreLia.analyzer.priorities.node.TOverrides;
import cyreLia.analyzer.priorities.node.TPlus;
import cyreLia.analyzer.priorities.node.TRBra;
import cyreLia.analyzer.priorities.node.TRPar;
import cyreLia.analyzer.priorities.node.TRealValue;
import cyreLia.analyzer.priorities.node.TRelPath;
import cyreLia.analyzer.priorities.node.TSemicolon;
import cyreLia.analyzer.priorities.node.TSet;
import cyreLia.analyzer.priorities.node.TSlash;
import cyreLia.analyzer.priorities.node.TStar;
import cyreLia.analyzer.priorities.node.TStringValue;
import cyreLia.analyzer.priorities.node.TXor;
import cyreLia.analyzer.priorities.node.Token;

public class Lexer
{
    /**
     * One-token lookahead cache: filled by peek() or next() when empty and cleared by next(); a
     * subclass's filter() can replace it or set it back to null.
     */
    protected Token token;

    /**
     * Current lexer mode; its id selects which slice of gotoTable and accept getToken() uses.
     */
    protected State state = State.INITIAL;

    /**
     * Must be a PushbackReader so over-read characters and unread tokens can be returned to it;
     * its pushback buffer must hold the longest such run, or unread throws IOException.
     */
    private PushbackReader in;
    /**
     * Zero-based line and column of the next character to read; getToken() adds one to each when
     * stamping tokens.
     */
    private int line;
    private int pos;
    /**
     * True when the last character was a carriage return, so a directly following line feed
     * belongs to the same line break and does not count a second line.
     */
    private boolean cr;
    /**
     * Sticky end-of-input flag: once set, getChar() returns -1 without touching the reader until
     * pushBack() or unread() puts characters back.
     */
    private boolean eof;

    /**
     * Characters read for the token in progress, including any read past the last accepting state;
     * emptied at the start of each getToken() call.
     */
    private final StringBuffer text = new StringBuffer();

    /**
     * Transition table indexed by lexer state id, then automaton state; each entry is a list of
     * {low, high, target} character ranges sorted for binary search. It is static and is filled by
     * the first constructor call.
     */
    private static int [][][][] gotoTable;
    /**
     * Per lexer state, the token index accepted in each automaton state, or -1 where that state
     * does not accept.
     */
    private static int [][] accept;

    /**
     * Filter to act on a token before it is returned by next().
     */
    protected void filter() 
        throws LexerException, IOException
    {
    }                

    /**
     * Keeps the reader and, if the static tables are still empty, loads them; later instances
     * reuse the same arrays.
     */
    public Lexer(
        PushbackReader in)
    {           
        this.in = in;

        if (gotoTable == null)
        {
            try
            {
                // The resource is read as big-endian ints in nesting order: a count, then that
                // many entries at each level, with three ints per transition row; accept follows
                // with the same count-prefixed layout.
                DataInputStream s = new DataInputStream(
                    new BufferedInputStream(
                        Lexer.class.getResourceAsStream("lexer.dat")));

                gotoTable = new int[s.readInt()][][][];
                for(int i = 0; i < gotoTable.length; i++)
                {
                    gotoTable[i] = new int[s.readInt()][][];
                    for(int j = 0; j < gotoTable[i].length; j++)
                    {
                        gotoTable[i][j] = new int[s.readInt()][3];
                        for(int k = 0; k < gotoTable[i][j].length; k++)
                        {
                            for(int l = 0; l < 3; l++)
                            {
                                gotoTable[i][j][k][l] = s.readInt();
                            }
                        }
                    }
                }

                accept = new int[s.readInt()][];
                for(int i = 0; i < accept.length; i++)
                {
                    accept[i] = new int[s.readInt()];
                    for(int j = 0; j < accept[i].length; j++)
                    {
                        accept[i][j] = s.readInt();
                    }
                }

                s.close();
            }
            catch (Exception e)
            {
                // Any failure, such as a missing resource or a short read, is rethrown unchecked,
                // so a Lexer cannot be built without readable tables.
                throw new RuntimeException("The file \"lexer.dat\" is either " +
                                           "missing or corrupted.");
            }
        }

    }

    /**
     * Returns the next token without consuming it. It calls getToken() and filter() until the
     * cache holds a token, so a filter that sets the token to null makes the lexer skip it.
     */
    public Token peek()
        throws LexerException, IOException
    {
        while(token == null)
        {
            token = getToken();
            filter();
        }

        return token;
    }

    /**
     * Runs the same loop as peek(), then hands out the cached token and empties the cache so that
     * the next call reads fresh input.
     */
    public Token next()
        throws LexerException, IOException
    {
        while(token == null)
        {
            token = getToken();
            filter();
        }       

        Token result = token;
        token = null;
        return result;
    }

    /**
     * Reads one longest match. Each character updates the position counters, is appended to text
     * and drives a transition. Whenever the new state accepts, its token index and the length,
     * line and column reached are recorded. When no transition exists or input ends, the recorded
     * match becomes a token and the rest is pushed back.
     */
    protected Token getToken() 
        throws IOException, LexerException
    {
        // Every token starts in automaton state 0 of the current lexer mode.
        int dfa_state = 0;               

        // The start position is captured before reading, so the token is stamped with where its
        // first character begins.
        int start_pos = pos;
        int start_line = line;

        // -1 in these means no accepting state has been reached yet for this token.
        int accept_state = -1;
        int accept_token = -1;
        int accept_length = -1;
        int accept_pos = -1;
        int accept_line = -1;

        // low and c are the transition and accept slices for the current lexer mode.
        int[][][] low = gotoTable[state.id()];
        int[] c = accept[state.id()];

        // Drops the previous token's characters, including any that were already pushed back.
        text.setLength(0);       

        for(;;) 
        {
            int ch = getChar();
            if (ch != -1) 
            {
                switch(ch)
                {
                case 10:
                    if (cr)
                        cr = false;
                    else 
                    {
                        line++;
                        pos = 0;
                    }
                    break;
                // A carriage return ends a line at once and sets cr so that a following line feed
                // is not counted again.
                case 13:
                    line++;
                    pos = 0;
                    cr = true;
                    break;
                default:
                    pos++;
                    cr = false;
                    break;
                }

                // The character is stored even if no transition follows, so pushBack() can return
                // it to the reader.
                text.append((char)ch);

                // follow the transition for ch; values below -1 encode a redirect to another state
                do 
                {
                    // For example, a stored -5 means the search for the same character continues
                    // in state 3, since -2 - (-5) = 3. dfa_state is then reset to -1, so a failed
                    // search means no transition.
                    int old_state = (dfa_state < -1) ? (-2 - dfa_state) : dfa_state;
                    dfa_state = -1;
                    int[][] g = low[old_state];

                    // Binary search over the rows' character ranges: if ch lies within [i[0],
                    // i[1]], the row's third value is the next state; otherwise the search halves
                    // toward the side holding ch.
                    int low1 = 0;
                    int high1 = g.length - 1;
                    while (low1 <= high1)
                    {
                        int middle = (low1 + high1) / 2;
                        int[] i = g[middle];
                        if (ch < i[0])
                            high1 = middle - 1;
                        else if (ch > i[1])
                            low1 = middle + 1;
                        else 
                        {
                            dfa_state = i[2];
                            break;
                        }
                    }
                } 
                while (dfa_state < -1);
            }
            else 
            {
                // End of input is treated as a missing transition, so any pending match is still
                // emitted.
                dfa_state = -1;
            }

            // A non-negative state means the match can still grow; if the state accepts, it is
            // remembered as the longest match so far.
            if (dfa_state >= 0) 
            {
                if (c[dfa_state] != -1) 
                {
                    accept_state = dfa_state;
                    accept_token = c[dfa_state];
                    accept_length = text.length();
                    accept_pos = pos;
                    accept_line = line; 
                }
            } 
            else 
            {

                // With no transition, fall back to the last accepting state. For example, if a
                // state accepts after 2 characters and the 3rd has no transition, text has length
                // 3 and accept_length is 2. The 3rd character is pushed back, and pos and line
                // return to their values after the 2nd.
                if (accept_state != -1) 
                {
                    Token token;

                    // Token indexes map to the newN factories; indexes 11 and 31 to 37 also
                    // receive the first accept_length characters, and the rest receive only their
                    // position.
                    switch(accept_token)
                    {
            case 0:
                {
                    token = new0(start_line+1, start_pos+1);
                    break;
                }
            case 1:
                {
                    token = new1(start_line+1, start_pos+1);
                    break;
                }
            case 2:
                {
                    token = new2(start_line+1, start_pos+1);
                    break;
                }
            case 3:
                {
                    token = new3(start_line+1, start_pos+1);
                    break;
                }
            case 4:
                {
                    token = new4(start_line+1, start_pos+1);
                    break;
                }
            case 5:
                {
                    token = new5(start_line+1, start_pos+1);
                    break;
                }
            case 6:
                {
                    token = new6(start_line+1, start_pos+1);
                    break;
                }
            case 7:
                {
                    token = new7(start_line+1, start_pos+1);
                    break;
                }
            case 8:
                {
                    token = new8(start_line+1, start_pos+1);
                    break;
                }
            case 9:
                {
                    token = new9(start_line+1, start_pos+1);
                    break;
                }
            case 10:
                {
                    token = new10(start_line+1, start_pos+1);
                    break;
                }
            case 11:
                {
                    token = new11(getText(accept_length), start_line+1, start_pos+1);
                    break;
                }
            case 12:
                {
                    token = new12(start_line+1, start_pos+1);
                    break;
                }
            case 13:
                {
                    token = new13(start_line+1, start_pos+1);
                    break;
                }
            case 14:
                {
                    token = new14(start_line+1, start_pos+1);
                    break;
                }
            case 15:
                {
                    token = new15(start_line+1, start_pos+1);
                    break;
                }
            case 16:
                {
                    token = new16(start_line+1, start_pos+1);
                    break;
                }
            case 17:
                {
                    token = new17(start_line+1, start_pos+1);
                    break;
                }
            case 18:
                {
                    token = new18(start_line+1, start_pos+1);
                    break;
                }
            case 19:
                {
                    token = new19(start_line+1, start_pos+1);
                    break;
                }
            case 20:
                {
                    token = new20(start_line+1, start_pos+1);
                    break;
                }
            case 21:
                {
                    token = new21(start_line+1, start_pos+1);
                    break;
                }
            case 22:
                {
                    token = new22(start_line+1, start_pos+1);
                    break;
                }
            case 23:
                {
                    token = new23(start_line+1, start_pos+1);
                    break;
                }
            case 24:
                {
                    token = new24(start_line+1, start_pos+1);
                    break;
                }
            case 25:
                {
                    token = new25(start_line+1, start_pos+1);
                    break;
                }
            case 26:
                {
                    token = new26(start_line+1, start_pos+1);
                    break;
                }
            case 27:
                {
                    token = new27(start_line+1, start_pos+1);
                    break;
                }
            case 28:
                {
                    token = new28(start_line+1, start_pos+1);
                    break;
                }
            case 29:
                {
                    token = new29(start_line+1, start_pos+1);
                    break;
                }
            case 30:
                {
                    token = new30(start_line+1, start_pos+1);
                    break;
                }
            case 31:
                {
                    token = new31(getText(accept_length), start_line+1, start_pos+1);
                    break;
                }
            case 32:
                {
                    token = new32(getText(accept_length), start_line+1, start_pos+1);
                    break;
                }
            case 33:
                {
                    token = new33(getText(accept_length), start_line+1, start_pos+1);
                    break;
                }
            case 34:
                {
                    token = new34(getText(accept_length), start_line+1, start_pos+1);
                    break;
                }
            case 35:
                {
                    token = new35(getText(accept_length), start_line+1, start_pos+1);
                    break;
                }
            case 36:
                {
                    token = new36(getText(accept_length), start_line+1, start_pos+1);
                    break;
                }
            case 37:
                {
                    token = new37(getText(accept_length), start_line+1, start_pos+1);
                    break;
                }
            default:
                continue;
                    }
                    
                    // Restoring the counters after pushBack keeps positions in step with the
                    // reader, because the pushed-back characters are counted again when they are
                    // reread.
                    pushBack(accept_length);
                    pos = accept_pos;
                    line = accept_line;

                    return token;
                }
                else 
                {
                    // If characters were read but no prefix was accepted, the input is rejected
                    // with its 1-based start. If nothing was read, input is exhausted and an EOF
                    // token is returned, again on every later call, since eof stays set.
                    if (text.length() > 0)
                        throw new LexerException("["+(start_line+1)+","+(start_pos+1)+"]"
                                               +" Unknown token: "+text);

                    else 
                    {
                        EOF token = new EOF(start_line+1, start_pos+1);
                        return token;
                    }
                }
            }
        }
    }
    /**
     * Factories from accept-table token indexes to node types; in this class, only the switch in
     * getToken() calls them.
     */
    Token new0(int line, int pos) {
        return new TForall(line, pos);
    }

    Token new1(int line, int pos) {
        return new TOverrides(line, pos);
    }

    Token new2(int line, int pos) {
        return new TMoreSpecific(line, pos);
    }

    Token new3(int line, int pos) {
        return new TSet(line, pos);
    }

    Token new4(int line, int pos) {
        return new TAnd(line, pos);
    }

    Token new5(int line, int pos) {
        return new TOr(line, pos);
    }

    Token new6(int line, int pos) {
        return new TXor(line, pos);
    }

    Token new7(int line, int pos) {
        return new TImplies(line, pos);
    }

    Token new8(int line, int pos) {
        return new TNot(line, pos);
    }

    Token new9(int line, int pos) {
        return new TEquals(line, pos);
    }

    Token new10(int line, int pos) {
        return new TAtSign(line, pos);
    }

    /**
     * Unlike the factories before it, this one also takes the matched text, as do all factories
     * from index 31 on.
     */
    Token new11(String text, int line, int pos) {
        return new TBlank(text, line, pos);
    }

    Token new12(int line, int pos) {
        return new TLPar(line, pos);
    }

    Token new13(int line, int pos) {
        return new TRPar(line, pos);
    }

    Token new14(int line, int pos) {
        return new TLBra(line, pos);
    }

    Token new15(int line, int pos) {
        return new TRBra(line, pos);
    }

    Token new16(int line, int pos) {
        return new TDot(line, pos);
    }

    Token new17(int line, int pos) {
        return new TComma(line, pos);
    }

    Token new18(int line, int pos) {
        return new TSemicolon(line, pos);
    }

    Token new19(int line, int pos) {
        return new TArrow(line, pos);
    }

    Token new20(int line, int pos) {
        return new TBar(line, pos);
    }

    Token new21(int line, int pos) {
        return new TCaret(line, pos);
    }

    Token new22(int line, int pos) {
        return new TNotEq(line, pos);
    }

    Token new23(int line, int pos) {
        return new TLt(line, pos);
    }

    Token new24(int line, int pos) {
        return new TLteq(line, pos);
    }

    Token new25(int line, int pos) {
        return new TGt(line, pos);
    }

    Token new26(int line, int pos) {
        return new TGteq(line, pos);
    }

    Token new27(int line, int pos) {
        return new TPlus(line, pos);
    }

    Token new28(int line, int pos) {
        return new TMinus(line, pos);
    }

    Token new29(int line, int pos) {
        return new TStar(line, pos);
    }

    Token new30(int line, int pos) {
        return new TSlash(line, pos);
    }

    Token new31(String text, int line, int pos) {
        return new TComment(text, line, pos);
    }

    Token new32(String text, int line, int pos) {
        return new TIdent(text, line, pos);
    }

    Token new33(String text, int line, int pos) {
        return new TAbsPath(text, line, pos);
    }

    Token new34(String text, int line, int pos) {
        return new TRelPath(text, line, pos);
    }

    Token new35(String text, int line, int pos) {
        return new TIntValue(text, line, pos);
    }

    Token new36(String text, int line, int pos) {
        return new TRealValue(text, line, pos);
    }

    Token new37(String text, int line, int pos) {
        return new TStringValue(text, line, pos);
    }

    /**
     * Returns one character, or -1 at end of input; after the reader first reports the end, it is
     * not read again until characters are pushed back.
     */
    private int getChar()
        throws IOException
    {
        if (eof) return -1;

        int result = in.read();
        if (result == -1)
            eof = true;
        return result;
    }

    /**
     * Returns the characters read past the accepted match to the reader, last first, so they are
     * reread in their original order; clearing eof lets getChar() see them.
     */
    private void pushBack(
        int acceptLength)
        throws IOException
    {
        for(int i = text.length()-1; i >= acceptLength; i--)
        {
            eof = false;
            in.unread(text.charAt(i));
        }
    }

    /**
     * Pushes a whole token back for rereading. Its text is unread in reverse so it comes out in
     * order, and the counters rewind to the token's start, converting its 1-based line and column
     * to the 0-based internal form.
     */
    protected void unread(
        Token token)
        throws IOException
    {
        String s = token.getText();

        for(int i = s.length()-1; i >= 0; i--)
        {
            eof = false;
            in.unread(s.charAt(i));
        }

        pos = token.getPos()-1;
        line = token.getLine()-1;
    }

    /**
     * Copies the first acceptLength characters of text: the lexeme without the lookahead
     * characters that pushBack() returns to the reader.
     */
    private String getText(
        int acceptLength)
    {
        StringBuffer s = new StringBuffer(acceptLength);
        for(int i = 0; i < acceptLength; i++)
        {
            s.append(text.charAt(i));
        }
        return s.toString();
    }

    /**
     * Lexer mode handle. Its constructor is private and INITIAL, with id 0, is the only instance;
     * the id indexes the outer dimension of gotoTable and accept.
     */
    public static class State 
    {       
        public static final State INITIAL = new State(0);

        private int id;
        private State(
            int id)
        {
            this.id = id;
        }

        public int id()
        {
            return id;
        }
    }
}
