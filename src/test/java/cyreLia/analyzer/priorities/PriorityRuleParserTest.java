/*
 * Parses priority-rule text with the generated lexer and parser and checks the resulting tree. A
 * DepthFirstAdapter subclass records what each node exposes, in walk order, so one expected list
 * fixes both the shape of set and rule syntax and the precedence of the operators. Other tests
 * read a single node directly and check the line and column that lexer and parser errors report.
 */
package cyreLia.analyzer.priorities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.PushbackReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cyreLia.analyzer.priorities.analysis.DepthFirstAdapter;
import cyreLia.analyzer.priorities.lexer.Lexer;
import cyreLia.analyzer.priorities.lexer.LexerException;
import cyreLia.analyzer.priorities.node.AAndConstraintFactor;
import cyreLia.analyzer.priorities.node.AAssignment;
import cyreLia.analyzer.priorities.node.AAssignmentSpecification;
import cyreLia.analyzer.priorities.node.AAtSignBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.ABasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.ADomainObjectBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AMethodPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.AMoreSpecPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.ANextDomainScopeExpr;
import cyreLia.analyzer.priorities.node.ANotUnaryConstraint;
import cyreLia.analyzer.priorities.node.AOpPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.AOrConstraintExpression;
import cyreLia.analyzer.priorities.node.APriorityRule;
import cyreLia.analyzer.priorities.node.APrioritySpecification;
import cyreLia.analyzer.priorities.node.ASingleObjBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AStarBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AXorConstraintExpression;
import cyreLia.analyzer.priorities.node.Start;
import cyreLia.analyzer.priorities.parser.Parser;
import cyreLia.analyzer.priorities.parser.ParserException;

public class PriorityRuleParserTest {

    private static Start parse(String text) throws Exception {
        return new Parser(new Lexer(new PushbackReader(new StringReader(text), 1024))).parse();
    }

    /** Records, in walk order, what the DSE and priority translations read from the tree. */
    private static class Trace extends DepthFirstAdapter {
        /**
         * Node text carries surrounding spaces, which add trims, so joined tokens read as "p .
         * level >= 3".
         */
        final List<String> seen = new ArrayList<>();

        private void add(Object o) { seen.add(o.toString().trim()); }

        public void inAAssignment(AAssignment node) { add("set " + node.getIdent()); }
        public void inADomainObjectBasicDomainScopeExpr(ADomainObjectBasicDomainScopeExpr node) { add(node); }
        public void inASingleObjBasicDomainScopeExpr(ASingleObjBasicDomainScopeExpr node) { add("single " + node.getDomainObject()); }
        public void inAStarBasicDomainScopeExpr(AStarBasicDomainScopeExpr node) { add("star " + node.getIntValue() + node.getDomainObject()); }
        public void inAAtSignBasicDomainScopeExpr(AAtSignBasicDomainScopeExpr node) { add("at " + node.getIntValue() + node.getDomainObject()); }
        /**
         * The operator is recorded on leaving the node, so each set operator follows both of its
         * operands, in postfix order.
         */
        public void outANextDomainScopeExpr(ANextDomainScopeExpr node) { add(node.getDomainOp()); }
        public void inAPriorityRule(APriorityRule node) {
            // Joining the DSE and the four policy variables gives "S -> p q p q".
            add(node.getDse() + "-> " + node.getPolicy1() + node.getPolicy2() + node.getPolicy3() + node.getPolicy4());
        }
        /**
         * Constraints and connectives are also recorded on leaving, so each connective comes after
         * the constraints it joins.
         */
        public void outAOpPrimitiveConstraint(AOpPrimitiveConstraint node) {
            add(node.getLeftExpression() + "" + node.getRelationalOperator() + node.getRightExpression());
        }
        public void outAMethodPrimitiveConstraint(AMethodPrimitiveConstraint node) {
            add(node.getLeftExpression() + "" + node.getIdent() + node.getRightExpression());
        }
        public void outAMoreSpecPrimitiveConstraint(AMoreSpecPrimitiveConstraint node) { add(node.getPolicy1() + "moreSpecific " + node.getPolicy2()); }
        public void outANotUnaryConstraint(ANotUnaryConstraint node) { add("not"); }
        public void outAAndConstraintFactor(AAndConstraintFactor node) { add("and"); }
        public void outAOrConstraintExpression(AOrConstraintExpression node) { add("or"); }
        public void outAXorConstraintExpression(AXorConstraintExpression node) { add("xor"); }
    }

    @Test
    public void setAndRuleParseIntoTheTreeTheTranslationsWalk() throws Exception {
        Start tree = parse(
            "// regions\n"
            + "set S = /a/b + *2 ./c/d - { x } ^ @1 /.;\n"
            + "/* the rule */ S -> forall(p, q | p.level >= 3 and not q.moreSpecific(p)\n"
            + "  or p.colour.equals(\"dark red\") xor (q.cost <> p.cost and q.w < 1.5)\n"
            + "  implies p.overrides(q));\n");
        Trace t = new Trace();
        tree.apply(t);
        // The set expression nests to the right: ^ is recorded first, then -, then +, so it groups
        // as /a/b + (*2 ./c/d - ({x} ^ @1 /.)). In the rule, not applies to its own constraint,
        // and binds tighter than or, and xor is outermost. Both comments are skipped.
        assertEquals(List.of(
            "set S", "/a/b", "star 2 ./c/d", "single x", "at 1 /.", "^", "-", "+",
            "S -> p q p q",
            "p . level >= 3", "q moreSpecific p", "not", "and",
            "p . colour equals \"dark red\"", "or",
            "q . cost <> p . cost", "q . w < 1.5", "and", "xor"), t.seen);
    }

    @Test
    public void countOfStarIsOptional() throws Exception {
        Start tree = parse("set T = *x;");
        APrioritySpecification spec = (APrioritySpecification) tree.getPPrioritySpecification();
        // The first specification is an assignment, and its scope is a basic star expression.
        AAssignment a = (AAssignment) ((AAssignmentSpecification) spec.getSpecification().getFirst()).getAssignment();
        AStarBasicDomainScopeExpr star = (AStarBasicDomainScopeExpr)
            ((ABasicDomainScopeExpr) a.getDomainScopeExpr()).getBasicDomainScopeExpr();
        // A star with no count leaves its int value null.
        assertNull(star.getIntValue());
        assertEquals("x", star.getDomainObject().toString().trim());
    }

    @Test
    public void syntaxErrorsReportTheirPosition() throws Exception {
        try {
            parse("set S = /a;\nS -> forall(p, q | p.a = 1 implies p.overrides(q);\n");
            fail("missing parenthesis accepted");
        } catch (ParserException e) {
            assertEquals(2, e.getToken().getLine());
            assertEquals(50, e.getToken().getPos());
            assertEquals("[2,50]", e.getMessage().substring(0, 6));
        }
        try {
            parse("set S = /a # /b;");
            fail("unknown character accepted");
        } catch (LexerException e) {
            assertEquals("[1,12] Unknown token: #", e.getMessage());
        }
    }
}
