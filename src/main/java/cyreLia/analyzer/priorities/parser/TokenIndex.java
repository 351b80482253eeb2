/*
 * Maps each token class to a fixed integer by visitor dispatch: when a token is dispatched here,
 * its matching case method stores that token's number in index, and the caller then reads the
 * field. The 37 case methods give the numbers 0 through 36, and no two share one. index is not
 * reset between tokens, so it must be read right after each dispatch.
 */
package cyreLia.analyzer.priorities.parser;

import cyreLia.analyzer.priorities.analysis.AnalysisAdapter;
import cyreLia.analyzer.priorities.node.EOF;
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
import cyreLia.analyzer.priorities.node.TSlash;
import cyreLia.analyzer.priorities.node.TStar;
import cyreLia.analyzer.priorities.node.TStringValue;
import cyreLia.analyzer.priorities.node.TXor;

/**
 * Each case method only writes index and ignores its node argument, so the result depends on the
 * token's class alone, never on its text.
 */
class TokenIndex extends AnalysisAdapter {
	/**
	 * Holds the number set by the last case method that ran, in the range 0 to 36. For example,
	 * dispatching a TSemicolon leaves 17 here.
	 */
	int index;

	/**
	 * The keyword tokens take the lowest numbers, 0 through 3.
	 */
	public void caseTForall (TForall node) {
		index=0;
	}
	public void caseTOverrides (TOverrides node) {
		index=1;
	}
	public void caseTMoreSpecific (TMoreSpecific node) {
		index=2;
	}
	public void caseTSet (TSet node) {
		index=3;
	}
	public void caseTAnd (TAnd node) {
		index=4;
	}
	public void caseTOr (TOr node) {
		index=5;
	}
	public void caseTXor (TXor node) {
		index=6;
	}
	public void caseTImplies (TImplies node) {
		index=7;
	}
	public void caseTNot (TNot node) {
		index=8;
	}
	/**
	 * The TEquals and TAtSign tokens follow the logical operators and take 9 and 10.
	 */
	public void caseTEquals (TEquals node) {
		index=9;
	}
	public void caseTAtSign (TAtSign node) {
		index=10;
	}
	/**
	 * The parenthesis and bracket tokens take the consecutive numbers 11 through 14, each opening
	 * token just below its closing one.
	 */
	public void caseTLPar (TLPar node) {
		index=11;
	}
	public void caseTRPar (TRPar node) {
		index=12;
	}
	public void caseTLBra (TLBra node) {
		index=13;
	}
	public void caseTRBra (TRBra node) {
		index=14;
	}
	public void caseTDot (TDot node) {
		index=15;
	}
	public void caseTComma (TComma node) {
		index=16;
	}
	public void caseTSemicolon (TSemicolon node) {
		index=17;
	}
	public void caseTArrow (TArrow node) {
		index=18;
	}
	public void caseTBar (TBar node) {
		index=19;
	}
	public void caseTCaret (TCaret node) {
		index=20;
	}
	/**
	 * The comparison tokens take 21 through 25, and the arithmetic tokens after them take 26
	 * through 29.
	 */
	public void caseTNotEq (TNotEq node) {
		index=21;
	}
	public void caseTLt (TLt node) {
		index=22;
	}
	public void caseTLteq (TLteq node) {
		index=23;
	}
	public void caseTGt (TGt node) {
		index=24;
	}
	public void caseTGteq (TGteq node) {
		index=25;
	}
	public void caseTPlus (TPlus node) {
		index=26;
	}
	public void caseTMinus (TMinus node) {
		index=27;
	}
	public void caseTStar (TStar node) {
		index=28;
	}
	public void caseTSlash (TSlash node) {
		index=29;
	}
	/**
	 * The identifier and the two path tokens take 30 through 32, just before the literal value
	 * tokens at 33 through 35.
	 */
	public void caseTIdent (TIdent node) {
		index=30;
	}
	public void caseTAbsPath (TAbsPath node) {
		index=31;
	}
	public void caseTRelPath (TRelPath node) {
		index=32;
	}
	public void caseTIntValue (TIntValue node) {
		index=33;
	}
	public void caseTRealValue (TRealValue node) {
		index=34;
	}
	public void caseTStringValue (TStringValue node) {
		index=35;
	}
	/**
	 * EOF gets 36, the highest number.
	 */
	public void caseEOF (EOF node) {
		index=36;
	}
}
