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
import cyreLia.compiler.syntax.node.AStandardDeclarator;
import cyreLia.compiler.syntax.node.AXorLogicalOperator;
import cyreLia.compiler.syntax.node.PActualParameterListTail;
import cyreLia.compiler.syntax.node.PDeclaratorTail;
import cyreLia.compiler.syntax.node.PExpressionListTail;

/**
 * This ReversedAdapter is for applying the cases in reverse-order.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{

    /**
     * Reverse order of expressionListOrRangeTail and expression 
     */
    public void caseAExpressionListOrRange(AExpressionListOrRange node)
    {
        // The in hook runs before any child and the out hook after all of them, so only the order
        // among siblings is reversed. A subclass still sees a parent's in before, and its out
        // after, everything beneath it.
        inAExpressionListOrRange(node);
        
        // The tail is visited before the leading expression because children are walked last to
        // first. For a list "e1, e2, e3" the visit order is e3, comma, e2, comma, e1.
        if(node.getExpressionListOrRangeTail() != null)
            node.getExpressionListOrRangeTail().apply(this);
        
        // An absent child is skipped without calling any hook, so a subclass cannot count on an
        // in/out pair for every child slot.
        if(node.getExpression() != null)
            node.getExpression().apply(this);
        
        outAExpressionListOrRange(node);
    }
    
	/**
	 * These hooks only delegate to defaultIn/defaultOut. Overriding one of them affects a single
	 * node type; overriding the default affects every type that does not override its own hook.
	 */
	public void inAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node)
	{
	    defaultIn(node);
	}
	
	public void outAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node)
	{
	    defaultOut(node);
	}
	
	public void caseAListExpressionListOrRangeTail(AListExpressionListOrRangeTail node)
	{
		inAListExpressionListOrRangeTail(node);
		// The list is turned into an array so it can be indexed from the end. Every element must
		// be a PExpressionListTail, or the cast throws ClassCastException.
		Object[] temp = node.getExpressionListTail().toArray();
		// This loop runs from the last index down to 0. An empty list gives length 0, so the body
		// never runs and only the in/out hooks fire.
		for(int i = temp.length - 1; i>= 0 ; i--)
			((PExpressionListTail) temp[i]).apply(this);
		outAListExpressionListOrRangeTail(node);
	}
	
	public void inARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node)
	{
	    defaultIn(node);
	}
	
	public void outARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node)
	{
	    defaultOut(node);
	}
	
	public void caseARangeExpressionListOrRangeTail(ARangeExpressionListOrRangeTail node)
	{
		inARangeExpressionListOrRangeTail(node);
		// The bound that follows the dot-dot in source order is visited before the dot-dot token
		// itself.
		if(node.getExpression() != null)
		{
			node.getExpression().apply(this);
		}
		if(node.getDotDot() != null)
		{
			node.getDotDot().apply(this);
		}
		outARangeExpressionListOrRangeTail(node);
	}
	
	public void inAExpressionListTail(AExpressionListTail node)
	{
	    defaultIn(node);
	}
	
	public void outAExpressionListTail(AExpressionListTail node)
	{
	    defaultOut(node);
	}
	
	public void caseAExpressionListTail(AExpressionListTail node)
	{
		inAExpressionListTail(node);
		// The expression comes before the comma, the reverse of a tail's source order, where the
		// comma leads.
		if(node.getExpression() != null)
		{
			node.getExpression().apply(this);
		}
		if(node.getComma() != null)
		{
			node.getComma().apply(this);
		}
		outAExpressionListTail(node);
	}
	
	public void inAFeatureCall(AFeatureCall node)
	{
	    defaultIn(node);
	}

	public void outAFeatureCall(AFeatureCall node)
	{
	    defaultOut(node);
	}

	public void caseAFeatureCall(AFeatureCall node)
	{
		inAFeatureCall(node);
		// Parameters are visited first, then qualifiers, so the feature's identifier is reached
		// last.
		if(node.getFeatureCallParameters() != null)
		{
			node.getFeatureCallParameters().apply(this);
		}
		if(node.getQualifiers() != null)
		{
			node.getQualifiers().apply(this);
		}
		if(node.getIdent() != null)
		{
			node.getIdent().apply(this);
		}
		outAFeatureCall(node);
	}
	
	public void inAActionCall(AActionCall node)
	{
	    defaultIn(node);
	}

	public void outAActionCall(AActionCall node)
	{
	    defaultOut(node);
	}
	
	public void caseAActionCall(AActionCall node)
	{
		inAActionCall(node);
		// Parameters are visited before the identifier, so any state built while walking the
		// arguments is complete when the action name is seen.
		if(node.getActionCallParams() != null)
		{
			node.getActionCallParams().apply(this);
		}
		if(node.getIdent() != null)
		{
			node.getIdent().apply(this);
		}
		outAActionCall(node);
	}
	
	public void inAActionCallParams(AActionCallParams node)
	{
	    defaultIn(node);
	}

	public void outAActionCallParams(AActionCallParams node)
	{
	    defaultOut(node);
	}
	
	public void caseAActionCallParams(AActionCallParams node)
	{
		inAActionCallParams(node);
		// The closing parenthesis comes first and the opening one last. A subclass that tracks
		// nesting by tokens sees ")" before "(" and must count in that direction.
		if(node.getRPar() != null)
		{
			node.getRPar().apply(this);
		}
		if(node.getActualParameters() != null)
		{
			node.getActualParameters().apply(this);
		}
		if(node.getLPar() != null)
		{
			node.getLPar().apply(this);
		}
		outAActionCallParams(node);
	}
	
	public void inAQualifiers(AQualifiers node)
	{
	    defaultIn(node);
	}

	public void outAQualifiers(AQualifiers node)
	{
	    defaultOut(node);
	}
	
	public void caseAQualifiers(AQualifiers node)
	{
		inAQualifiers(node);
		// As with parentheses, the closing bracket is visited before the qualifier list and the
		// opening bracket after it.
		if(node.getRBrk() != null)
		{
			node.getRBrk().apply(this);
		}
		if(node.getActualParameterList() != null)
		{
			node.getActualParameterList().apply(this);
		}
		if(node.getLBrk() != null)
		{
			node.getLBrk().apply(this);
		}
		outAQualifiers(node);
	}
	
	public void inAStandardDeclarator(AStandardDeclarator node)
	{
	    defaultIn(node);
	}

	public void outAStandardDeclarator(AStandardDeclarator node)
	{
	    defaultOut(node);
	}
	
	public void caseAStandardDeclarator(AStandardDeclarator node)
	{
		inAStandardDeclarator(node);
		// The bar is visited first, then the type declaration, then the tails in reverse, with the
		// identifier last. With tails T1 and T2 the order is Bar, type declaration, T2, T1, Ident.
		if(node.getBar() != null)
		{
			node.getBar().apply(this);
		}
		if(node.getDeclaratorTypeDeclaration() != null)
		{
			node.getDeclaratorTypeDeclaration().apply(this);
		}
		// The array is indexed from the end so later declarator tails are seen first. Every
		// element must be a PDeclaratorTail, or the cast throws ClassCastException.
		Object[] temp = node.getDeclaratorTail().toArray();
		for(int i = temp.length - 1; i>= 0 ; i--)
			((PDeclaratorTail) temp[i]).apply(this);
		if(node.getIdent() != null)
		{
			node.getIdent().apply(this);
		}
		outAStandardDeclarator(node);
	}
	
	public void inAIterateDeclarator(AIterateDeclarator node)
	{
	    defaultIn(node);
	}

	public void outAIterateDeclarator(AIterateDeclarator node)
	{
	    defaultOut(node);
	}
	
	public void caseAIterateDeclarator(AIterateDeclarator node)
	{
		inAIterateDeclarator(node);
		// The eight children are visited from Bar back to Iterator. The accumulator's initialising
		// expression comes before the equals sign, the accumulator's type and its name. The
		// iterator's type and the iterator itself come last.
		if(node.getBar() != null)
		{
			node.getBar().apply(this);
		}
		if(node.getExpression() != null)
		{
			node.getExpression().apply(this);
		}
		if(node.getEquals() != null)
		{
			node.getEquals().apply(this);
		}
		if(node.getAccType() != null)
		{
			node.getAccType().apply(this);
		}
		if(node.getAccumulator() != null)
		{
			node.getAccumulator().apply(this);
		}
		if(node.getSemicolon() != null)
		{
			node.getSemicolon().apply(this);
		}
		if(node.getIterType() != null)
		{
			node.getIterType().apply(this);
		}
		if(node.getIterator() != null)
		{
			node.getIterator().apply(this);
		}
		outAIterateDeclarator(node);
	}
	
	public void inADeclaratorTail(ADeclaratorTail node)
	{
	    defaultIn(node);
	}

	public void outADeclaratorTail(ADeclaratorTail node)
	{
	    defaultOut(node);
	}
	
	public void caseADeclaratorTail(ADeclaratorTail node)
	{
		inADeclaratorTail(node);
		// The identifier comes before the comma. Combined with the reversed tail loop in the
		// standard declarator, names are seen from the last one declared back to the first.
		if(node.getIdent() != null)
		{
			node.getIdent().apply(this);
		}
		if(node.getComma() != null)
		{
			node.getComma().apply(this);
		}
		outADeclaratorTail(node);
	}
	
	public void inADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node)
	{
	    defaultIn(node);
	}

	public void outADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node)
	{
	    defaultOut(node);
	}
	
	public void caseADeclaratorTypeDeclaration(ADeclaratorTypeDeclaration node)
	{
		inADeclaratorTypeDeclaration(node);
		// The type specifier is visited before the colon, so the type is known before the token
		// that introduces it.
		if(node.getSimpleTypeSpecifier() != null)
		{
			node.getSimpleTypeSpecifier().apply(this);
		}
		if(node.getColon() != null)
		{
			node.getColon().apply(this);
		}
		outADeclaratorTypeDeclaration(node);
	}
	
	public void inAActualParameterList(AActualParameterList node)
	{
	    defaultIn(node);
	}

	public void outAActualParameterList(AActualParameterList node)
	{
	    defaultOut(node);
	}
	
	public void caseAActualParameterList(AActualParameterList node)
	{
		inAActualParameterList(node);
		// The tails are walked from the last one back. The first expression is held outside the
		// tail list, so it is visited only after all of them. For "a, b, c" the order is c, comma,
		// b, comma, a.
		Object[] temp = node.getActualParameterListTail().toArray();
		for(int i = temp.length - 1; i>= 0 ; i--)
			((PActualParameterListTail) temp[i]).apply(this);
		if(node.getExpression() != null)
		{
			node.getExpression().apply(this);
		}
		outAActualParameterList(node);
	}
	
	public void inAActualParameterListTail(AActualParameterListTail node)
	{
	    defaultIn(node);
	}

	
	public void outAActualParameterListTail(AActualParameterListTail node)
	{
	    defaultOut(node);
	}
	
	public void caseAActualParameterListTail(AActualParameterListTail node)
	{
		inAActualParameterListTail(node);
		if(node.getExpression() != null)
		{
			node.getExpression().apply(this);
		}
		if(node.getComma() != null)
		{
			node.getComma().apply(this);
		}
		outAActualParameterListTail(node);
	}
	
	public void inAAndLogicalOperator(AAndLogicalOperator node)
	{
	    defaultIn(node);
	}

	public void outAAndLogicalOperator(AAndLogicalOperator node)
	{
	    defaultOut(node);
	}
	
	/**
	 * Single-token operator cases have nothing to reorder. They only wrap the token's visit in
	 * this node's in/out hooks, so the result matches a forward walk.
	 */
	public void caseAAndLogicalOperator(AAndLogicalOperator node)
	{
		inAAndLogicalOperator(node);
		if(node.getAnd() != null)
		{
			node.getAnd().apply(this);
		}
		outAAndLogicalOperator(node);
	}
	
	public void inAOrLogicalOperator(AOrLogicalOperator node)
	{
	    defaultIn(node);
	}

	public void outAOrLogicalOperator(AOrLogicalOperator node)
	{
	    defaultOut(node);
	}

	public void caseAOrLogicalOperator(AOrLogicalOperator node)
	{
		inAOrLogicalOperator(node);
		if(node.getOr() != null)
		{
			node.getOr().apply(this);
		}
		outAOrLogicalOperator(node);
	}
	
	public void inAXorLogicalOperator(AXorLogicalOperator node)
	{
	    defaultIn(node);
	}

	public void outAXorLogicalOperator(AXorLogicalOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseAXorLogicalOperator(AXorLogicalOperator node)
	{
		inAXorLogicalOperator(node);
		if(node.getXor() != null)
		{
			node.getXor().apply(this);
		}
		outAXorLogicalOperator(node);
	}
	
	public void inAImpliesLogicalOperator(AImpliesLogicalOperator node)
	{
	    defaultIn(node);
	}

	public void outAImpliesLogicalOperator(AImpliesLogicalOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseAImpliesLogicalOperator(AImpliesLogicalOperator node)
	{
		inAImpliesLogicalOperator(node);
		if(node.getImplies() != null)
		{
			node.getImplies().apply(this);
		}
		outAImpliesLogicalOperator(node);
	}
	
	public void inASetCollectionKind(ASetCollectionKind node)
	{
	    defaultIn(node);
	}

	public void outASetCollectionKind(ASetCollectionKind node)
	{
	    defaultOut(node);
	}
	
	/**
	 * The collection-kind cases likewise hold one token each, and their visit order is the same as
	 * in a forward walk.
	 */
	public void caseASetCollectionKind(ASetCollectionKind node)
	{
		inASetCollectionKind(node);
		if(node.getSet() != null)
		{
			node.getSet().apply(this);
		}
		outASetCollectionKind(node);
	}
	
	public void inABagCollectionKind(ABagCollectionKind node)
	{
	    defaultIn(node);
	}

	public void outABagCollectionKind(ABagCollectionKind node)
	{
	    defaultOut(node);
	}
	
	public void caseABagCollectionKind(ABagCollectionKind node)
	{
		inABagCollectionKind(node);
		if(node.getBag() != null)
		{
			node.getBag().apply(this);
		}
		outABagCollectionKind(node);
	}
	
	public void inASequenceCollectionKind(ASequenceCollectionKind node)
	{
	    defaultIn(node);
	}

	public void outASequenceCollectionKind(ASequenceCollectionKind node)
	{
	    defaultOut(node);
	}
	
	public void caseASequenceCollectionKind(ASequenceCollectionKind node)
	{
		inASequenceCollectionKind(node);
		if(node.getSequence() != null)
		{
			node.getSequence().apply(this);
		}
		outASequenceCollectionKind(node);
	}
	
	public void inACollectionCollectionKind(ACollectionCollectionKind node)
	{
	    defaultIn(node);
	}

	public void outACollectionCollectionKind(ACollectionCollectionKind node)
	{
	    defaultOut(node);
	}
	
	public void caseACollectionCollectionKind(ACollectionCollectionKind node)
	{
		inACollectionCollectionKind(node);
		if(node.getCollection() != null)
		{
			node.getCollection().apply(this);
		}
		outACollectionCollectionKind(node);
	}
	
	public void inAEqualsRelationalOperator(AEqualsRelationalOperator node)
	{
	    defaultIn(node);
	}

	public void outAEqualsRelationalOperator(AEqualsRelationalOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseAEqualsRelationalOperator(AEqualsRelationalOperator node)
	{
		inAEqualsRelationalOperator(node);
		if(node.getEquals() != null)
		{
			node.getEquals().apply(this);
		}
		outAEqualsRelationalOperator(node);
	}
	
	public void inANotEqRelationalOperator(ANotEqRelationalOperator node)
	{
	    defaultIn(node);
	}

	public void outANotEqRelationalOperator(ANotEqRelationalOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseANotEqRelationalOperator(ANotEqRelationalOperator node)
	{
		inANotEqRelationalOperator(node);
		if(node.getNotEq() != null)
		{
			node.getNotEq().apply(this);
		}
		outANotEqRelationalOperator(node);
	}
	
	public void inAGtRelationalOperator(AGtRelationalOperator node)
	{
	    defaultIn(node);
	}

	public void outAGtRelationalOperator(AGtRelationalOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseAGtRelationalOperator(AGtRelationalOperator node)
	{
		inAGtRelationalOperator(node);
		if(node.getGt() != null)
		{
			node.getGt().apply(this);
		}
		outAGtRelationalOperator(node);
	}
	public void inALtRelationalOperator(ALtRelationalOperator node)
	{
	    defaultIn(node);
	}

	public void outALtRelationalOperator(ALtRelationalOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseALtRelationalOperator(ALtRelationalOperator node)
	{
		inALtRelationalOperator(node);
		if(node.getLt() != null)
		{
			node.getLt().apply(this);
		}
		outALtRelationalOperator(node);
	}
	public void inAGteqRelationalOperator(AGteqRelationalOperator node)
	{
	    defaultIn(node);
	}

	public void outAGteqRelationalOperator(AGteqRelationalOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseAGteqRelationalOperator(AGteqRelationalOperator node)
	{
		inAGteqRelationalOperator(node);
		if(node.getGteq() != null)
		{
			node.getGteq().apply(this);
		}
		outAGteqRelationalOperator(node);
	}
	public void inALteqRelationalOperator(ALteqRelationalOperator node)
	{
	    defaultIn(node);
	}

	public void outALteqRelationalOperator(ALteqRelationalOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseALteqRelationalOperator(ALteqRelationalOperator node)
	{
		inALteqRelationalOperator(node);
		if(node.getLteq() != null)
		{
			node.getLteq().apply(this);
		}
		outALteqRelationalOperator(node);
	}
	
	public void inAPlusAddOperator(APlusAddOperator node)
	{
	    defaultIn(node);
	}

	public void outAPlusAddOperator(APlusAddOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseAPlusAddOperator(APlusAddOperator node)
	{
		inAPlusAddOperator(node);
		if(node.getPlus() != null)
		{
			node.getPlus().apply(this);
		}
		outAPlusAddOperator(node);
	}
	public void inAMinusAddOperator(AMinusAddOperator node)
	{
	    defaultIn(node);
	}

	public void outAMinusAddOperator(AMinusAddOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseAMinusAddOperator(AMinusAddOperator node)
	{
		inAMinusAddOperator(node);
		if(node.getMinus() != null)
		{
			node.getMinus().apply(this);
		}
		outAMinusAddOperator(node);
	}
	
	public void inAMultMultOperator(AMultMultOperator node)
	{
	    defaultIn(node);
	}

	public void outAMultMultOperator(AMultMultOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseAMultMultOperator(AMultMultOperator node)
	{
		inAMultMultOperator(node);
		if(node.getStar() != null)
		{
			node.getStar().apply(this);
		}
		outAMultMultOperator(node);
	}
	public void inADivMultOperator(ADivMultOperator node)
	{
	    defaultIn(node);
	}

	public void outADivMultOperator(ADivMultOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseADivMultOperator(ADivMultOperator node)
	{
		inADivMultOperator(node);
		if(node.getSlash() != null)
		{
			node.getSlash().apply(this);
		}
		outADivMultOperator(node);
	}
	public void inAMinusUnaryOperator(AMinusUnaryOperator node)
	{
	    defaultIn(node);
	}

	public void outAMinusUnaryOperator(AMinusUnaryOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseAMinusUnaryOperator(AMinusUnaryOperator node)
	{
		inAMinusUnaryOperator(node);
		if(node.getMinus() != null)
		{
			node.getMinus().apply(this);
		}
		outAMinusUnaryOperator(node);
	}
	public void inANotUnaryOperator(ANotUnaryOperator node)
	{
	    defaultIn(node);
	}

	public void outANotUnaryOperator(ANotUnaryOperator node)
	{
	    defaultOut(node);
	}
	
	public void caseANotUnaryOperator(ANotUnaryOperator node)
	{
		inANotUnaryOperator(node);
		if(node.getNot() != null)
		{
			node.getNot().apply(this);
		}
		outANotUnaryOperator(node);
	}

}
