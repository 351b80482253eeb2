package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AActionCall;
import cyreLia.compiler.syntax.node.AActionCallParams;
import cyreLia.compiler.syntax.node.AActualParameterList;
import cyreLia.compiler.syntax.node.AActualParameterListTail;
import cyreLia.compiler.syntax.node.AAndLogicalOperator;
import cyreLia.compiler.syntax.node.ABagCollectionKind;
import cyreLia.compiler.syntax.node.ACollectionCollectionKind;
import cyreLia.compiler.syntax.node.ADeclaratorTail;
import cyreLia.compiler.syntax.node.ADeclaratorTypeDeclaration;
import cyreLia.compiler.syntax.node.ADivMultOperator;
import cyreLia.compiler.syntax.node.AEqualsRelationalOperator;
import cyreLia.compiler.syntax.node.AExpressionListOrRange;
import cyreLia.compiler.syntax.node.AExpressionListTail;
import cyreLia.compiler.syntax.node.AFeatureCall;
import cyreLia.compiler.syntax.node.AGtRelationalOperator;
import cyreLia.compiler.syntax.node.AGteqRelationalOperator;
import cyreLia.compiler.syntax.node.AImpliesLogicalOperator;
import cyreLia.compiler.syntax.node.AIterateDeclarator;
import cyreLia.compiler.syntax.node.AListExpressionListOrRangeTail;
import cyreLia.compiler.syntax.node.ALiteralCollection;
import cyreLia.compiler.syntax.node.ALtRelationalOperator;
import cyreLia.compiler.syntax.node.ALteqRelationalOperator;
import cyreLia.compiler.syntax.node.AMinusAddOperator;
import cyreLia.compiler.syntax.node.AMinusUnaryOperator;
import cyreLia.compiler.syntax.node.AMultMultOperator;
import cyreLia.compiler.syntax.node.ANotEqRelationalOperator;
import cyreLia.compiler.syntax.node.ANotUnaryOperator;
import cyreLia.compiler.syntax.node.AOrLogicalOperator;
import cyreLia.compiler.syntax.node.APlusAddOperator;
import cyreLia.compiler.syntax.node.AQualifiers;
import cyreLia.compiler.syntax.node.ARangeExpressionListOrRangeTail;
import cyreLia.compiler.syntax.node.ASequenceCollectionKind;
import cyreLia.compiler.syntax.node.ASetCollectionKind;
import cyreLia.compiler.syntax.node.ASimpleTypeSpecifier;
import cyreLia.compiler.syntax.node.AStandardDeclarator;
import cyreLia.compiler.syntax.node.ATargetLiteral;
import cyreLia.compiler.syntax.node.AXorLogicalOperator;
import cyreLia.compiler.syntax.node.PActualParameterListTail;
import cyreLia.compiler.syntax.node.PDeclaratorTail;
import cyreLia.compiler.syntax.node.PExpressionListTail;

/*
 * Adapter that visits each syntax node kind in turn and walks its children.
 */
public class DepthFirstAdapter extends AnalysisAdapter {

    /**
     * The in hook runs before any child and only forwards to defaultIn. Overriding defaultIn
     * reaches every node kind at once; overriding this method reaches only target literals.
     */
    public void inATargetLiteral(ATargetLiteral node) {
        defaultIn(node);
    }

    /**
     * Runs after every child of the node has been visited.
     */
    public void outATargetLiteral(ATargetLiteral node) {
        defaultOut(node);
    }

    /**
     * Every case method has the same shape. It calls the in hook, then applies each child in the
     * order its tokens appear in the text, then calls the out hook. Overriding in gives pre-order
     * work and overriding out gives post-order work. A subclass that overrides a case method must
     * apply the children itself, or nothing below that node is visited.
     */
    public void caseATargetLiteral(ATargetLiteral node) {
        inATargetLiteral(node);
        // A null child is skipped without calling any hook for it. A visitor therefore sees no
        // node at all for an absent optional part.
        if(node.getTarget() != null) {
            node.getTarget().apply(this);
        }
        outATargetLiteral(node);
    }

    public void inASimpleTypeSpecifier(ASimpleTypeSpecifier node) {
        defaultIn(node);
    }

    public void outASimpleTypeSpecifier(ASimpleTypeSpecifier node) {
        defaultOut(node);
    }

    public void caseASimpleTypeSpecifier(ASimpleTypeSpecifier node) {
        inASimpleTypeSpecifier(node);
        if(node.getIdentOrPath() != null) {
            node.getIdentOrPath().apply(this);
        }
        outASimpleTypeSpecifier(node);
    }

    public void inALiteralCollection(ALiteralCollection node) {
        defaultIn(node);
    }

    public void outALiteralCollection(ALiteralCollection node) {
        defaultOut(node);
    }

    /**
     * The bracket tokens are visited around the contents. A visitor that collects tokens sees them
     * in text order: collection kind, opening bracket, elements, closing bracket.
     */
    public void caseALiteralCollection(ALiteralCollection node) {
        inALiteralCollection(node);
        if(node.getCollectionKind() != null) {
            node.getCollectionKind().apply(this);
        }
        if(node.getLBra() != null) {
            node.getLBra().apply(this);
        }
        if(node.getExpressionListOrRange() != null) {
            node.getExpressionListOrRange().apply(this);
        }
        if(node.getRBra() != null) {
            node.getRBra().apply(this);
        }
        outALiteralCollection(node);
    }

    public void inAExpressionListOrRange(AExpressionListOrRange node) {
        defaultIn(node);
    }

    public void outAExpressionListOrRange(AExpressionListOrRange node) {
        defaultOut(node);
    }

    /**
     * The first expression is visited here. The tail that follows is either a list tail holding
     * further elements or a range tail holding an upper bound.
     */
    public void caseAExpressionListOrRange(AExpressionListOrRange node) {
        inAExpressionListOrRange(node);
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        if(node.getExpressionListOrRangeTail() != null) {
            node.getExpressionListOrRangeTail().apply(this);
        }
        outAExpressionListOrRange(node);
    }

    public void inAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node) {
        defaultIn(node);
    }

    public void outAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node) {
        defaultOut(node);
    }

    /**
     * Holds the zero or more comma-separated expressions that follow the first one. The parent
     * visits that first expression before this tail.
     */
    public void caseAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node) {
        inAListExpressionListOrRangeTail(node);
        {
            // The list is copied to an array before the loop. A visitor can then remove, replace
            // or insert elements in the node's list without disturbing this iteration. Elements
            // present when the copy was taken are the ones visited, and elements added later are
            // not. An empty list visits nothing, but the in and out hooks still run. Unlike the
            // single children, the list getter is not checked, so it must not return null.
            Object[] temp = node.getExpressionListTail().toArray();
            // Every element must be a PExpressionListTail, or the walk stops with a
            // ClassCastException.
            for(int i = 0; i < temp.length; i++)
            {
                ((PExpressionListTail) temp[i]).apply(this);
            }
        }
        outAListExpressionListOrRangeTail(node);
    }

    public void inARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node) {
        defaultIn(node);
    }

    public void outARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node) {
        defaultOut(node);
    }

    /**
     * Only the dot-dot token and the upper bound live here. For a range a..b, the parent visits a,
     * and this method then visits the dot-dot token followed by b.
     */
    public void caseARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node) {
        inARangeExpressionListOrRangeTail(node);
        if(node.getDotDot() != null) {
            node.getDotDot().apply(this);
        }
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        outARangeExpressionListOrRangeTail(node);
    }

    public void inAExpressionListTail(AExpressionListTail node) {
        defaultIn(node);
    }

    public void outAExpressionListTail(AExpressionListTail node) {
        defaultOut(node);
    }

    /**
     * The comma is visited before its expression, matching text order.
     */
    public void caseAExpressionListTail(AExpressionListTail node) {
        inAExpressionListTail(node);
        if(node.getComma() != null) {
            node.getComma().apply(this);
        }
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        outAExpressionListTail(node);
    }

    public void inAFeatureCall(AFeatureCall node) {
        defaultIn(node);
    }

    public void outAFeatureCall(AFeatureCall node) {
        defaultOut(node);
    }

    /**
     * The identifier comes first, then the optional qualifiers, then the optional call parameters.
     * A visitor can therefore resolve the name before it sees any argument.
     */
    public void caseAFeatureCall(AFeatureCall node) {
        inAFeatureCall(node);
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        if(node.getQualifiers() != null) {
            node.getQualifiers().apply(this);
        }
        if(node.getFeatureCallParameters() != null) {
            node.getFeatureCallParameters().apply(this);
        }
        outAFeatureCall(node);
    }

    public void inAActionCall(AActionCall node) {
        defaultIn(node);
    }

    public void outAActionCall(AActionCall node) {
        defaultOut(node);
    }

    /**
     * The identifier is visited before the parameter group.
     */
    public void caseAActionCall(AActionCall node) {
        inAActionCall(node);
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        if(node.getActionCallParams() != null) {
            node.getActionCallParams().apply(this);
        }
        outAActionCall(node);
    }

    public void inAActionCallParams(AActionCallParams node) {
        defaultIn(node);
    }

    public void outAActionCallParams(AActionCallParams node) {
        defaultOut(node);
    }

    /**
     * The parentheses enclose the actual parameters in visiting order as well as in text.
     */
    public void caseAActionCallParams(AActionCallParams node) {
        inAActionCallParams(node);
        if(node.getLPar() != null) {
            node.getLPar().apply(this);
        }
        if(node.getActualParameters() != null) {
            node.getActualParameters().apply(this);
        }
        if(node.getRPar() != null) {
            node.getRPar().apply(this);
        }
        outAActionCallParams(node);
    }

    public void inAQualifiers(AQualifiers node) {
        defaultIn(node);
    }

    public void outAQualifiers(AQualifiers node) {
        defaultOut(node);
    }

    /**
     * The bracket tokens enclose the qualifier's parameter list in visiting order.
     */
    public void caseAQualifiers(AQualifiers node) {
        inAQualifiers(node);
        if(node.getLBrk() != null) {
            node.getLBrk().apply(this);
        }
        if(node.getActualParameterList() != null) {
            node.getActualParameterList().apply(this);
        }
        if(node.getRBrk() != null) {
            node.getRBrk().apply(this);
        }
        outAQualifiers(node);
    }

    public void inAStandardDeclarator(AStandardDeclarator node) {
        defaultIn(node);
    }

    public void outAStandardDeclarator(AStandardDeclarator node) {
        defaultOut(node);
    }

    /**
     * All identifiers of the declarator are visited first: the leading one, then each
     * comma-separated tail. Only after them come the optional type declaration and the bar. A
     * visitor that records names at the identifiers and a type at the type declaration must keep
     * the names until the type arrives. For example, with two names and one type, both names are
     * seen before the type.
     */
    public void caseAStandardDeclarator(AStandardDeclarator node) {
        inAStandardDeclarator(node);
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        {
            // Same copy-then-iterate rule as for the expression list. Each element must be a
            // PDeclaratorTail.
            Object[] temp = node.getDeclaratorTail().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PDeclaratorTail) temp[i]).apply(this);
            }
        }
        if(node.getDeclaratorTypeDeclaration() != null) {
            node.getDeclaratorTypeDeclaration().apply(this);
        }
        if(node.getBar() != null) {
            node.getBar().apply(this);
        }
        outAStandardDeclarator(node);
    }

    public void inAIterateDeclarator(AIterateDeclarator node) {
        defaultIn(node);
    }

    public void outAIterateDeclarator(AIterateDeclarator node) {
        defaultOut(node);
    }

    /**
     * Children are visited in this order: iterator, its type, semicolon, accumulator, its type,
     * equals token, initial expression, bar. The accumulator's initial expression is therefore
     * visited after both declared names and their types.
     */
    public void caseAIterateDeclarator(AIterateDeclarator node) {
        inAIterateDeclarator(node);
        if(node.getIterator() != null) {
            node.getIterator().apply(this);
        }
        if(node.getIterType() != null) {
            node.getIterType().apply(this);
        }
        if(node.getSemicolon() != null) {
            node.getSemicolon().apply(this);
        }
        if(node.getAccumulator() != null) {
            node.getAccumulator().apply(this);
        }
        if(node.getAccType() != null) {
            node.getAccType().apply(this);
        }
        if(node.getEquals() != null) {
            node.getEquals().apply(this);
        }
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        if(node.getBar() != null) {
            node.getBar().apply(this);
        }
        outAIterateDeclarator(node);
    }

    public void inADeclaratorTail(ADeclaratorTail node) {
        defaultIn(node);
    }

    public void outADeclaratorTail(ADeclaratorTail node) {
        defaultOut(node);
    }

    public void caseADeclaratorTail(ADeclaratorTail node) {
        inADeclaratorTail(node);
        if(node.getComma() != null) {
            node.getComma().apply(this);
        }
        if(node.getIdent() != null) {
            node.getIdent().apply(this);
        }
        outADeclaratorTail(node);
    }

    public void inADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node) {
        defaultIn(node);
    }

    public void outADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node) {
        defaultOut(node);
    }

    /**
     * The colon is visited before the type it introduces.
     */
    public void caseADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node) {
        inADeclaratorTypeDeclaration(node);
        if(node.getColon() != null) {
            node.getColon().apply(this);
        }
        if(node.getSimpleTypeSpecifier() != null) {
            node.getSimpleTypeSpecifier().apply(this);
        }
        outADeclaratorTypeDeclaration(node);
    }

    public void inAActualParameterList(AActualParameterList node) {
        defaultIn(node);
    }

    public void outAActualParameterList(AActualParameterList node) {
        defaultOut(node);
    }

    public void caseAActualParameterList(AActualParameterList node) {
        inAActualParameterList(node);
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        {
            // The first parameter is visited before the tails, so arguments are seen left to
            // right. The list is copied before iterating, as above, and each element must be a
            // PActualParameterListTail.
            Object[] temp = node.getActualParameterListTail().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PActualParameterListTail) temp[i]).apply(this);
            }
        }
        outAActualParameterList(node);
    }

    public void inAActualParameterListTail(AActualParameterListTail node) {
        defaultIn(node);
    }

    public void outAActualParameterListTail(AActualParameterListTail node) {
        defaultOut(node);
    }

    public void caseAActualParameterListTail(AActualParameterListTail node) {
        inAActualParameterListTail(node);
        if(node.getComma() != null) {
            node.getComma().apply(this);
        }
        if(node.getExpression() != null) {
            node.getExpression().apply(this);
        }
        outAActualParameterListTail(node);
    }

    public void inAAndLogicalOperator(AAndLogicalOperator node) {
        defaultIn(node);
    }

    public void outAAndLogicalOperator(AAndLogicalOperator node) {
        defaultOut(node);
    }

    /**
     * Each operator node holds a single token. The operator kind is carried by the node class, so
     * a visitor can handle one operator by overriding its in or out hook without comparing token
     * text.
     */
    public void caseAAndLogicalOperator(AAndLogicalOperator node) {
        inAAndLogicalOperator(node);
        if(node.getAnd() != null) {
            node.getAnd().apply(this);
        }
        outAAndLogicalOperator(node);
    }

    public void inAOrLogicalOperator(AOrLogicalOperator node) {
        defaultIn(node);
    }

    public void outAOrLogicalOperator(AOrLogicalOperator node) {
        defaultOut(node);
    }

    public void caseAOrLogicalOperator(AOrLogicalOperator node) {
        inAOrLogicalOperator(node);
        if(node.getOr() != null) {
            node.getOr().apply(this);
        }
        outAOrLogicalOperator(node);
    }

    public void inAXorLogicalOperator(AXorLogicalOperator node) {
        defaultIn(node);
    }

    public void outAXorLogicalOperator(AXorLogicalOperator node) {
        defaultOut(node);
    }

    public void caseAXorLogicalOperator(AXorLogicalOperator node) {
        inAXorLogicalOperator(node);
        if(node.getXor() != null) {
            node.getXor().apply(this);
        }
        outAXorLogicalOperator(node);
    }

    public void inAImpliesLogicalOperator(AImpliesLogicalOperator node) {
        defaultIn(node);
    }

    public void outAImpliesLogicalOperator(AImpliesLogicalOperator node) {
        defaultOut(node);
    }

    public void caseAImpliesLogicalOperator(AImpliesLogicalOperator node) {
        inAImpliesLogicalOperator(node);
        if(node.getImplies() != null) {
            node.getImplies().apply(this);
        }
        outAImpliesLogicalOperator(node);
    }

    public void inASetCollectionKind(ASetCollectionKind node) {
        defaultIn(node);
    }

    public void outASetCollectionKind(ASetCollectionKind node) {
        defaultOut(node);
    }

    /**
     * Each collection kind is its own node class wrapping one keyword token. This lets a visitor
     * tell a set, bag, sequence or plain collection apart by overriding the matching hook.
     */
    public void caseASetCollectionKind(ASetCollectionKind node) {
        inASetCollectionKind(node);
        if(node.getSet() != null) {
            node.getSet().apply(this);
        }
        outASetCollectionKind(node);
    }

    public void inABagCollectionKind(ABagCollectionKind node) {
        defaultIn(node);
    }

    public void outABagCollectionKind(ABagCollectionKind node) {
        defaultOut(node);
    }

    public void caseABagCollectionKind(ABagCollectionKind node) {
        inABagCollectionKind(node);
        if(node.getBag() != null) {
            node.getBag().apply(this);
        }
        outABagCollectionKind(node);
    }

    public void inASequenceCollectionKind(ASequenceCollectionKind node) {
        defaultIn(node);
    }

    public void outASequenceCollectionKind(ASequenceCollectionKind node) {
        defaultOut(node);
    }

    public void caseASequenceCollectionKind(ASequenceCollectionKind node) {
        inASequenceCollectionKind(node);
        if(node.getSequence() != null) {
            node.getSequence().apply(this);
        }
        outASequenceCollectionKind(node);
    }

    public void inACollectionCollectionKind(ACollectionCollectionKind node) {
        defaultIn(node);
    }

    public void outACollectionCollectionKind(ACollectionCollectionKind node) {
        defaultOut(node);
    }

    public void caseACollectionCollectionKind(ACollectionCollectionKind node) {
        inACollectionCollectionKind(node);
        if(node.getCollection() != null) {
            node.getCollection().apply(this);
        }
        outACollectionCollectionKind(node);
    }

    public void inAEqualsRelationalOperator(AEqualsRelationalOperator node) {
        defaultIn(node);
    }

    public void outAEqualsRelationalOperator(AEqualsRelationalOperator node) {
        defaultOut(node);
    }

    /**
     * Relational operators follow the same pattern. One node class exists per comparison, each
     * wrapping its single token.
     */
    public void caseAEqualsRelationalOperator(AEqualsRelationalOperator node) {
        inAEqualsRelationalOperator(node);
        if(node.getEquals() != null) {
            node.getEquals().apply(this);
        }
        outAEqualsRelationalOperator(node);
    }

    public void inANotEqRelationalOperator(ANotEqRelationalOperator node) {
        defaultIn(node);
    }

    public void outANotEqRelationalOperator(ANotEqRelationalOperator node) {
        defaultOut(node);
    }

    public void caseANotEqRelationalOperator(ANotEqRelationalOperator node) {
        inANotEqRelationalOperator(node);
        if(node.getNotEq() != null) {
            node.getNotEq().apply(this);
        }
        outANotEqRelationalOperator(node);
    }

    public void inAGtRelationalOperator(AGtRelationalOperator node) {
        defaultIn(node);
    }

    public void outAGtRelationalOperator(AGtRelationalOperator node) {
        defaultOut(node);
    }

    public void caseAGtRelationalOperator(AGtRelationalOperator node) {
        inAGtRelationalOperator(node);
        if(node.getGt() != null) {
            node.getGt().apply(this);
        }
        outAGtRelationalOperator(node);
    }

    public void inALtRelationalOperator(ALtRelationalOperator node) {
        defaultIn(node);
    }

    public void outALtRelationalOperator(ALtRelationalOperator node) {
        defaultOut(node);
    }

    public void caseALtRelationalOperator(ALtRelationalOperator node) {
        inALtRelationalOperator(node);
        if(node.getLt() != null) {
            node.getLt().apply(this);
        }
        outALtRelationalOperator(node);
    }

    public void inAGteqRelationalOperator(AGteqRelationalOperator node) {
        defaultIn(node);
    }

    public void outAGteqRelationalOperator(AGteqRelationalOperator node) {
        defaultOut(node);
    }

    public void caseAGteqRelationalOperator(AGteqRelationalOperator node) {
        inAGteqRelationalOperator(node);
        if(node.getGteq() != null) {
            node.getGteq().apply(this);
        }
        outAGteqRelationalOperator(node);
    }

    public void inALteqRelationalOperator(ALteqRelationalOperator node) {
        defaultIn(node);
    }

    public void outALteqRelationalOperator(ALteqRelationalOperator node) {
        defaultOut(node);
    }

    public void caseALteqRelationalOperator(ALteqRelationalOperator node) {
        inALteqRelationalOperator(node);
        if(node.getLteq() != null) {
            node.getLteq().apply(this);
        }
        outALteqRelationalOperator(node);
    }

    public void inAPlusAddOperator(APlusAddOperator node) {
        defaultIn(node);
    }

    public void outAPlusAddOperator(APlusAddOperator node) {
        defaultOut(node);
    }

    /**
     * The binary plus is a separate node class from every unary operator.
     */
    public void caseAPlusAddOperator(APlusAddOperator node) {
        inAPlusAddOperator(node);
        if(node.getPlus() != null) {
            node.getPlus().apply(this);
        }
        outAPlusAddOperator(node);
    }

    public void inAMinusAddOperator(AMinusAddOperator node) {
        defaultIn(node);
    }

    public void outAMinusAddOperator(AMinusAddOperator node) {
        defaultOut(node);
    }

    /**
     * The same minus token also appears under AMinusUnaryOperator. Only the node class tells
     * binary subtraction from negation, so overriding this method does not affect negation.
     */
    public void caseAMinusAddOperator(AMinusAddOperator node) {
        inAMinusAddOperator(node);
        if(node.getMinus() != null) {
            node.getMinus().apply(this);
        }
        outAMinusAddOperator(node);
    }

    public void inAMultMultOperator(AMultMultOperator node) {
        defaultIn(node);
    }

    public void outAMultMultOperator(AMultMultOperator node) {
        defaultOut(node);
    }

    public void caseAMultMultOperator(AMultMultOperator node) {
        inAMultMultOperator(node);
        if(node.getStar() != null) {
            node.getStar().apply(this);
        }
        outAMultMultOperator(node);
    }

    public void inADivMultOperator(ADivMultOperator node) {
        defaultIn(node);
    }

    public void outADivMultOperator(ADivMultOperator node) {
        defaultOut(node);
    }

    public void caseADivMultOperator(ADivMultOperator node) {
        inADivMultOperator(node);
        if(node.getSlash() != null) {
            node.getSlash().apply(this);
        }
        outADivMultOperator(node);
    }

    public void inAMinusUnaryOperator(AMinusUnaryOperator node) {
        defaultIn(node);
    }

    public void outAMinusUnaryOperator(AMinusUnaryOperator node) {
        defaultOut(node);
    }

    /**
     * Unary minus shares the minus token with the binary operator. Overriding this method does not
     * affect subtraction.
     */
    public void caseAMinusUnaryOperator(AMinusUnaryOperator node) {
        inAMinusUnaryOperator(node);
        if(node.getMinus() != null) {
            node.getMinus().apply(this);
        }
        outAMinusUnaryOperator(node);
    }

    public void inANotUnaryOperator(ANotUnaryOperator node) {
        defaultIn(node);
    }

    public void outANotUnaryOperator(ANotUnaryOperator node) {
        defaultOut(node);
    }

    /**
     * Logical negation is a unary operator node. It is distinct from the relational not-equals
     * node.
     */
    public void caseANotUnaryOperator(ANotUnaryOperator node) {
        inANotUnaryOperator(node);
        if(node.getNot() != null) {
            node.getNot().apply(this);
        }
        outANotUnaryOperator(node);
    }

}
