package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AAbsPath;
import cyreLia.compiler.syntax.node.AActionCallNextDomainObject;
import cyreLia.compiler.syntax.node.AActionCallNextPostfixExpression;
import cyreLia.compiler.syntax.node.AActionPrimaryExpression;
import cyreLia.compiler.syntax.node.AAddExpression;
import cyreLia.compiler.syntax.node.AArrowNextDomainObject;
import cyreLia.compiler.syntax.node.AArrowNextPostfixExpression;
import cyreLia.compiler.syntax.node.ABooleanLiteral;
import cyreLia.compiler.syntax.node.ADomainObject;
import cyreLia.compiler.syntax.node.AExpression;
import cyreLia.compiler.syntax.node.AFeatureCallParameters;
import cyreLia.compiler.syntax.node.AIdentIdentOrPath;
import cyreLia.compiler.syntax.node.AIfExpression;
import cyreLia.compiler.syntax.node.AIfPrimaryExpression;
import cyreLia.compiler.syntax.node.AIntLiteral;
import cyreLia.compiler.syntax.node.AIntersectDomainOp;
import cyreLia.compiler.syntax.node.ALitColPrimaryExpression;
import cyreLia.compiler.syntax.node.ALiteralPrimaryExpression;
import cyreLia.compiler.syntax.node.ALogicalExpression;
import cyreLia.compiler.syntax.node.AMultExpression;
import cyreLia.compiler.syntax.node.ANextAddExpression;
import cyreLia.compiler.syntax.node.ANextLogicalExpression;
import cyreLia.compiler.syntax.node.ANextMultExpression;
import cyreLia.compiler.syntax.node.ANextRelationalExpression;
import cyreLia.compiler.syntax.node.AObjAttrNextDomainObject;
import cyreLia.compiler.syntax.node.AParenthPrimaryExpression;
import cyreLia.compiler.syntax.node.APathIdentOrPath;
import cyreLia.compiler.syntax.node.APathLiteral;
import cyreLia.compiler.syntax.node.APostfixExpression;
import cyreLia.compiler.syntax.node.APostfixUnaryExpression;
import cyreLia.compiler.syntax.node.ARealLiteral;
import cyreLia.compiler.syntax.node.ARelPath;
import cyreLia.compiler.syntax.node.ARelationalExpression;
import cyreLia.compiler.syntax.node.AStringLiteral;
import cyreLia.compiler.syntax.node.ASubjectLiteral;
import cyreLia.compiler.syntax.node.ASubjectObjectAttr;
import cyreLia.compiler.syntax.node.ATargetObjectAttr;
import cyreLia.compiler.syntax.node.AUnaryUnaryExpression;
import cyreLia.compiler.syntax.node.PNextAddExpression;
import cyreLia.compiler.syntax.node.PNextDomainObject;
import cyreLia.compiler.syntax.node.PNextLogicalExpression;
import cyreLia.compiler.syntax.node.PNextMultExpression;
import cyreLia.compiler.syntax.node.PNextPostfixExpression;

/*
 * Visitor that walks the syntax tree depth first: each case method calls the
 * in hook of its node, visits the node's children in order and then calls the
 * out hook.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Each out hook forwards to defaultOut. Overriding defaultOut alone therefore catches the exit
     * from every node kind whose own out hook has not been overridden.
     */
    public void outAIntersectDomainOp(AIntersectDomainOp node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIntersectDomainOp(AIntersectDomainOp node)
    {
        // The caret token is the only child. When it is null, the in hook is followed directly by
        // the out hook.
        inAIntersectDomainOp(node);
        if(node.getCaret() != null)
        {
            node.getCaret().apply(this);
        }
        outAIntersectDomainOp(node);
    }

    /**
     * Each in hook forwards to defaultIn in the same way, so one override of defaultIn sees entry
     * into every node kind not handled individually.
     */
    public void inADomainObject(ADomainObject node)
    {
        defaultIn(node);
    }


    public void outADomainObject(ADomainObject node)
    {
        defaultOut(node);
    }

    /**
     * Overriding a case method replaces the whole walk for that node. The children are then
     * visited only if the override applies them itself, and the in and out hooks fire only if it
     * calls them.
     */
    @Override
    public void caseADomainObject(ADomainObject node)
    {
        // The in hook runs before any child is applied, and the out hook runs only after the last
        // child. A subclass can set up state in an in hook and tear it down in the matching out
        // hook around the whole subtree.
        inADomainObject(node);
        // A null child is skipped without error, and no hook fires for it. The surrounding in and
        // out hooks of this node still run.
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        {
            // The child list is read once through toArray, and the loop runs over that array in
            // list order. Each element is cast to PNextDomainObject, so an entry of any other type
            // throws ClassCastException here. An empty list visits nothing, and the out hook below
            // still runs.
            Object temp[] = node.getNextDomainObject().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextDomainObject) temp[i]).apply(this);
            }
        }
        outADomainObject(node);
    }

    public void inAObjAttrNextDomainObject(AObjAttrNextDomainObject node)
    {
        defaultIn(node);
    }


    public void outAObjAttrNextDomainObject(AObjAttrNextDomainObject node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAObjAttrNextDomainObject(AObjAttrNextDomainObject node)
    {
        inAObjAttrNextDomainObject(node);
        // Punctuation tokens such as the dot are applied as well. A visitor that handles tokens
        // therefore sees them in the same left-to-right order as the source.
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if(node.getObjectAttr() != null)
        {
            node.getObjectAttr().apply(this);
        }
        outAObjAttrNextDomainObject(node);
    }

    public void inAActionCallNextDomainObject(AActionCallNextDomainObject node)
    {
        defaultIn(node);
    }


    public void outAActionCallNextDomainObject(AActionCallNextDomainObject node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAActionCallNextDomainObject(AActionCallNextDomainObject node)
    {
        inAActionCallNextDomainObject(node);
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
        }
        outAActionCallNextDomainObject(node);
    }

    public void inAArrowNextDomainObject(AArrowNextDomainObject node)
    {
        defaultIn(node);
    }


    public void outAArrowNextDomainObject(AArrowNextDomainObject node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrowNextDomainObject(AArrowNextDomainObject node)
    {
        inAArrowNextDomainObject(node);
        // The arrow token is applied before the feature call it introduces.
        if(node.getArrow() != null)
        {
            node.getArrow().apply(this);
        }
        if(node.getFeatureCall() != null)
        {
            node.getFeatureCall().apply(this);
        }
        outAArrowNextDomainObject(node);
    }

    public void inASubjectObjectAttr(ASubjectObjectAttr node)
    {
        defaultIn(node);
    }


    public void outASubjectObjectAttr(ASubjectObjectAttr node)
    {
        defaultOut(node);
    }

    /**
     * A subject attribute has a single token child. A visitor that needs the token content handles
     * it in the token case rather than here.
     */
    @Override
    public void caseASubjectObjectAttr(ASubjectObjectAttr node)
    {
        inASubjectObjectAttr(node);
        if(node.getSubject() != null)
        {
            node.getSubject().apply(this);
        }
        outASubjectObjectAttr(node);
    }

    public void inATargetObjectAttr(ATargetObjectAttr node)
    {
        defaultIn(node);
    }


    public void outATargetObjectAttr(ATargetObjectAttr node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATargetObjectAttr(ATargetObjectAttr node)
    {
        inATargetObjectAttr(node);
        if(node.getTarget() != null)
        {
            node.getTarget().apply(this);
        }
        outATargetObjectAttr(node);
    }

    public void inAIdentIdentOrPath(AIdentIdentOrPath node)
    {
        defaultIn(node);
    }


    public void outAIdentIdentOrPath(AIdentIdentOrPath node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIdentIdentOrPath(AIdentIdentOrPath node)
    {
        inAIdentIdentOrPath(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        outAIdentIdentOrPath(node);
    }

    public void inAPathIdentOrPath(APathIdentOrPath node)
    {
        defaultIn(node);
    }


    public void outAPathIdentOrPath(APathIdentOrPath node)
    {
        defaultOut(node);
    }

    @Override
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

    @Override
    public void caseAAbsPath(AAbsPath node)
    {
        inAAbsPath(node);
        // An absolute path is walked as one token. Its components are not split into separate
        // child nodes at this point.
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

    @Override
    public void caseARelPath(ARelPath node)
    {
        inARelPath(node);
        // A relative path is likewise one token child.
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

    @Override
    public void caseAExpression(AExpression node)
    {
        inAExpression(node);
        // An expression wraps exactly one logical expression. Its in hook runs before the logical
        // expression's in hook.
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

    /**
     * Walks the keyword tokens and all three branches in source order: condition, then-branch,
     * else-branch. Every branch that is present is visited, whatever the condition would yield. A
     * subclass that must skip a branch has to override this method, because the in and out hooks
     * cannot stop the walk.
     */
    @Override
    public void caseAIfExpression(AIfExpression node)
    {
        inAIfExpression(node);
        if(node.getIf() != null)
        {
            node.getIf().apply(this);
        }
        if(node.getIfBranch() != null)
        {
            node.getIfBranch().apply(this);
        }
        if(node.getThen() != null)
        {
            node.getThen().apply(this);
        }
        if(node.getThenBranch() != null)
        {
            node.getThenBranch().apply(this);
        }
        if(node.getElse() != null)
        {
            node.getElse().apply(this);
        }
        // The else token and the else branch are checked separately. A node that has only one of
        // them still visits the one that is present.
        if(node.getElseBranch() != null)
        {
            node.getElseBranch().apply(this);
        }
        if(node.getEndif() != null)
        {
            node.getEndif().apply(this);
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

    @Override
    public void caseALogicalExpression(ALogicalExpression node)
    {
        inALogicalExpression(node);
        if(node.getRelationalExpression() != null)
        {
            node.getRelationalExpression().apply(this);
        }
        {
            // Same snapshot-and-cast walk as the domain object list, with PNextLogicalExpression.
            // Each tail holds one operator and its right operand. The head relational expression
            // was applied just above, so left-to-right order is kept.
            Object temp[] = node.getNextLogicalExpression().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextLogicalExpression) temp[i]).apply(this);
            }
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

    @Override
    public void caseANextLogicalExpression(ANextLogicalExpression node)
    {
        inANextLogicalExpression(node);
        // The operator is applied before its right operand. The left operand was already walked by
        // the enclosing logical expression, so a visitor sees left, operator, right.
        if(node.getLogicalOperator() != null)
        {
            node.getLogicalOperator().apply(this);
        }
        if(node.getRelationalExpression() != null)
        {
            node.getRelationalExpression().apply(this);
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

    @Override
    public void caseARelationalExpression(ARelationalExpression node)
    {
        inARelationalExpression(node);
        if(node.getAddExpression() != null)
        {
            node.getAddExpression().apply(this);
        }
        // This level differs from the logical, additive and multiplicative levels. Its tail is one
        // optional child rather than a list, so at most one relational operator and right operand
        // are visited here.
        if(node.getNextRelationalExpression() != null)
        {
            node.getNextRelationalExpression().apply(this);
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

    @Override
    public void caseANextRelationalExpression(ANextRelationalExpression node)
    {
        inANextRelationalExpression(node);
        // As in the logical tail, the operator comes before the right-hand add expression.
        if(node.getRelationalOperator() != null)
        {
            node.getRelationalOperator().apply(this);
        }
        if(node.getAddExpression() != null)
        {
            node.getAddExpression().apply(this);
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

    @Override
    public void caseAAddExpression(AAddExpression node)
    {
        inAAddExpression(node);
        if(node.getMultExpression() != null)
        {
            node.getMultExpression().apply(this);
        }
        {
            // Additive tails are visited in list order after the head mult expression. For a + b -
            // c this is head a, then the tail for + b, then the tail for - c.
            Object temp[] = node.getNextAddExpression().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextAddExpression) temp[i]).apply(this);
            }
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

    @Override
    public void caseANextAddExpression(ANextAddExpression node)
    {
        inANextAddExpression(node);
        if(node.getAddOperator() != null)
        {
            node.getAddOperator().apply(this);
        }
        if(node.getMultExpression() != null)
        {
            node.getMultExpression().apply(this);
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

    @Override
    public void caseAMultExpression(AMultExpression node)
    {
        inAMultExpression(node);
        if(node.getUnaryExpression() != null)
        {
            node.getUnaryExpression().apply(this);
        }
        {
            // Multiplicative tails follow the same rule as the additive ones, with
            // PNextMultExpression as the cast type.
            Object temp[] = node.getNextMultExpression().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextMultExpression) temp[i]).apply(this);
            }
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

    @Override
    public void caseANextMultExpression(ANextMultExpression node)
    {
        inANextMultExpression(node);
        if(node.getMultOperator() != null)
        {
            node.getMultOperator().apply(this);
        }
        if(node.getUnaryExpression() != null)
        {
            node.getUnaryExpression().apply(this);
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

    @Override
    public void caseAUnaryUnaryExpression(AUnaryUnaryExpression node)
    {
        inAUnaryUnaryExpression(node);
        // The unary operator is applied before the postfix expression it modifies.
        if(node.getUnaryOperator() != null)
        {
            node.getUnaryOperator().apply(this);
        }
        if(node.getPostfixExpression() != null)
        {
            node.getPostfixExpression().apply(this);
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

    @Override
    public void caseAPostfixUnaryExpression(APostfixUnaryExpression node)
    {
        inAPostfixUnaryExpression(node);
        // Wraps one postfix expression with no operator, unlike the unary form above.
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

    @Override
    public void caseAPostfixExpression(APostfixExpression node)
    {
        inAPostfixExpression(node);
        if(node.getPrimaryExpression() != null)
        {
            node.getPrimaryExpression().apply(this);
        }
        {
            // Postfix tails run in chain order after the primary expression. They may be action
            // calls or arrow feature calls, so x.f()->g visits x first, then the .f() tail, then
            // the ->g tail.
            Object temp[] = node.getNextPostfixExpression().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextPostfixExpression) temp[i]).apply(this);
            }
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

    @Override
    public void caseAActionCallNextPostfixExpression(AActionCallNextPostfixExpression node)
    {
        inAActionCallNextPostfixExpression(node);
        if(node.getDot() != null)
        {
            node.getDot().apply(this);
        }
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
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

    @Override
    public void caseAArrowNextPostfixExpression(AArrowNextPostfixExpression node)
    {
        inAArrowNextPostfixExpression(node);
        if(node.getArrow() != null)
        {
            node.getArrow().apply(this);
        }
        if(node.getFeatureCall() != null)
        {
            node.getFeatureCall().apply(this);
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

    @Override
    public void caseALitColPrimaryExpression(ALitColPrimaryExpression node)
    {
        inALitColPrimaryExpression(node);
        // A literal collection is one child node. Its elements are visited by that child's own
        // case method.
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

    @Override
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

    @Override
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

    @Override
    public void caseAParenthPrimaryExpression(AParenthPrimaryExpression node)
    {
        inAParenthPrimaryExpression(node);
        // Both parentheses are applied around the inner expression, which keeps the full token
        // order for visitors that reproduce source text.
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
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

    @Override
    public void caseAIfPrimaryExpression(AIfPrimaryExpression node)
    {
        inAIfPrimaryExpression(node);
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

    @Override
    public void caseAFeatureCallParameters(AFeatureCallParameters node)
    {
        inAFeatureCallParameters(node);
        // Parentheses are applied first and last, like in the parenthesised primary expression.
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        // The declarator is applied before the expression. A subclass that records declarations in
        // its hooks therefore has them before the expression body is walked.
        if(node.getDeclarator() != null)
        {
            node.getDeclarator().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        if(node.getRPar() != null)
        {
            node.getRPar().apply(this);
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

    @Override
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

    @Override
    public void caseAStringLiteral(AStringLiteral node)
    {
        inAStringLiteral(node);
        // Each literal case applies the value token if it is present. Literal kinds differ only in
        // which getter supplies the token.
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

    @Override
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

    @Override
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

    @Override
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

    @Override
    public void caseASubjectLiteral(ASubjectLiteral node)
    {
        inASubjectLiteral(node);
        // The subject literal's token is applied like the other literal values.
        if(node.getSubject() != null)
        {
            node.getSubject().apply(this);
        }
        outASubjectLiteral(node);
    }

}
