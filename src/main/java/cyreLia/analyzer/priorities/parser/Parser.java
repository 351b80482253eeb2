/*
 * Builds a syntax tree rooted at Start from the lexer's tokens with a table-driven shift-reduce
 * parser. The first constructor call loads the action, goto and error tables from the class
 * resource "parser.dat" into static fields that every Parser instance then shares. parse()
 * repeatedly looks up the current stack state and the lookahead's token index in the action table.
 * It then shifts the token, or reduces through one of the reduceN methods and pushes the result
 * under the state goTo picks, or accepts, or throws. The stack is a list cursor whose position
 * marks the top, and the overridable filter() hook sees each pushed node through the node field.
 */
package cyreLia.analyzer.priorities.parser;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.analyzer.priorities.analysis.Analysis;
import cyreLia.analyzer.priorities.analysis.AnalysisAdapter;
import cyreLia.analyzer.priorities.lexer.Lexer;
import cyreLia.analyzer.priorities.lexer.LexerException;
import cyreLia.analyzer.priorities.node.AAbsPath;
import cyreLia.analyzer.priorities.node.AAndConstraintFactor;
import cyreLia.analyzer.priorities.node.AAndLogicalOperator;
import cyreLia.analyzer.priorities.node.AAssignment;
import cyreLia.analyzer.priorities.node.AAssignmentSpecification;
import cyreLia.analyzer.priorities.node.AAtSignBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AAttrRightExpression;
import cyreLia.analyzer.priorities.node.ABasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.ACompositeDomainScopeExpr;
import cyreLia.analyzer.priorities.node.ADomainObject;
import cyreLia.analyzer.priorities.node.ADomainObjectBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AEqualsRelationalOperator;
import cyreLia.analyzer.priorities.node.AFactorConstraintExpression;
import cyreLia.analyzer.priorities.node.AGtRelationalOperator;
import cyreLia.analyzer.priorities.node.AGteqRelationalOperator;
import cyreLia.analyzer.priorities.node.AIdentIdentOrPath;
import cyreLia.analyzer.priorities.node.AIntRightExpression;
import cyreLia.analyzer.priorities.node.AIntersectDomainOp;
import cyreLia.analyzer.priorities.node.ALeftExpression;
import cyreLia.analyzer.priorities.node.ALtRelationalOperator;
import cyreLia.analyzer.priorities.node.ALteqRelationalOperator;
import cyreLia.analyzer.priorities.node.AMethodPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.AMinusDomainOp;
import cyreLia.analyzer.priorities.node.AMoreSpecPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.ANextDomainScopeExpr;
import cyreLia.analyzer.priorities.node.ANotEqRelationalOperator;
import cyreLia.analyzer.priorities.node.ANotUnaryConstraint;
import cyreLia.analyzer.priorities.node.AOpPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.AOrConstraintExpression;
import cyreLia.analyzer.priorities.node.AOrLogicalOperator;
import cyreLia.analyzer.priorities.node.AParBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AParenthPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.APathIdentOrPath;
import cyreLia.analyzer.priorities.node.APlusDomainOp;
import cyreLia.analyzer.priorities.node.APriorityRule;
import cyreLia.analyzer.priorities.node.APrioritySpecification;
import cyreLia.analyzer.priorities.node.ARealRightExpression;
import cyreLia.analyzer.priorities.node.ARelPath;
import cyreLia.analyzer.priorities.node.ARelUnaryConstraint;
import cyreLia.analyzer.priorities.node.ARuleSpecification;
import cyreLia.analyzer.priorities.node.ASingleObjBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AStarBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AStringRightExpression;
import cyreLia.analyzer.priorities.node.AUnaryConstraintFactor;
import cyreLia.analyzer.priorities.node.AXorConstraintExpression;
import cyreLia.analyzer.priorities.node.AXorLogicalOperator;
import cyreLia.analyzer.priorities.node.EOF;
import cyreLia.analyzer.priorities.node.Node;
import cyreLia.analyzer.priorities.node.NodeCast;
import cyreLia.analyzer.priorities.node.PAssignment;
import cyreLia.analyzer.priorities.node.PBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.PConstraintExpression;
import cyreLia.analyzer.priorities.node.PConstraintFactor;
import cyreLia.analyzer.priorities.node.PDomainObject;
import cyreLia.analyzer.priorities.node.PDomainOp;
import cyreLia.analyzer.priorities.node.PDomainScopeExpr;
import cyreLia.analyzer.priorities.node.PIdentOrPath;
import cyreLia.analyzer.priorities.node.PLeftExpression;
import cyreLia.analyzer.priorities.node.PNextDomainScopeExpr;
import cyreLia.analyzer.priorities.node.PPath;
import cyreLia.analyzer.priorities.node.PPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.PPriorityRule;
import cyreLia.analyzer.priorities.node.PPrioritySpecification;
import cyreLia.analyzer.priorities.node.PRelationalOperator;
import cyreLia.analyzer.priorities.node.PRightExpression;
import cyreLia.analyzer.priorities.node.PSpecification;
import cyreLia.analyzer.priorities.node.PUnaryConstraint;
import cyreLia.analyzer.priorities.node.Start;
import cyreLia.analyzer.priorities.node.Switchable;
import cyreLia.analyzer.priorities.node.TAbsPath;
import cyreLia.analyzer.priorities.node.TAnd;
import cyreLia.analyzer.priorities.node.TArrow;
import cyreLia.analyzer.priorities.node.TAtSign;
import cyreLia.analyzer.priorities.node.TBar;
import cyreLia.analyzer.priorities.node.TCaret;
import cyreLia.analyzer.priorities.node.TComma;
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
import cyreLia.analyzer.priorities.node.TStar;
import cyreLia.analyzer.priorities.node.TStringValue;
import cyreLia.analyzer.priorities.node.TXor;
import cyreLia.analyzer.priorities.node.Token;
import cyreLia.analyzer.priorities.node.TypedLinkedList;
import cyreLia.analyzer.priorities.node.X1PSpecification;
import cyreLia.analyzer.priorities.node.X2PSpecification;
import cyreLia.analyzer.priorities.node.XPSpecification;

public class Parser
{
    /**
     * parse() stores each run of skipped tokens here, keyed by the significant token that follows
     * the run, so later passes can recover them.
     */
    public final Analysis ignoredTokens = new AnalysisAdapter();
    /**
     * Holds the node most recently handed to push; push sets it before calling filter() and then
     * stores this field, not its argument, so an overriding filter() can replace the node before
     * it lands on the stack.
     */
    protected Node node;
    private final Lexer lexer;
    /**
     * The cursor position is the top of the stack: entries before it are live and entries after it
     * are left over from earlier pops. push overwrites those leftovers before it appends anything
     * new.
     */
    private final ListIterator stack = new LinkedList().listIterator();
    private int last_shift;
    /**
     * last_pos, last_line and last_token are taken from the lookahead before each action, so a
     * thrown ParserException reports where the unparsable token starts.
     */
    private int last_pos;
    private int last_line;
    private Token last_token;
    /**
     * Reused for every token lookup; index() resets its index to -1 before each use, so a token
     * the converter does not set stays at -1.
     */
    private final TokenIndex converter = new TokenIndex();
    /**
     * Two-slot result of the action lookup: slot 0 holds one of SHIFT, REDUCE, ACCEPT or ERROR,
     * and slot 1 holds the target state, the rule number or the error-table index, depending on
     * slot 0.
     */
    private final int[] action = new int[2];

    /**
     * These values are compared against the second column of action-table entries, which parse()
     * copies into action[0].
     */
    private final static int SHIFT = 0;
    private final static int REDUCE = 1;
    private final static int ACCEPT = 2;
    private final static int ERROR = 3;

    /**
     * Empty hook that push calls after storing node, when its flag is set. parse() sets that flag
     * on every shift and on every reduction except rules 2 and 3, which build the X1PSpecification
     * and X2PSpecification list nodes.
     */
    protected void filter()
        throws ParserException, LexerException, IOException
    {
    }

    /**
     * The tables are static, so only the first construction reads the resource; later parsers
     * share them and keep only their own lexer and stack.
     */
    public Parser(Lexer lexer)
    {
        this.lexer = lexer;

        // A null actionTable marks the tables as not yet loaded; every later constructor call
        // skips the whole block.
        if(actionTable == null)
        {
            try
            {
                // The resource is resolved relative to the Parser class, which is looked up once
                // and cached in parserClass.
                DataInputStream s = new DataInputStream(
                new BufferedInputStream(
                    ((parserClass==null) ? (parserClass=classForName("cyreLia.analyzer.priorities.parser.Parser")) : parserClass)
                        .getResourceAsStream("parser.dat")));

                // read the table of actions
                actionTable = new int[s.readInt()][][];
                // Action table layout: a state count, then for each state a row length followed by
                // that many triples of (token index, action kind, argument).
                for(int i = 0; i < actionTable.length; i++)
                {
                    // Entry 0 of each row is the state's default action; parse() never compares
                    // its first column. Entries 1 onward must be sorted by token index for the
                    // binary search.
                    actionTable[i] = new int[s.readInt()][3];
                    for(int j = 0; j < actionTable[i].length; j++)
                    {
                        for(int k = 0; k < 3; k++)
                        {
                            actionTable[i][j][k] = s.readInt();
                        }
                    }
                }

                // read the gotos table
                gotoTable = new int[s.readInt()][][];
                // Goto table layout: one row per nonterminal, each a length followed by (state,
                // target state) pairs. Entry 0 is the default target and the rest are sorted by
                // state.
                for(int i = 0; i < gotoTable.length; i++)
                {
                    gotoTable[i] = new int[s.readInt()][2];
                    for(int j = 0; j < gotoTable[i].length; j++)
                    {
                        for(int k = 0; k < 2; k++)
                        {
                            gotoTable[i][j][k] = s.readInt();
                        }
                    }
                }

                // read the error messages table
                errorMessages = new String[s.readInt()];
                // Each message is stored as an int length followed by that many chars, so a length
                // of 0 yields an empty message.
                for(int i = 0; i < errorMessages.length; i++)
                {
                    int length = s.readInt();

                    StringBuffer buffer = new StringBuffer();
                    for(int j = 0; j < length; j++)
                    {
                        // readChar reads two bytes as one big-endian UTF-16 unit.
                        buffer.append(s.readChar());
                    }

                    errorMessages[i] = buffer.toString();
                }

                // read the error table
                errors = new int[s.readInt()];
                // Maps the argument of an ERROR action to an index into errorMessages, so many
                // states can share one message.
                for(int i = 0; i < errors.length; i++)
                {
                    errors[i] = s.readInt();
                }

                // Reached only when every read succeeds; an exception jumps straight to the catch.
                s.close();
            }
            catch(Exception e)
            {
                // Any failure, including a missing resource or a truncated stream, surfaces as
                // this unchecked exception.
                throw new RuntimeException("The file \"parser.dat\" is either " +
                    "missing or corrupted.");
            }
        }
    }

    /**
     * Returns the state to enter after a reduction to the nonterminal whose column is index, given
     * the state now on top. reduceN has already popped the handle, so that top is the state
     * exposed beneath it. Take a row [[_,7],[3,12],[9,15]]. For state 9 the search tries entry 1
     * (3, so low becomes 2), then entry 2, which matches and gives 15. For state 5 it tries entry
     * 1 (low=2), then entry 2 (5<9, so high=1), then stops, and the default 7 is used.
     */
    private int goTo(int index)
    {
        int state = state();
        int low = 1;
        // The search starts at 1 because entry 0 holds only the fallback target.
        int high = gotoTable[index].length - 1;
        int value = gotoTable[index][0][1];

        while(low <= high)
        {
            int middle = (low + high) / 2;

            if(state < gotoTable[index][middle][0])
            {
                high = middle - 1;
            }
            else if(state > gotoTable[index][middle][0])
            {
                low = middle + 1;
            }
            else
            {
                value = gotoTable[index][middle][1];
                break;
            }
        }

        return value;
    }

    /**
     * Places a state and node on top of the stack. Afterwards the cursor sits just past the new
     * top, which is what state() and pop() expect.
     */
    private void push(int state, Node node, boolean filter)
        throws ParserException, LexerException, IOException
    {
        this.node = node;

        if(filter)
        {
            filter();
        }

        // At the end of the list a new State is appended; otherwise the stale entry left by an
        // earlier pop is overwritten and the cursor steps past it.
        if(!stack.hasNext())
        {
            stack.add(new State(state, this.node));
            return;
        }

        State s = (State) stack.next();
        s.state = state;
        s.node = this.node;
    }

    /**
     * Reads the top state without moving the stack: previous() steps back onto the top entry and
     * next() restores the cursor. The stack must hold at least one entry, which parse() guarantees
     * by pushing state 0 first.
     */
    private int state()
    {
        State s = (State) stack.previous();
        stack.next();
        return s.state;
    }

    /**
     * Pops by moving the cursor back one entry and returning that entry's node. The State object
     * stays in the list for push to reuse, and its state number is discarded.
     */
    private Node pop()
    {
        return (Node) ((State) stack.previous()).node;
    }

    /**
     * Returns the terminal's column in the action table, or -1 when the converter does not
     * recognise the token type.
     */
    private int index(Switchable token)
    {
        converter.index = -1;
        token.apply(converter);
        return converter.index;
    }

    /**
     * Parses the whole input and returns the tree, or throws ParserException at the first token
     * that fits no action. Lexer errors and I/O errors propagate unchanged.
     */
    public Start parse()
        throws ParserException, LexerException, IOException
    {
        // State 0 with a null node is the bottom of the stack. It makes state() valid from the
        // start, and ACCEPT pops the node that sits above it.
        push(0, null, false);

        // Created only when at least one token is skipped, so runs of zero ignored tokens record
        // nothing.
        List ign = null;
        while(true)
        {
            // peek() does not consume, so each unrecognised token is removed with next() until a
            // recognised token becomes the lookahead.
            while(index(lexer.peek()) == -1)
            {
                if(ign == null)
                {
                    ign = new TypedLinkedList(NodeCast.instance);
                }

                ign.add(lexer.next());
            }

            if(ign != null)
            {
                // The collected run is attached to the recognised lookahead, and the list is reset
                // so the next run starts fresh.
                ignoredTokens.setIn(lexer.peek(), ign);
                ign = null;
            }

            last_pos = lexer.peek().getPos();
            last_line = lexer.peek().getLine();
            last_token = lexer.peek();

            int index = index(lexer.peek());
            // Starts from the row's default action; the search below replaces it only when an
            // entry's token index matches exactly.
            action[0] = actionTable[state()][0][1];
            action[1] = actionTable[state()][0][2];

            int low = 1;
            // Binary search over entries 1 to length-1. The stack does not change inside the loop,
            // so the repeated state() calls all return the same row.
            int high = actionTable[state()].length - 1;

            while(low <= high)
            {
                int middle = (low + high) / 2;

                if(index < actionTable[state()][middle][0])
                {
                    high = middle - 1;
                }
                else if(index > actionTable[state()][middle][0])
                {
                    low = middle + 1;
                }
                else
                {
                    action[0] = actionTable[state()][middle][1];
                    action[1] = actionTable[state()][middle][2];
                    break;
                }
            }

            switch(action[0])
            {
                // Shift consumes the lookahead and pushes it under the target state; the next loop
                // pass looks at the following token.
                case SHIFT:
                    push(action[1], lexer.next(), true);
                    last_shift = action[1];
                    break;
                // For a reduction, action[1] is the rule number. Each case builds the rule's node
                // from popped entries and pushes it under the state goTo gives for that rule's
                // nonterminal column. For example, rules 8 to 10 all produce a constraint
                // expression, so all three use column 4.
                case REDUCE:
                    switch(action[1])
                    {
                        case 0:
                        {
                            Node node = reduce0();
                            push(goTo(0), node, true);
                        }
                        break;
                        case 1:
                        {
                            Node node = reduce1();
                            push(goTo(0), node, true);
                        }
                        break;
                        // Only rules 2 and 3, which grow the specification list, push with the
                        // filter flag off.
                        case 2:
                        {
                            Node node = reduce2();
                            push(goTo(19), node, false);
                        }
                        break;
                        case 3:
                        {
                            Node node = reduce3();
                            push(goTo(19), node, false);
                        }
                        break;
                        case 4:
                        {
                            Node node = reduce4();
                            push(goTo(1), node, true);
                        }
                        break;
                        case 5:
                        {
                            Node node = reduce5();
                            push(goTo(1), node, true);
                        }
                        break;
                        case 6:
                        {
                            Node node = reduce6();
                            push(goTo(2), node, true);
                        }
                        break;
                        case 7:
                        {
                            Node node = reduce7();
                            push(goTo(3), node, true);
                        }
                        break;
                        case 8:
                        {
                            Node node = reduce8();
                            push(goTo(4), node, true);
                        }
                        break;
                        case 9:
                        {
                            Node node = reduce9();
                            push(goTo(4), node, true);
                        }
                        break;
                        case 10:
                        {
                            Node node = reduce10();
                            push(goTo(4), node, true);
                        }
                        break;
                        case 11:
                        {
                            Node node = reduce11();
                            push(goTo(5), node, true);
                        }
                        break;
                        case 12:
                        {
                            Node node = reduce12();
                            push(goTo(5), node, true);
                        }
                        break;
                        case 13:
                        {
                            Node node = reduce13();
                            push(goTo(6), node, true);
                        }
                        break;
                        case 14:
                        {
                            Node node = reduce14();
                            push(goTo(6), node, true);
                        }
                        break;
                        case 15:
                        {
                            Node node = reduce15();
                            push(goTo(7), node, true);
                        }
                        break;
                        case 16:
                        {
                            Node node = reduce16();
                            push(goTo(7), node, true);
                        }
                        break;
                        case 17:
                        {
                            Node node = reduce17();
                            push(goTo(7), node, true);
                        }
                        break;
                        case 18:
                        {
                            Node node = reduce18();
                            push(goTo(7), node, true);
                        }
                        break;
                        case 19:
                        {
                            Node node = reduce19();
                            push(goTo(8), node, true);
                        }
                        break;
                        case 20:
                        {
                            Node node = reduce20();
                            push(goTo(9), node, true);
                        }
                        break;
                        case 21:
                        {
                            Node node = reduce21();
                            push(goTo(9), node, true);
                        }
                        break;
                        case 22:
                        {
                            Node node = reduce22();
                            push(goTo(9), node, true);
                        }
                        break;
                        case 23:
                        {
                            Node node = reduce23();
                            push(goTo(9), node, true);
                        }
                        break;
                        case 24:
                        {
                            Node node = reduce24();
                            push(goTo(10), node, true);
                        }
                        break;
                        case 25:
                        {
                            Node node = reduce25();
                            push(goTo(10), node, true);
                        }
                        break;
                        case 26:
                        {
                            Node node = reduce26();
                            push(goTo(10), node, true);
                        }
                        break;
                        case 27:
                        {
                            Node node = reduce27();
                            push(goTo(10), node, true);
                        }
                        break;
                        case 28:
                        {
                            Node node = reduce28();
                            push(goTo(10), node, true);
                        }
                        break;
                        case 29:
                        {
                            Node node = reduce29();
                            push(goTo(10), node, true);
                        }
                        break;
                        case 30:
                        {
                            Node node = reduce30();
                            push(goTo(11), node, true);
                        }
                        break;
                        case 31:
                        {
                            Node node = reduce31();
                            push(goTo(11), node, true);
                        }
                        break;
                        case 32:
                        {
                            Node node = reduce32();
                            push(goTo(11), node, true);
                        }
                        break;
                        case 33:
                        {
                            Node node = reduce33();
                            push(goTo(12), node, true);
                        }
                        break;
                        case 34:
                        {
                            Node node = reduce34();
                            push(goTo(12), node, true);
                        }
                        break;
                        case 35:
                        {
                            Node node = reduce35();
                            push(goTo(13), node, true);
                        }
                        break;
                        case 36:
                        {
                            Node node = reduce36();
                            push(goTo(14), node, true);
                        }
                        break;
                        case 37:
                        {
                            Node node = reduce37();
                            push(goTo(14), node, true);
                        }
                        break;
                        case 38:
                        {
                            Node node = reduce38();
                            push(goTo(14), node, true);
                        }
                        break;
                        case 39:
                        {
                            Node node = reduce39();
                            push(goTo(14), node, true);
                        }
                        break;
                        case 40:
                        {
                            Node node = reduce40();
                            push(goTo(14), node, true);
                        }
                        break;
                        case 41:
                        {
                            Node node = reduce41();
                            push(goTo(14), node, true);
                        }
                        break;
                        case 42:
                        {
                            Node node = reduce42();
                            push(goTo(14), node, true);
                        }
                        break;
                        case 43:
                        {
                            Node node = reduce43();
                            push(goTo(15), node, true);
                        }
                        break;
                        case 44:
                        {
                            Node node = reduce44();
                            push(goTo(15), node, true);
                        }
                        break;
                        case 45:
                        {
                            Node node = reduce45();
                            push(goTo(15), node, true);
                        }
                        break;
                        case 46:
                        {
                            Node node = reduce46();
                            push(goTo(16), node, true);
                        }
                        break;
                        case 47:
                        {
                            Node node = reduce47();
                            push(goTo(17), node, true);
                        }
                        break;
                        case 48:
                        {
                            Node node = reduce48();
                            push(goTo(17), node, true);
                        }
                        break;
                        case 49:
                        {
                            Node node = reduce49();
                            push(goTo(18), node, true);
                        }
                        break;
                        case 50:
                        {
                            Node node = reduce50();
                            push(goTo(18), node, true);
                        }
                        break;
                    }
                    break;
                // On acceptance the lookahead is expected to be EOF; it is consumed, and the tree
                // is the single node left above the bottom state.
                case ACCEPT:
                    EOF node2 = (EOF) lexer.next();
                    PPrioritySpecification node1 = (PPrioritySpecification) pop();
                    return new Start(node1, node2);
                case ERROR:
                    throw new ParserException(last_token, "[" + last_line + "," + last_pos + "] " +
                        errorMessages[errors[action[1]]]);
            }
        }
    }

    /**
     * An empty specification list: nothing is popped and the list child is null.
     */
    Node reduce0()
    {
        {
            XPSpecification node2 = null;
            return new APrioritySpecification(node2);
        }
    }

    /**
     * A non-empty list: the accumulated list node on top becomes the child.
     */
    Node reduce1()
    {
        {
            XPSpecification node2 = (XPSpecification) pop();
            return new APrioritySpecification(node2);
        }
    }

    /**
     * Extends the list: the newest specification sits on top and the list built so far lies
     * beneath it, so each pop happens in reverse source order.
     */
    Node reduce2()
    {
        {
            PSpecification node4 = (PSpecification) pop();
            XPSpecification node3 = (XPSpecification) pop();
            return new X1PSpecification(node3, node4);
        }
    }

    /**
     * Starts a list from its first specification.
     */
    Node reduce3()
    {
        {
            PSpecification node3 = (PSpecification) pop();
            return new X2PSpecification(node3);
        }
    }

    Node reduce4()
    {
        {
            PAssignment node2 = (PAssignment) pop();
            return new AAssignmentSpecification(node2);
        }
    }

    Node reduce5()
    {
        {
            PPriorityRule node2 = (PPriorityRule) pop();
            return new ARuleSpecification(node2);
        }
    }

    /**
     * Pops five entries in reverse source order: semicolon, domain scope expression, equals,
     * identifier, then the set keyword.
     */
    Node reduce6()
    {
        {
            TSemicolon node6 = (TSemicolon) pop();
            PDomainScopeExpr node5 = (PDomainScopeExpr) pop();
            TEquals node4 = (TEquals) pop();
            TIdent node3 = (TIdent) pop();
            TSet node2 = (TSet) pop();
            return new AAssignment(node2, node3, node4, node5, node6);
        }
    }

    /**
     * Pops the rule's eighteen symbols from last to first, beginning with the closing semicolon.
     * It gets the two closing parentheses, the identifier, open parenthesis, overrides token, dot,
     * identifier and implies token. Then come the constraint expression, bar, identifier, comma,
     * identifier, open parenthesis, forall token, arrow and the leading identifier. A change to
     * the rule's symbol order must be mirrored here.
     */
    Node reduce7()
    {
        {
            TSemicolon node17 = (TSemicolon) pop();
            TRPar node16 = (TRPar) pop();
            TRPar node15 = (TRPar) pop();
            TIdent node14 = (TIdent) pop();
            TLPar node13 = (TLPar) pop();
            TOverrides node12 = (TOverrides) pop();
            TDot node11 = (TDot) pop();
            TIdent node10 = (TIdent) pop();
            TImplies node9 = (TImplies) pop();
            PConstraintExpression node8 = (PConstraintExpression) pop();
            TBar node7 = (TBar) pop();
            TIdent node6 = (TIdent) pop();
            TComma node5 = (TComma) pop();
            TIdent node4 = (TIdent) pop();
            TLPar node3 = (TLPar) pop();
            TForall node2 = (TForall) pop();
            TArrow node1 = (TArrow) pop();
            TIdent node0 = (TIdent) pop();
            return new APriorityRule(node0, node1, node2, node3, node4, node5, node6, node7, node8, node9, node10, node11, node12, node13, node14, node15, node16, node17);
        }
    }

    Node reduce8()
    {
        {
            PConstraintFactor node2 = (PConstraintFactor) pop();
            return new AFactorConstraintExpression(node2);
        }
    }

    /**
     * The expression operand lies beneath the factor because it was reduced earlier, so chains of
     * or/xor nest to the left. For example, a or b xor c becomes xor(or(a, b), c).
     */
    Node reduce9()
    {
        {
            PConstraintFactor node3 = (PConstraintFactor) pop();
            TOr node2 = (TOr) pop();
            PConstraintExpression node1 = (PConstraintExpression) pop();
            return new AOrConstraintExpression(node1, node2, node3);
        }
    }

    Node reduce10()
    {
        {
            PConstraintFactor node3 = (PConstraintFactor) pop();
            TXor node2 = (TXor) pop();
            PConstraintExpression node1 = (PConstraintExpression) pop();
            return new AXorConstraintExpression(node1, node2, node3);
        }
    }

    Node reduce11()
    {
        {
            PUnaryConstraint node2 = (PUnaryConstraint) pop();
            return new AUnaryConstraintFactor(node2);
        }
    }

    /**
     * AND combines a factor with a unary constraint. Because factors are built before expressions,
     * AND groups more tightly than OR or XOR.
     */
    Node reduce12()
    {
        {
            PUnaryConstraint node3 = (PUnaryConstraint) pop();
            TAnd node2 = (TAnd) pop();
            PConstraintFactor node1 = (PConstraintFactor) pop();
            return new AAndConstraintFactor(node1, node2, node3);
        }
    }

    Node reduce13()
    {
        {
            PPrimitiveConstraint node2 = (PPrimitiveConstraint) pop();
            return new ARelUnaryConstraint(node2);
        }
    }

    /**
     * The not token is popped after the constraint it negates because it came first in the input.
     */
    Node reduce14()
    {
        {
            PPrimitiveConstraint node2 = (PPrimitiveConstraint) pop();
            TNot node1 = (TNot) pop();
            return new ANotUnaryConstraint(node1, node2);
        }
    }

    /**
     * Pops, in reverse, identifier, dot, more-specific token, open parenthesis, identifier and
     * closing parenthesis.
     */
    Node reduce15()
    {
        {
            TRPar node6 = (TRPar) pop();
            TIdent node5 = (TIdent) pop();
            TLPar node4 = (TLPar) pop();
            TMoreSpecific node3 = (TMoreSpecific) pop();
            TDot node2 = (TDot) pop();
            TIdent node1 = (TIdent) pop();
            return new AMoreSpecPrimitiveConstraint(node1, node2, node3, node4, node5, node6);
        }
    }

    /**
     * Pops the right side first, then the operator, then the left side.
     */
    Node reduce16()
    {
        {
            PRightExpression node3 = (PRightExpression) pop();
            PRelationalOperator node2 = (PRelationalOperator) pop();
            PLeftExpression node1 = (PLeftExpression) pop();
            return new AOpPrimitiveConstraint(node1, node2, node3);
        }
    }

    /**
     * Pops the closing parenthesis, argument, open parenthesis, method identifier, dot, then the
     * receiver expression.
     */
    Node reduce17()
    {
        {
            TRPar node6 = (TRPar) pop();
            PRightExpression node5 = (PRightExpression) pop();
            TLPar node4 = (TLPar) pop();
            TIdent node3 = (TIdent) pop();
            TDot node2 = (TDot) pop();
            PLeftExpression node1 = (PLeftExpression) pop();
            return new AMethodPrimitiveConstraint(node1, node2, node3, node4, node5, node6);
        }
    }

    /**
     * A parenthesised constraint expression lets a whole OR/XOR group act as one primitive
     * constraint.
     */
    Node reduce18()
    {
        {
            TRPar node3 = (TRPar) pop();
            PConstraintExpression node2 = (PConstraintExpression) pop();
            TLPar node1 = (TLPar) pop();
            return new AParenthPrimitiveConstraint(node1, node2, node3);
        }
    }

    /**
     * Same three-token shape as rule 20, but its result goes to goto column 8 rather than 9, so
     * the parser state decides which of the two builds the node.
     */
    Node reduce19()
    {
        {
            TIdent node3 = (TIdent) pop();
            TDot node2 = (TDot) pop();
            TIdent node1 = (TIdent) pop();
            return new ALeftExpression(node1, node2, node3);
        }
    }

    Node reduce20()
    {
        {
            TIdent node3 = (TIdent) pop();
            TDot node2 = (TDot) pop();
            TIdent node1 = (TIdent) pop();
            return new AAttrRightExpression(node1, node2, node3);
        }
    }

    /**
     * Rules 21 to 23 each wrap one literal token as a right-hand expression.
     */
    Node reduce21()
    {
        {
            TStringValue node2 = (TStringValue) pop();
            return new AStringRightExpression(node2);
        }
    }

    Node reduce22()
    {
        {
            TIntValue node2 = (TIntValue) pop();
            return new AIntRightExpression(node2);
        }
    }

    Node reduce23()
    {
        {
            TRealValue node2 = (TRealValue) pop();
            return new ARealRightExpression(node2);
        }
    }

    /**
     * Rules 24 to 29 each wrap a single comparison token as a relational operator node.
     */
    Node reduce24()
    {
        {
            TEquals node2 = (TEquals) pop();
            return new AEqualsRelationalOperator(node2);
        }
    }

    Node reduce25()
    {
        {
            TNotEq node2 = (TNotEq) pop();
            return new ANotEqRelationalOperator(node2);
        }
    }

    Node reduce26()
    {
        {
            TGt node2 = (TGt) pop();
            return new AGtRelationalOperator(node2);
        }
    }

    Node reduce27()
    {
        {
            TLt node2 = (TLt) pop();
            return new ALtRelationalOperator(node2);
        }
    }

    Node reduce28()
    {
        {
            TGteq node2 = (TGteq) pop();
            return new AGteqRelationalOperator(node2);
        }
    }

    Node reduce29()
    {
        {
            TLteq node2 = (TLteq) pop();
            return new ALteqRelationalOperator(node2);
        }
    }

    /**
     * Rules 30 to 32 each wrap one logical token as an operator node.
     */
    Node reduce30()
    {
        {
            TAnd node2 = (TAnd) pop();
            return new AAndLogicalOperator(node2);
        }
    }

    Node reduce31()
    {
        {
            TOr node2 = (TOr) pop();
            return new AOrLogicalOperator(node2);
        }
    }

    Node reduce32()
    {
        {
            TXor node2 = (TXor) pop();
            return new AXorLogicalOperator(node2);
        }
    }

    Node reduce33()
    {
        {
            PBasicDomainScopeExpr node2 = (PBasicDomainScopeExpr) pop();
            return new ABasicDomainScopeExpr(node2);
        }
    }

    /**
     * A composite scope is a basic scope followed by an operator and a further scope expression.
     * Because rule 35 ends in a full scope expression, a chain such as a + b - c nests to the
     * right.
     */
    Node reduce34()
    {
        {
            PNextDomainScopeExpr node3 = (PNextDomainScopeExpr) pop();
            PBasicDomainScopeExpr node2 = (PBasicDomainScopeExpr) pop();
            return new ACompositeDomainScopeExpr(node2, node3);
        }
    }

    Node reduce35()
    {
        {
            PDomainScopeExpr node3 = (PDomainScopeExpr) pop();
            PDomainOp node2 = (PDomainOp) pop();
            return new ANextDomainScopeExpr(node2, node3);
        }
    }

    Node reduce36()
    {
        {
            PDomainObject node2 = (PDomainObject) pop();
            return new ADomainObjectBasicDomainScopeExpr(node2);
        }
    }

    /**
     * Pops the closing bracket, the object, then the opening bracket.
     */
    Node reduce37()
    {
        {
            TRBra node3 = (TRBra) pop();
            PDomainObject node2 = (PDomainObject) pop();
            TLBra node1 = (TLBra) pop();
            return new ASingleObjBasicDomainScopeExpr(node1, node2, node3);
        }
    }

    /**
     * The integer between the star and the object is optional; this form leaves it null, while
     * rule 39 pops it.
     */
    Node reduce38()
    {
        {
            PDomainObject node3 = (PDomainObject) pop();
            TIntValue node2 = null;
            TStar node1 = (TStar) pop();
            return new AStarBasicDomainScopeExpr(node1, node2, node3);
        }
    }

    Node reduce39()
    {
        {
            PDomainObject node3 = (PDomainObject) pop();
            TIntValue node2 = (TIntValue) pop();
            TStar node1 = (TStar) pop();
            return new AStarBasicDomainScopeExpr(node1, node2, node3);
        }
    }

    /**
     * The same optional-integer split as rules 38 and 39, for the at-sign form.
     */
    Node reduce40()
    {
        {
            PDomainObject node3 = (PDomainObject) pop();
            TIntValue node2 = null;
            TAtSign node1 = (TAtSign) pop();
            return new AAtSignBasicDomainScopeExpr(node1, node2, node3);
        }
    }

    Node reduce41()
    {
        {
            PDomainObject node3 = (PDomainObject) pop();
            TIntValue node2 = (TIntValue) pop();
            TAtSign node1 = (TAtSign) pop();
            return new AAtSignBasicDomainScopeExpr(node1, node2, node3);
        }
    }

    /**
     * A parenthesised scope expression lets a composite scope act as one basic scope.
     */
    Node reduce42()
    {
        {
            TRPar node3 = (TRPar) pop();
            PDomainScopeExpr node2 = (PDomainScopeExpr) pop();
            TLPar node1 = (TLPar) pop();
            return new AParBasicDomainScopeExpr(node1, node2, node3);
        }
    }

    /**
     * Rules 43 to 45 map the plus, minus and caret tokens to their domain operator nodes.
     */
    Node reduce43()
    {
        {
            TPlus node2 = (TPlus) pop();
            return new APlusDomainOp(node2);
        }
    }

    Node reduce44()
    {
        {
            TMinus node2 = (TMinus) pop();
            return new AMinusDomainOp(node2);
        }
    }

    Node reduce45()
    {
        {
            TCaret node2 = (TCaret) pop();
            return new AIntersectDomainOp(node2);
        }
    }

    Node reduce46()
    {
        {
            PIdentOrPath node2 = (PIdentOrPath) pop();
            return new ADomainObject(node2);
        }
    }

    /**
     * An identifier-or-path is either a bare identifier or a path node from rule 49 or 50.
     */
    Node reduce47()
    {
        {
            TIdent node2 = (TIdent) pop();
            return new AIdentIdentOrPath(node2);
        }
    }

    Node reduce48()
    {
        {
            PPath node2 = (PPath) pop();
            return new APathIdentOrPath(node2);
        }
    }

    Node reduce49()
    {
        {
            TAbsPath node2 = (TAbsPath) pop();
            return new AAbsPath(node2);
        }
    }

    Node reduce50()
    {
        {
            TRelPath node2 = (TRelPath) pop();
            return new ARelPath(node2);
        }
    }

    /**
     * Shared by every Parser and filled by the first constructor call. Each row is indexed by
     * state or nonterminal, as described in the constructor.
     */
    private static int actionTable[][][];
    private static int gotoTable[][][];
    private static String errorMessages[];
    private static int errors[];

    /**
     * Cached on first use in the constructor so that later lookups skip the reflective call.
     */
    static Class parserClass;

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so this
     * call can sit inside the constructor's expression.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
