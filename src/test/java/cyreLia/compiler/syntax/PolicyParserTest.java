/*
 * Parses policy text with the generated lexer and parser and checks the shape of the resulting
 * tree. For templates.pol, it checks which node kinds appear, how a group nests and how domain
 * operators chain. The same file's tokens, read straight from the lexer, are compared with the
 * tokens that the forward and reversed tree walkers visit. Error tests check the [line,column]
 * start of parser and lexer messages, and small inline sources check which optional children stay
 * null and that boolean words become literals. The helpers walk, first and kinds turn a tree into
 * a node list and search it.
 */
package cyreLia.compiler.syntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cyreLia.compiler.syntax.analysis.DepthFirstAdapter;
import cyreLia.compiler.syntax.analysis.ReversedDepthFirstAdapter;
import cyreLia.compiler.syntax.lexer.Lexer;
import cyreLia.compiler.syntax.lexer.LexerException;
import cyreLia.compiler.syntax.node.*;
import cyreLia.compiler.syntax.parser.Parser;
import cyreLia.compiler.syntax.parser.ParserException;
import java.io.InputStreamReader;
import java.io.PushbackReader;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class PolicyParserTest {

    private static Start parse(Reader reader) throws Exception {
        // The lexer may unread up to 1024 characters through this PushbackReader.
        return new Parser(new Lexer(new PushbackReader(reader, 1024))).parse();
    }

    private static Start parseResource(String name) throws Exception {
        // Resources are looked up relative to this class's package. A missing one yields a null
        // stream, and the InputStreamReader constructor then throws.
        return parse(new InputStreamReader(PolicyParserTest.class.getResourceAsStream(name),
                StandardCharsets.UTF_8));
    }

    /** Every node of the tree, in walk order. */
    private static List<Node> walk(Start ast) {
        final List<Node> nodes = new ArrayList<Node>();
        // Only production nodes reach defaultIn, parents before their children. Tokens are visited
        // through defaultCase, so they are not listed, and the token test below relies on that.
        ast.apply(new DepthFirstAdapter() {
            public void defaultIn(Node node) {
                nodes.add(node);
            }
        });
        return nodes;
    }

    private static <T> T first(List<Node> nodes, Class<T> kind) {
        for (Node node : nodes) {
            // Returns the first node in walk order that is an instance of kind, and fails the test
            // if there is none.
            if (kind.isInstance(node)) return kind.cast(node);
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    private static List<String> kinds(List<Node> nodes) {
        List<String> kinds = new ArrayList<String>();
        for (Node node : nodes) {
            kinds.add(node.getClass().getSimpleName());
        }
        return kinds;
    }

    @Test
    public void templatesFileParsesIntoTheTree() throws Exception {
        Start ast = parseResource("templates.pol");
        List<Node> nodes = walk(ast);
        List<String> kinds = kinds(nodes);
        // containsAll checks only that each kind occurs at least once, not how often or where.
        assertTrue(kinds.containsAll(Arrays.asList(
                "ADefPosAuthInst", "AAuthMinusNegSign", "ARefrainNegSign", "ADefObligInst",
                "APosDelegInstDef", "ANegDelegInstDef", "APosDelegType", "AInstantiationPosAuthInst",
                "ADefGroupInst", "ANestingGroupBody", "ADefRoleInst", "ASubjectDomain",
                "ADefMetaInst", "AArrowNextPostfixExpression", "AFilter",
                "APlusDomainOp", "AMinusDomainOp", "AIntersectDomainOp",
                "AAmperEventOp", "AArrowEventOp", "ATimerBasicEvent", "ASeqConcurrencyOp")));

        // the group holds its event and, in one nested inst section, an oblig and a refrain
        ADefGroupInst group = first(nodes, ADefGroupInst.class);
        // trim drops the spacing around the node's printed text.
        assertEquals("nursing", group.getIdentOrPath().toString().trim());
        assertEquals(2, group.getGroupBody().size());
        // The second body element is the nested inst section, and its two elements are the oblig
        // and the refrain.
        ANestingGroupBody nesting = (ANestingGroupBody) group.getGroupBody().get(1);
        assertEquals(2, ((AInstCompNestedElem) nesting.getCompNestedElem()).getCompInstNestedElem().size());

        // "/records + /archive - /records/secret": the operators chain to the right
        ATargetPolicyElementsAux target = first(nodes, ATargetPolicyElementsAux.class);
        ACompositeDomainScopeExpr dse = (ACompositeDomainScopeExpr)
                ((ADseSubjTarget) target.getSubjTarget()).getDomainScopeExpr();
        // The first operand is followed by a next part holding + and another composite expression
        // for the rest, so the chain nests to the right.
        ANextDomainScopeExpr next = (ANextDomainScopeExpr) dse.getNextDomainScopeExpr();
        assertTrue(next.getDomainOp() instanceof APlusDomainOp);
        assertTrue(next.getDomainScopeExpr() instanceof ACompositeDomainScopeExpr);
    }

    @Test
    public void adaptersVisitEveryTokenInOrderAndReversed() throws Exception {
        List<String> lexed = new ArrayList<String>();
        Lexer lexer = new Lexer(new PushbackReader(new InputStreamReader(
                PolicyParserTest.class.getResourceAsStream("templates.pol"), StandardCharsets.UTF_8), 1024));
        // Collects each token's text from a fresh lexer over the same resource, skipping blanks
        // and comments, which do not appear in the tree.
        for (Token t = lexer.next(); !(t instanceof EOF); t = lexer.next()) {
            if (!(t instanceof TBlank) && !(t instanceof TComment)) lexed.add(t.getText());
        }
        Start ast = parseResource("templates.pol");
        final List<String> forward = new ArrayList<String>();
        final List<String> backward = new ArrayList<String>();
        // Starting below Start leaves out its EOF token, matching the lexing loop, which stops at
        // EOF.
        ast.getPPonderSpecification().apply(new DepthFirstAdapter() {
            // Only tokens reach defaultCase in this walk, so the cast holds, and the forward walk
            // meets them in source order.
            public void defaultCase(Node node) {
                forward.add(((Token) node).getText());
            }
        });
        ast.getPPonderSpecification().apply(new ReversedDepthFirstAdapter() {
            public void defaultCase(Node node) {
                // The reversed walker meets tokens from last to first, so inserting each one at
                // the front rebuilds source order.
                backward.add(0, ((Token) node).getText());
            }
        });
        assertEquals(lexed, forward);
        assertEquals(lexed, backward);
    }

    @Test
    public void syntaxErrorGivesLineAndColumn() throws Exception {
        try {
            parseResource("broken.pol");
            fail("parsed a subject with no domain");
        } catch (ParserException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("[2,14] expecting: "));
            assertEquals(";", e.getToken().getText());
        }
    }

    @Test
    public void unknownCharacterIsALexerError() throws Exception {
        try {
            parse(new StringReader("inst auth+ a {\n\tsubject # ;\n}"));
            fail("lexed '#'");
        } catch (LexerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("[2,10]"));
        }
    }

    @Test
    public void optionalTypesAreLeftNull() throws Exception {
        // AnalyserI tells the two forms of each apart by these nulls
        Start ast = parse(new StringReader(
                "type deleg+ d1(auth+ a) (x) { }\n"
                + "type deleg+ d2(auth+ T a) (int x) { }"));
        // d1 leaves out both the type name and the parameter's type, while d2 gives both. The
        // lists keep walk order, so index 0 belongs to d1 and index 1 to d2.
        List<ADelegFormalCallDecl> decls = new ArrayList<ADelegFormalCallDecl>();
        List<AFormalParam> params = new ArrayList<AFormalParam>();
        for (Node node : walk(ast)) {
            if (node instanceof ADelegFormalCallDecl) decls.add((ADelegFormalCallDecl) node);
            if (node instanceof AFormalParam) params.add((AFormalParam) node);
        }
        assertNull(decls.get(0).getTypeIdent());
        assertNotNull(decls.get(1).getTypeIdent());
        assertEquals("a", decls.get(1).getIdent().getText());
        assertNull(params.get(0).getTypeDecl());
        assertTrue(params.get(1).getTypeDecl() instanceof AIntTypeDecl);
    }

    @Test
    public void booleanValuesAreLiteralsNotIdentifiers() throws Exception {
        // trueish must lex as a whole identifier, not as true followed by ish, and it parses as an
        // action call.
        Start ast = parse(new StringReader(
                "inst auth+ a { when true; when trueish; }"));
        List<String> values = new ArrayList<String>();
        for (Node node : walk(ast)) {
            if (node instanceof ABooleanLiteral) values.add(((ABooleanLiteral) node).getBooleanValue().getText());
            if (node instanceof AActionCall) values.add(((AActionCall) node).getIdent().getText());
        }
        // Both kinds go into one list in walk order, so the literal's text comes before the
        // identifier's.
        assertEquals(Arrays.asList("true", "trueish"), values);
    }
}
