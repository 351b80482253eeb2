/*
 * Maps each concrete token class to a fixed integer by double dispatch. A caller hands a token to
 * this visitor, the matching case method runs and stores that token's number in the shared index
 * field, and the caller then reads index. The numbers run from 0 to 88 with no gaps or repeats,
 * one per case method, giving 89 distinct values. The field is the only state, so one instance can
 * serve many tokens as long as index is read after each visit and before the next one. A token
 * whose class has no case method here gets no assignment from this class.
 */
package cyreLia.compiler.syntax.parser;

import cyreLia.compiler.syntax.analysis.AnalysisAdapter;
import cyreLia.compiler.syntax.node.EOF;
import cyreLia.compiler.syntax.node.TAbsPath;
import cyreLia.compiler.syntax.node.TAction;
import cyreLia.compiler.syntax.node.TAmperAmper;
import cyreLia.compiler.syntax.node.TAnd;
import cyreLia.compiler.syntax.node.TArrow;
import cyreLia.compiler.syntax.node.TAtSign;
import cyreLia.compiler.syntax.node.TAuthMinus;
import cyreLia.compiler.syntax.node.TAuthPlus;
import cyreLia.compiler.syntax.node.TBag;
import cyreLia.compiler.syntax.node.TBar;
import cyreLia.compiler.syntax.node.TBarBar;
import cyreLia.compiler.syntax.node.TBoolean;
import cyreLia.compiler.syntax.node.TBooleanValue;
import cyreLia.compiler.syntax.node.TCaret;
import cyreLia.compiler.syntax.node.TCatch;
import cyreLia.compiler.syntax.node.TCollection;
import cyreLia.compiler.syntax.node.TColon;
import cyreLia.compiler.syntax.node.TComma;
import cyreLia.compiler.syntax.node.TConstraint;
import cyreLia.compiler.syntax.node.TDelegMinus;
import cyreLia.compiler.syntax.node.TDelegPlus;
import cyreLia.compiler.syntax.node.TDo;
import cyreLia.compiler.syntax.node.TDomain;
import cyreLia.compiler.syntax.node.TDot;
import cyreLia.compiler.syntax.node.TDotDot;
import cyreLia.compiler.syntax.node.TElse;
import cyreLia.compiler.syntax.node.TEndif;
import cyreLia.compiler.syntax.node.TEquals;
import cyreLia.compiler.syntax.node.TEvent;
import cyreLia.compiler.syntax.node.TExclMark;
import cyreLia.compiler.syntax.node.TExtends;
import cyreLia.compiler.syntax.node.TExtern;
import cyreLia.compiler.syntax.node.TGrantee;
import cyreLia.compiler.syntax.node.TGroup;
import cyreLia.compiler.syntax.node.TGt;
import cyreLia.compiler.syntax.node.TGteq;
import cyreLia.compiler.syntax.node.THops;
import cyreLia.compiler.syntax.node.TIdent;
import cyreLia.compiler.syntax.node.TIf;
import cyreLia.compiler.syntax.node.TImplies;
import cyreLia.compiler.syntax.node.TImport;
import cyreLia.compiler.syntax.node.TIn;
import cyreLia.compiler.syntax.node.TInst;
import cyreLia.compiler.syntax.node.TInt;
import cyreLia.compiler.syntax.node.TIntValue;
import cyreLia.compiler.syntax.node.TLBra;
import cyreLia.compiler.syntax.node.TLBrk;
import cyreLia.compiler.syntax.node.TLPar;
import cyreLia.compiler.syntax.node.TLt;
import cyreLia.compiler.syntax.node.TLteq;
import cyreLia.compiler.syntax.node.TMeta;
import cyreLia.compiler.syntax.node.TMinus;
import cyreLia.compiler.syntax.node.TMstruct;
import cyreLia.compiler.syntax.node.TNot;
import cyreLia.compiler.syntax.node.TNotEq;
import cyreLia.compiler.syntax.node.TOblig;
import cyreLia.compiler.syntax.node.TOn;
import cyreLia.compiler.syntax.node.TOr;
import cyreLia.compiler.syntax.node.TOut;
import cyreLia.compiler.syntax.node.TPlus;
import cyreLia.compiler.syntax.node.TRBra;
import cyreLia.compiler.syntax.node.TRBrk;
import cyreLia.compiler.syntax.node.TRPar;
import cyreLia.compiler.syntax.node.TRaises;
import cyreLia.compiler.syntax.node.TReal;
import cyreLia.compiler.syntax.node.TRealValue;
import cyreLia.compiler.syntax.node.TRefrain;
import cyreLia.compiler.syntax.node.TRel;
import cyreLia.compiler.syntax.node.TRelPath;
import cyreLia.compiler.syntax.node.TResult;
import cyreLia.compiler.syntax.node.TRole;
import cyreLia.compiler.syntax.node.TSemicolon;
import cyreLia.compiler.syntax.node.TSequence;
import cyreLia.compiler.syntax.node.TSet;
import cyreLia.compiler.syntax.node.TSlash;
import cyreLia.compiler.syntax.node.TSpec;
import cyreLia.compiler.syntax.node.TSpecSeq;
import cyreLia.compiler.syntax.node.TStar;
import cyreLia.compiler.syntax.node.TString;
import cyreLia.compiler.syntax.node.TStringValue;
import cyreLia.compiler.syntax.node.TSubject;
import cyreLia.compiler.syntax.node.TTarget;
import cyreLia.compiler.syntax.node.TThen;
import cyreLia.compiler.syntax.node.TType;
import cyreLia.compiler.syntax.node.TUser;
import cyreLia.compiler.syntax.node.TValid;
import cyreLia.compiler.syntax.node.TWhen;
import cyreLia.compiler.syntax.node.TXor;

/** Sets index to the parser table column of the visited token type. */
class TokenIndex extends AnalysisAdapter {

	/**
	 * Holds the number set by the most recent case method and is never cleared between visits, so
	 * it keeps the last value until another case overwrites it. Before any visit it is Java's
	 * default 0, which is also the value TAuthPlus produces, so a zero alone does not show that a
	 * visit happened.
	 */
	int index;

	/**
	 * Numbers are assigned in declaration order starting here at 0. Each case ignores its node
	 * argument, so the result depends only on which overload the dispatch selected.
	 */
	public void caseTAuthPlus(TAuthPlus node) { index = 0; }
	public void caseTAuthMinus(TAuthMinus node) { index = 1; }
	public void caseTBoolean(TBoolean node) { index = 2; }
	public void caseTCatch(TCatch node) { index = 3; }
	public void caseTDelegPlus(TDelegPlus node) { index = 4; }
	public void caseTDelegMinus(TDelegMinus node) { index = 5; }
	public void caseTDo(TDo node) { index = 6; }
	public void caseTDomain(TDomain node) { index = 7; }
	public void caseTExtends(TExtends node) { index = 8; }
	public void caseTExtern(TExtern node) { index = 9; }
	public void caseTGrantee(TGrantee node) { index = 10; }
	public void caseTGroup(TGroup node) { index = 11; }
	public void caseTHops(THops node) { index = 12; }
	public void caseTImport(TImport node) { index = 13; }
	public void caseTIn(TIn node) { index = 14; }
	public void caseTInt(TInt node) { index = 15; }
	/**
	 * Example: visiting a TInst token runs only this method, so index becomes 16 whatever the
	 * token's text or position.
	 */
	public void caseTInst(TInst node) { index = 16; }
	public void caseTMeta(TMeta node) { index = 17; }
	public void caseTMstruct(TMstruct node) { index = 18; }
	public void caseTOblig(TOblig node) { index = 19; }
	public void caseTOn(TOn node) { index = 20; }
	public void caseTOut(TOut node) { index = 21; }
	public void caseTReal(TReal node) { index = 22; }
	public void caseTRefrain(TRefrain node) { index = 23; }
	public void caseTRel(TRel node) { index = 24; }
	public void caseTResult(TResult node) { index = 25; }
	public void caseTRole(TRole node) { index = 26; }
	public void caseTSpec(TSpec node) { index = 27; }
	public void caseTString(TString node) { index = 28; }
	public void caseTType(TType node) { index = 29; }
	public void caseTUser(TUser node) { index = 30; }
	public void caseTValid(TValid node) { index = 31; }
	public void caseTWhen(TWhen node) { index = 32; }
	public void caseTRaises(TRaises node) { index = 33; }
	/**
	 * The numbers follow this list's order, not the alphabetical order of class names: TRaises at
	 * 33 comes before TConstraint at 34.
	 */
	public void caseTConstraint(TConstraint node) { index = 34; }
	public void caseTSubject(TSubject node) { index = 35; }
	public void caseTTarget(TTarget node) { index = 36; }
	public void caseTEvent(TEvent node) { index = 37; }
	public void caseTAction(TAction node) { index = 38; }
	public void caseTIf(TIf node) { index = 39; }
	public void caseTThen(TThen node) { index = 40; }
	public void caseTElse(TElse node) { index = 41; }
	public void caseTEndif(TEndif node) { index = 42; }
	public void caseTAnd(TAnd node) { index = 43; }
	public void caseTOr(TOr node) { index = 44; }
	public void caseTXor(TXor node) { index = 45; }
	public void caseTImplies(TImplies node) { index = 46; }
	public void caseTNot(TNot node) { index = 47; }
	public void caseTSet(TSet node) { index = 48; }
	public void caseTBag(TBag node) { index = 49; }
	public void caseTSequence(TSequence node) { index = 50; }
	public void caseTCollection(TCollection node) { index = 51; }
	public void caseTEquals(TEquals node) { index = 52; }
	public void caseTAtSign(TAtSign node) { index = 53; }
	/**
	 * Paired tokens get adjacent numbers: TLPar 54 and TRPar 55, TLBra 56 and TRBra 57, TLBrk 58
	 * and TRBrk 59, so the opening kind is the even one of each pair here.
	 */
	public void caseTLPar(TLPar node) { index = 54; }
	public void caseTRPar(TRPar node) { index = 55; }
	public void caseTLBra(TLBra node) { index = 56; }
	public void caseTRBra(TRBra node) { index = 57; }
	public void caseTLBrk(TLBrk node) { index = 58; }
	public void caseTRBrk(TRBrk node) { index = 59; }
	public void caseTDot(TDot node) { index = 60; }
	public void caseTComma(TComma node) { index = 61; }
	public void caseTSemicolon(TSemicolon node) { index = 62; }
	/**
	 * Example: for input ending in a TExclMark followed by end of input, two visits set index to
	 * 63 and then 88, and only 88 remains in the field afterwards.
	 */
	public void caseTExclMark(TExclMark node) { index = 63; }
	public void caseTArrow(TArrow node) { index = 64; }
	public void caseTBar(TBar node) { index = 65; }
	public void caseTBarBar(TBarBar node) { index = 66; }
	public void caseTAmperAmper(TAmperAmper node) { index = 67; }
	public void caseTCaret(TCaret node) { index = 68; }
	public void caseTNotEq(TNotEq node) { index = 69; }
	public void caseTLt(TLt node) { index = 70; }
	public void caseTLteq(TLteq node) { index = 71; }
	public void caseTGt(TGt node) { index = 72; }
	public void caseTGteq(TGteq node) { index = 73; }
	/**
	 * Renumbering any case moves that token to a different column. Because every number from 0 to
	 * 88 is used exactly once, inserting a new token type in the middle would shift every later
	 * number by one if the sequence is to stay contiguous.
	 */
	public void caseTPlus(TPlus node) { index = 74; }
	public void caseTMinus(TMinus node) { index = 75; }
	public void caseTStar(TStar node) { index = 76; }
	public void caseTSlash(TSlash node) { index = 77; }
	public void caseTColon(TColon node) { index = 78; }
	public void caseTDotDot(TDotDot node) { index = 79; }
	public void caseTSpecSeq(TSpecSeq node) { index = 80; }
	/**
	 * TIdent through TBooleanValue take 81 to 87. As with every case, the column depends only on
	 * the token's class, so two identifiers with different text both yield 81.
	 */
	public void caseTIdent(TIdent node) { index = 81; }
	public void caseTAbsPath(TAbsPath node) { index = 82; }
	public void caseTRelPath(TRelPath node) { index = 83; }
	public void caseTIntValue(TIntValue node) { index = 84; }
	public void caseTRealValue(TRealValue node) { index = 85; }
	public void caseTStringValue(TStringValue node) { index = 86; }
	public void caseTBooleanValue(TBooleanValue node) { index = 87; }
	/**
	 * EOF gets the last and highest number, 88, so the indices form the range 0 to 88. Any array
	 * indexed by this value needs at least 89 slots to cover every token, including end of input.
	 */
	public void caseEOF(EOF node) { index = 88; }
}
