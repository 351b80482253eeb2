package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AAbsPath;
import cyreLia.compiler.syntax.node.AActionCallNextPostfixExpression;
import cyreLia.compiler.syntax.node.AActionPrimaryExpression;
import cyreLia.compiler.syntax.node.AAddExpression;
import cyreLia.compiler.syntax.node.AArrowNextPostfixExpression;
import cyreLia.compiler.syntax.node.ABooleanLiteral;
import cyreLia.compiler.syntax.node.AExpression;
import cyreLia.compiler.syntax.node.AExpressionListOrRange;
import cyreLia.compiler.syntax.node.AFeatureCallParameters;
import cyreLia.compiler.syntax.node.AIdentIdentOrPath;
import cyreLia.compiler.syntax.node.AIfExpression;
import cyreLia.compiler.syntax.node.AIfPrimaryExpression;
import cyreLia.compiler.syntax.node.AIntLiteral;
import cyreLia.compiler.syntax.node.ALitColPrimaryExpression;
import cyreLia.compiler.syntax.node.ALiteralCollection;
import cyreLia.compiler.syntax.node.ALiteralPrimaryExpression;
import cyreLia.compiler.syntax.node.ALogicalExpression;
import cyreLia.compiler.syntax.node.AMultExpression;
import cyreLia.compiler.syntax.node.ANextAddExpression;
import cyreLia.compiler.syntax.node.ANextLogicalExpression;
import cyreLia.compiler.syntax.node.ANextMultExpression;
import cyreLia.compiler.syntax.node.ANextRelationalExpression;
import cyreLia.compiler.syntax.node.AParenthPrimaryExpression;
import cyreLia.compiler.syntax.node.APathIdentOrPath;
import cyreLia.compiler.syntax.node.APathLiteral;
import cyreLia.compiler.syntax.node.APostfixExpression;
import cyreLia.compiler.syntax.node.APostfixUnaryExpression;
import cyreLia.compiler.syntax.node.ARealLiteral;
import cyreLia.compiler.syntax.node.ARelPath;
import cyreLia.compiler.syntax.node.ARelationalExpression;
import cyreLia.compiler.syntax.node.ASimpleTypeSpecifier;
import cyreLia.compiler.syntax.node.AStringLiteral;
import cyreLia.compiler.syntax.node.ASubjectLiteral;
import cyreLia.compiler.syntax.node.ATargetLiteral;
import cyreLia.compiler.syntax.node.AUnaryUnaryExpression;
import cyreLia.compiler.syntax.node.PNextAddExpression;
import cyreLia.compiler.syntax.node.PNextLogicalExpression;
import cyreLia.compiler.syntax.node.PNextMultExpression;
import cyreLia.compiler.syntax.node.PNextPostfixExpression;

// Walks the syntax tree depth-first, visiting each node's children in reverse order.
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{

    /**
     * Out hooks pass to defaultOut, so overriding defaultOut affects every node type whose own out
     * hook is not overridden.
     */
    public void outAIdentIdentOrPath(AIdentIdentOrPath node)
    {
        defaultOut(node);
    }

    /**
     * Each case method runs the in hook, then the children, then the out hook, so an in hook sees
     * a node before any of its subtree and an out hook after all of it.
     */
    public void caseAIdentIdentOrPath(AIdentIdentOrPath node)
    {
        inAIdentIdentOrPath(node);
        // An absent optional child is skipped; the in and out hooks still run for the node itself.
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        outAIdentIdentOrPath(node);
    }

    /**
     * In hooks pass to defaultIn; overriding it affects every node type whose own in hook is not
     * overridden.
     */
    public void inAPathIdentOrPath(APathIdentOrPath node)
    {
        defaultIn(node);
    }

    public void outAPathIdentOrPath(APathIdentOrPath node)
    {
        defaultOut(node);
    }

    public void caseAPathIdentOrPath(APathIdentOrPath node)
    {
        inAPathIdentOrPath(node);
        if(node.getPath() != null)
        {
            node.getPath().apply(this);
        }
        outAPathIdentOrPath(node);
    }

    public void inAAbsPath(AAbsPath node)
    {
        defaultIn(node);
    }

    public void outAAbsPath(AAbsPath node)
    {
        defaultOut(node);
    }

    public void caseAAbsPath(AAbsPath node)
    {
        inAAbsPath(node);
        // Only the single path child is visited; its own children follow in the same reversed
        // order.
        if(node.getAbsPath() != null)
        {
            node.getAbsPath().apply(this);
        }
        outAAbsPath(node);
    }

    public void inARelPath(ARelPath node)
    {
        defaultIn(node);
    }

    public void outARelPath(ARelPath node)
    {
        defaultOut(node);
    }

    public void caseARelPath(ARelPath node)
    {
        inARelPath(node);
        if(node.getRelPath() != null)
        {
            node.getRelPath().apply(this);
        }
        outARelPath(node);
    }

    public void inAExpression(AExpression node)
    {
        defaultIn(node);
    }

    public void outAExpression(AExpression node)
    {
        defaultOut(node);
    }

    public void caseAExpression(AExpression node)
    {
        inAExpression(node);
        // The top-level expression holds one logical expression, so reversal only shows up inside
        // it.
        if(node.getLogicalExpression() != null)
        {
            node.getLogicalExpression().apply(this);
        }
        outAExpression(node);
    }

    public void inAIfExpression(AIfExpression node)
    {
        defaultIn(node);
    }

    public void outAIfExpression(AIfExpression node)
    {
        defaultOut(node);
    }

    public void caseAIfExpression(AIfExpression node)
    {
        // Children are applied in reverse source order, so the closing keyword comes first and the
        // "if" keyword last. For "if c then x else y endif" the hooks see y before x, and c after
        // both.
        inAIfExpression(node);
        if(node.getEndif() != null)
        {
            node.getEndif().apply(this);
        }
        if(node.getElseBranch() != null)
        {
            node.getElseBranch().apply(this);
        }
        if(node.getElse() != null)
        {
            node.getElse().apply(this);
        }
        if(node.getThenBranch() != null)
        {
            node.getThenBranch().apply(this);
        }
        if(node.getThen() != null)
        {
            node.getThen().apply(this);
        }
        if(node.getIfBranch() != null)
        {
            node.getIfBranch().apply(this);
        }
        if(node.getIf() != null)
        {
            node.getIf().apply(this);
        }
        outAIfExpression(node);
    }

    public void inALogicalExpression(ALogicalExpression node)
    {
        defaultIn(node);
    }

    public void outALogicalExpression(ALogicalExpression node)
    {
        defaultOut(node);
    }

    public void caseALogicalExpression(ALogicalExpression node)
    {
        inALogicalExpression(node);
        {
            // Following elements are visited from the last to the first, so in "a or b and c" the
            // "and c" element comes before "or b", and the leading operand after both. The list
            // must not be null, an empty list skips the loop, and every element must be a
            // PNextLogicalExpression or the cast throws ClassCastException.
            Object temp[] = node.getNextLogicalExpression().toArray();
            // Counting down from length - 1 to 0 visits each element once; with three elements the
            // indexes run 2, 1, 0.
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PNextLogicalExpression)temp[i]).apply(this);
            }
        }
        // The leading relational expression comes first in the source, so it is visited only after
        // all following elements, keeping the whole walk reversed.
        if(node.getRelationalExpression() != null)
        {
            node.getRelationalExpression().apply(this);
        }
        outALogicalExpression(node);
    }

    public void inANextLogicalExpression(ANextLogicalExpression node)
    {
        defaultIn(node);
    }

    public void outANextLogicalExpression(ANextLogicalExpression node)
    {
        defaultOut(node);
    }

    public void caseANextLogicalExpression(ANextLogicalExpression node)
    {
        inANextLogicalExpression(node);
        // The operand is visited before its operator because the operator precedes it in the
        // source.
        if(node.getRelationalExpression() != null)
        {
            node.getRelationalExpression().apply(this);
        }
        if(node.getLogicalOperator() != null)
        {
            node.getLogicalOperator().apply(this);
        }
        outANextLogicalExpression(node);
    }

    public void inARelationalExpression(ARelationalExpression node)
    {
        defaultIn(node);
    }

    public void outARelationalExpression(ARelationalExpression node)
    {
        defaultOut(node);
    }

    public void caseARelationalExpression(ARelationalExpression node)
    {
        inARelationalExpression(node);
        // The optional comparison tail is visited before the left operand; when it is absent only
        // the add expression is visited.
        if(node.getNextRelationalExpression() != null)
        {
            node.getNextRelationalExpression().apply(this);
        }
        if(node.getAddExpression() != null)
        {
            node.getAddExpression().apply(this);
        }
        outARelationalExpression(node);
    }

    public void inANextRelationalExpression(ANextRelationalExpression node)
    {
        defaultIn(node);
    }

    public void outANextRelationalExpression(ANextRelationalExpression node)
    {
        defaultOut(node);
    }

    public void caseANextRelationalExpression(ANextRelationalExpression node)
    {
        inANextRelationalExpression(node);
        // The right operand is visited before the relational operator that precedes it in the
        // source.
        if(node.getAddExpression() != null)
        {
            node.getAddExpression().apply(this);
        }
        if(node.getRelationalOperator() != null)
        {
            node.getRelationalOperator().apply(this);
        }
        outANextRelationalExpression(node);
    }

    public void inAAddExpression(AAddExpression node)
    {
        defaultIn(node);
    }

    public void outAAddExpression(AAddExpression node)
    {
        defaultOut(node);
    }

    public void caseAAddExpression(AAddExpression node)
    {
        inAAddExpression(node);
        {
            // Same reversal as for logical expressions: with "a + b - c", "- c" is visited, then
            // "+ b", then the leading operand a. Every element must be a PNextAddExpression.
            Object temp[] = node.getNextAddExpression().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PNextAddExpression)temp[i]).apply(this);
            }
        }
        if(node.getMultExpression() != null)
        {
            node.getMultExpression().apply(this);
        }
        outAAddExpression(node);
    }

    public void inANextAddExpression(ANextAddExpression node)
    {
        defaultIn(node);
    }

    public void outANextAddExpression(ANextAddExpression node)
    {
        defaultOut(node);
    }

    public void caseANextAddExpression(ANextAddExpression node)
    {
        inANextAddExpression(node);
        // The operand goes before its add operator, matching the reversed order of the parent's
        // list walk.
        if(node.getMultExpression() != null)
        {
            node.getMultExpression().apply(this);
        }
        if(node.getAddOperator() != null)
        {
            node.getAddOperator().apply(this);
        }
        outANextAddExpression(node);
    }

    public void inAMultExpression(AMultExpression node)
    {
        defaultIn(node);
    }

    public void outAMultExpression(AMultExpression node)
    {
        defaultOut(node);
    }

    public void caseAMultExpression(AMultExpression node)
    {
        inAMultExpression(node);
        {
            // Following factors go last to first before the leading unary expression; for "a * b /
            // c" the order is "/ c", "* b", a. Every element must be a PNextMultExpression.
            Object temp[] = node.getNextMultExpression().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PNextMultExpression)temp[i]).apply(this);
            }
        }
        if(node.getUnaryExpression() != null)
        {
            node.getUnaryExpression().apply(this);
        }
        outAMultExpression(node);
    }

    public void inANextMultExpression(ANextMultExpression node)
    {
        defaultIn(node);
    }

    public void outANextMultExpression(ANextMultExpression node)
    {
        defaultOut(node);
    }

    public void caseANextMultExpression(ANextMultExpression node)
    {
        inANextMultExpression(node);
        // The operand goes before its mult operator, so in "/ c" the c is visited first.
        if(node.getUnaryExpression() != null)
        {
            node.getUnaryExpression().apply(this);
        }
        if(node.getMultOperator() != null)
        {
            node.getMultOperator().apply(this);
        }
        outANextMultExpression(node);
    }

    public void inAUnaryUnaryExpression(AUnaryUnaryExpression node)
    {
        defaultIn(node);
    }

    public void outAUnaryUnaryExpression(AUnaryUnaryExpression node)
    {
        defaultOut(node);
    }

    public void caseAUnaryUnaryExpression(AUnaryUnaryExpression node)
    {
        inAUnaryUnaryExpression(node);
        // The postfix operand is visited before the prefix operator, the reverse of how they are
        // written.
        if(node.getPostfixExpression() != null)
        {
            node.getPostfixExpression().apply(this);
        }
        if(node.getUnaryOperator() != null)
        {
            node.getUnaryOperator().apply(this);
        }
        outAUnaryUnaryExpression(node);
    }

    public void inAPostfixUnaryExpression(APostfixUnaryExpression node)
    {
        defaultIn(node);
    }

    public void outAPostfixUnaryExpression(APostfixUnaryExpression node)
    {
        defaultOut(node);
    }

    public void caseAPostfixUnaryExpression(APostfixUnaryExpression node)
    {
        inAPostfixUnaryExpression(node);
        if(node.getPostfixExpression() != null)
        {
            node.getPostfixExpression().apply(this);
        }
        outAPostfixUnaryExpression(node);
    }

    public void inAPostfixExpression(APostfixExpression node)
    {
        defaultIn(node);
    }

    public void outAPostfixExpression(APostfixExpression node)
    {
        defaultOut(node);
    }

    public void caseAPostfixExpression(APostfixExpression node)
    {
        inAPostfixExpression(node);
        {
            // Postfix steps run last to first, then the primary expression. For "x.f()->g()" the
            // "->g()" step is visited before ".f()", and x last. Every element must be a
            // PNextPostfixExpression.
            Object temp[] = node.getNextPostfixExpression().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PNextPostfixExpression)temp[i]).apply(this);
            }
        }
        if(node.getPrimaryExpression() != null)
        {
            node.getPrimaryExpression().apply(this);
        }
        outAPostfixExpression(node);
    }

    public void inAActionCallNextPostfixExpression(AActionCallNextPostfixExpression node)
    {
        defaultIn(node);
    }

    public void outAActionCallNextPostfixExpression(AActionCallNextPostfixExpression node)
    {
        defaultOut(node);
    }

    public void caseAActionCallNextPostfixExpression(AActionCallNextPostfixExpression node)
    {
        inAActionCallNextPostfixExpression(node);
        // The action call follows the dot in the source, so it is visited first.
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
        }
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        outAActionCallNextPostfixExpression(node);
    }

    public void inAArrowNextPostfixExpression(AArrowNextPostfixExpression node)
    {
        defaultIn(node);
    }

    public void outAArrowNextPostfixExpression(AArrowNextPostfixExpression node)
    {
        defaultOut(node);
    }

    public void caseAArrowNextPostfixExpression(AArrowNextPostfixExpression node)
    {
        inAArrowNextPostfixExpression(node);
        // The feature call follows the arrow in the source, so it is visited before the arrow.
        if(node.getFeatureCall() != null)
        {
            node.getFeatureCall().apply(this);
        }
        if(node.getArrow() != null)
        {
            node.getArrow().apply(this);
        }
        outAArrowNextPostfixExpression(node);
    }

    public void inALitColPrimaryExpression(ALitColPrimaryExpression node)
    {
        defaultIn(node);
    }

    public void outALitColPrimaryExpression(ALitColPrimaryExpression node)
    {
        defaultOut(node);
    }

    public void caseALitColPrimaryExpression(ALitColPrimaryExpression node)
    {
        inALitColPrimaryExpression(node);
        if(node.getLiteralCollection() != null)
        {
            node.getLiteralCollection().apply(this);
        }
        outALitColPrimaryExpression(node);
    }

    public void inALiteralPrimaryExpression(ALiteralPrimaryExpression node)
    {
        defaultIn(node);
    }

    public void outALiteralPrimaryExpression(ALiteralPrimaryExpression node)
    {
        defaultOut(node);
    }

    public void caseALiteralPrimaryExpression(ALiteralPrimaryExpression node)
    {
        inALiteralPrimaryExpression(node);
        if(node.getLiteral() != null)
        {
            node.getLiteral().apply(this);
        }
        outALiteralPrimaryExpression(node);
    }

    public void inAActionPrimaryExpression(AActionPrimaryExpression node)
    {
        defaultIn(node);
    }

    public void outAActionPrimaryExpression(AActionPrimaryExpression node)
    {
        defaultOut(node);
    }

    public void caseAActionPrimaryExpression(AActionPrimaryExpression node)
    {
        inAActionPrimaryExpression(node);
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
        }
        outAActionPrimaryExpression(node);
    }

    public void inAParenthPrimaryExpression(AParenthPrimaryExpression node)
    {
        defaultIn(node);
    }

    public void outAParenthPrimaryExpression(AParenthPrimaryExpression node)
    {
        defaultOut(node);
    }

    public void caseAParenthPrimaryExpression(AParenthPrimaryExpression node)
    {
        inAParenthPrimaryExpression(node);
        // The closing parenthesis is visited first and the opening one last, with the inner
        // expression between them.
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        outAParenthPrimaryExpression(node);
    }

    public void inAIfPrimaryExpression(AIfPrimaryExpression node)
    {
        defaultIn(node);
    }

    public void outAIfPrimaryExpression(AIfPrimaryExpression node)
    {
        defaultOut(node);
    }

    public void caseAIfPrimaryExpression(AIfPrimaryExpression node)
    {
        inAIfPrimaryExpression(node);
        // The if expression is delegated to caseAIfExpression through apply, which reverses its
        // parts.
        if(node.getIfExpression() != null)
        {
            node.getIfExpression().apply(this);
        }
        outAIfPrimaryExpression(node);
    }

    public void inAFeatureCallParameters(AFeatureCallParameters node)
    {
        defaultIn(node);
    }

    public void outAFeatureCallParameters(AFeatureCallParameters node)
    {
        defaultOut(node);
    }

    public void caseAFeatureCallParameters(AFeatureCallParameters node)
    {
        inAFeatureCallParameters(node);
        // Parameters are walked right to left: closing parenthesis, expression, declarator,
        // opening parenthesis. Any of them may be absent and is then skipped.
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getDeclarator() != null)
        {
            node.getDeclarator().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        outAFeatureCallParameters(node);
    }

    public void inAPathLiteral(APathLiteral node)
    {
        defaultIn(node);
    }

    public void outAPathLiteral(APathLiteral node)
    {
        defaultOut(node);
    }

    public void caseAPathLiteral(APathLiteral node)
    {
        inAPathLiteral(node);
        if(node.getPath() != null)
        {
            node.getPath().apply(this);
        }
        outAPathLiteral(node);
    }

    public void inAStringLiteral(AStringLiteral node)
    {
        defaultIn(node);
    }

    public void outAStringLiteral(AStringLiteral node)
    {
        defaultOut(node);
    }

    public void caseAStringLiteral(AStringLiteral node)
    {
        inAStringLiteral(node);
        if(node.getStringValue() != null)
        {
            node.getStringValue().apply(this);
        }
        outAStringLiteral(node);
    }

    public void inARealLiteral(ARealLiteral node)
    {
        defaultIn(node);
    }

    public void outARealLiteral(ARealLiteral node)
    {
        defaultOut(node);
    }

    public void caseARealLiteral(ARealLiteral node)
    {
        inARealLiteral(node);
        if(node.getRealValue() != null)
        {
            node.getRealValue().apply(this);
        }
        outARealLiteral(node);
    }

    public void inAIntLiteral(AIntLiteral node)
    {
        defaultIn(node);
    }

    public void outAIntLiteral(AIntLiteral node)
    {
        defaultOut(node);
    }

    public void caseAIntLiteral(AIntLiteral node)
    {
        inAIntLiteral(node);
        if(node.getIntValue() != null)
        {
            node.getIntValue().apply(this);
        }
        outAIntLiteral(node);
    }

    public void inABooleanLiteral(ABooleanLiteral node)
    {
        defaultIn(node);
    }

    public void outABooleanLiteral(ABooleanLiteral node)
    {
        defaultOut(node);
    }

    public void caseABooleanLiteral(ABooleanLiteral node)
    {
        inABooleanLiteral(node);
        if(node.getBooleanValue() != null)
        {
            node.getBooleanValue().apply(this);
        }
        outABooleanLiteral(node);
    }

    public void inASubjectLiteral(ASubjectLiteral node)
    {
        defaultIn(node);
    }

    public void outASubjectLiteral(ASubjectLiteral node)
    {
        defaultOut(node);
    }

    public void caseASubjectLiteral(ASubjectLiteral node)
    {
        inASubjectLiteral(node);
        if(node.getSubject() != null)
        {
            node.getSubject().apply(this);
        }
        outASubjectLiteral(node);
    }

    public void inATargetLiteral(ATargetLiteral node)
    {
        defaultIn(node);
    }

    public void outATargetLiteral(ATargetLiteral node)
    {
        defaultOut(node);
    }

    public void caseATargetLiteral(ATargetLiteral node)
    {
        inATargetLiteral(node);
        if(node.getTarget() != null)
        {
            node.getTarget().apply(this);
        }
        outATargetLiteral(node);
    }

    public void inASimpleTypeSpecifier(ASimpleTypeSpecifier node)
    {
        defaultIn(node);
    }

    public void outASimpleTypeSpecifier(ASimpleTypeSpecifier node)
    {
        defaultOut(node);
    }

    public void caseASimpleTypeSpecifier(ASimpleTypeSpecifier node)
    {
        inASimpleTypeSpecifier(node);
        // The type name is visited through its ident or path node, whichever variant it holds.
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        outASimpleTypeSpecifier(node);
    }

    public void inALiteralCollection(ALiteralCollection node)
    {
        defaultIn(node);
    }

    public void outALiteralCollection(ALiteralCollection node)
    {
        defaultOut(node);
    }

    public void caseALiteralCollection(ALiteralCollection node)
    {
        inALiteralCollection(node);
        // The reversal ends with the collection kind, which is written before the opening bracket;
        // the contents are visited between the two brackets.
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        if(node.getExpressionListOrRange() != null)
        {
            node.getExpressionListOrRange().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getCollectionKind() != null)
        {
            node.getCollectionKind().apply(this);
        }
        outALiteralCollection(node);
    }

    public void inAExpressionListOrRange(AExpressionListOrRange node)
    {
        defaultIn(node);
    }

    public void outAExpressionListOrRange(AExpressionListOrRange node)
    {
        defaultOut(node);
    }

}
