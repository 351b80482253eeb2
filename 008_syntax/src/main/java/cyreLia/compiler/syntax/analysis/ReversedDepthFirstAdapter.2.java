package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AActionNegTypeBody;
import cyreLia.compiler.syntax.node.AActionPosAuthTypeBody;
import cyreLia.compiler.syntax.node.AAllNegPolActions;
import cyreLia.compiler.syntax.node.AAllPosAuthActions;
import cyreLia.compiler.syntax.node.AAuthAction;
import cyreLia.compiler.syntax.node.AAuthActionPrefix;
import cyreLia.compiler.syntax.node.AAuthMinusNegSign;
import cyreLia.compiler.syntax.node.AAuthParametersDecl;
import cyreLia.compiler.syntax.node.ACommonNegTypeBody;
import cyreLia.compiler.syntax.node.ACommonObligTypeBody;
import cyreLia.compiler.syntax.node.ADefNegPolInst;
import cyreLia.compiler.syntax.node.ADefObligInst;
import cyreLia.compiler.syntax.node.AFilter;
import cyreLia.compiler.syntax.node.AFilterCondition;
import cyreLia.compiler.syntax.node.AIdentList;
import cyreLia.compiler.syntax.node.AIdentListTail;
import cyreLia.compiler.syntax.node.AInFilterBody;
import cyreLia.compiler.syntax.node.AInstantiationNegPolInst;
import cyreLia.compiler.syntax.node.AInstantiationObligInst;
import cyreLia.compiler.syntax.node.ANegPolActionTail;
import cyreLia.compiler.syntax.node.ANegPolActions;
import cyreLia.compiler.syntax.node.ANegPolType;
import cyreLia.compiler.syntax.node.AObligType;
import cyreLia.compiler.syntax.node.AObligTypeBody;
import cyreLia.compiler.syntax.node.AOutFilterBody;
import cyreLia.compiler.syntax.node.APolElememtsObligTypeBody;
import cyreLia.compiler.syntax.node.APosAuthActionDecl;
import cyreLia.compiler.syntax.node.APosAuthActionTail;
import cyreLia.compiler.syntax.node.APosAuthActions;
import cyreLia.compiler.syntax.node.ARefrainNegSign;
import cyreLia.compiler.syntax.node.AResultFilterBody;
import cyreLia.compiler.syntax.node.PFilter;
import cyreLia.compiler.syntax.node.PFilterBody;
import cyreLia.compiler.syntax.node.PIdentListTail;
import cyreLia.compiler.syntax.node.PInstantiation;
import cyreLia.compiler.syntax.node.PNegPolActionTail;
import cyreLia.compiler.syntax.node.PNegTypeBody;
import cyreLia.compiler.syntax.node.PObligTypeBody;
import cyreLia.compiler.syntax.node.PPosAuthActionTail;

// Walks a syntax tree depth first, visiting each node's children from last to first.
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
   
   /**
    * Visits the trailing semicolon first and the action keyword last, the reverse of their order
    * in the source. A subclass overriding the in and out hooks sees this node before and after all
    * of its children.
    */
   public void caseAActionPosAuthTypeBody(AActionPosAuthTypeBody node)
   {
      inAActionPosAuthTypeBody(node);
      // Every single child is optional here. A null child is skipped, and
      // outAActionPosAuthTypeBody still runs, so out hooks must not assume every child was
      // visited.
      if(node.getSemicolon() != null)
      {
         node.getSemicolon().apply(this);
      }
      if(node.getPosAuthActions() != null)
      {
         node.getPosAuthActions().apply(this);
      }
      if(node.getAction() != null)
      {
         node.getAction().apply(this);
      }
      // Runs only after every present child has been visited, so anything a child's hooks computed
      // is ready here.
      outAActionPosAuthTypeBody(node);
   }

   /**
    * Default hook that forwards to defaultIn. Override it to act on entry before any child of this
    * node is visited.
    */
   public void inAPosAuthActions(APosAuthActions node)
   {
      defaultIn(node);
   }

   public void outAPosAuthActions(APosAuthActions node)
   {
      defaultOut(node);
   }

   /**
    * The tail list is walked before the leading declaration because the declaration comes first in
    * the source. For "a, b, c" the order is tail ",c" (c, then comma), tail ",b" (b, then comma),
    * then declaration a.
    */
   public void caseAPosAuthActions(APosAuthActions node)
   {
      inAPosAuthActions(node);
      {
         // The tails are walked through this array rather than through the list itself. The cast
         // below requires every element to be a PPosAuthActionTail, or a ClassCastException ends
         // the walk.
         Object[] temp = node.getPosAuthActionTail().toArray();
         // Counts down from the last index to 0. With three tails at indexes 0, 1 and 2 the order
         // is 2, 1, 0. An empty list gives length 0, so the body never runs.
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PPosAuthActionTail) temp[i]).apply(this);
         }
      }
      // The first declaration is not part of the tail list, so it gets its own visit after all the
      // tails.
      if(node.getPosAuthActionDecl() != null)
      {
         node.getPosAuthActionDecl().apply(this);
      }
      outAPosAuthActions(node);
   }

   public void inAAllPosAuthActions(AAllPosAuthActions node)
   {
      defaultIn(node);
   }

   public void outAAllPosAuthActions(AAllPosAuthActions node)
   {
      defaultOut(node);
   }

   /**
    * The star is the only child, so reversing has no effect here.
    */
   public void caseAAllPosAuthActions(AAllPosAuthActions node)
   {
      inAAllPosAuthActions(node);
      if(node.getStar() != null)
      {
         node.getStar().apply(this);
      }
      outAAllPosAuthActions(node);
   }

   public void inAPosAuthActionTail(APosAuthActionTail node)
   {
      defaultIn(node);
   }

   public void outAPosAuthActionTail(APosAuthActionTail node)
   {
      defaultOut(node);
   }

   /**
    * The declaration is visited before its comma because the comma precedes it in the source.
    */
   public void caseAPosAuthActionTail(APosAuthActionTail node)
   {
      inAPosAuthActionTail(node);
      if(node.getPosAuthActionDecl() != null)
      {
         node.getPosAuthActionDecl().apply(this);
      }
      if(node.getComma() != null)
      {
         node.getComma().apply(this);
      }
      outAPosAuthActionTail(node);
   }

   public void inAPosAuthActionDecl(APosAuthActionDecl node)
   {
      defaultIn(node);
   }

   public void outAPosAuthActionDecl(APosAuthActionDecl node)
   {
      defaultOut(node);
   }

   /**
    * Filters follow the action in the source, so they are visited first, last filter first, and
    * the action last.
    */
   public void caseAPosAuthActionDecl(APosAuthActionDecl node)
   {
      inAPosAuthActionDecl(node);
      {
         // Each element must be a PFilter for the cast below. An empty filter list visits nothing
         // and goes straight on to the action.
         Object[] temp = node.getFilter().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PFilter) temp[i]).apply(this);
         }
      }
      if(node.getAuthAction() != null)
      {
         node.getAuthAction().apply(this);
      }
      outAPosAuthActionDecl(node);
   }

   public void inAAuthAction(AAuthAction node)
   {
      defaultIn(node);
   }

   public void outAAuthAction(AAuthAction node)
   {
      defaultOut(node);
   }

   /**
    * Order: parameters, then name, then prefix. This mirrors a source form of prefix, name, then
    * parameters.
    */
   public void caseAAuthAction(AAuthAction node)
   {
      inAAuthAction(node);
      if(node.getAuthParametersDecl() != null)
      {
         node.getAuthParametersDecl().apply(this);
      }
      if(node.getIdent() != null)
      {
         node.getIdent().apply(this);
      }
      if(node.getAuthActionPrefix() != null)
      {
         node.getAuthActionPrefix().apply(this);
      }
      outAAuthAction(node);
   }

   public void inAAuthActionPrefix(AAuthActionPrefix node)
   {
      defaultIn(node);
   }

   public void outAAuthActionPrefix(AAuthActionPrefix node)
   {
      defaultOut(node);
   }

   public void caseAAuthActionPrefix(AAuthActionPrefix node)
   {
      inAAuthActionPrefix(node);
      if(node.getDot() != null)
      {
         node.getDot().apply(this);
      }
      if(node.getIdentOrPath() != null)
      {
         node.getIdentOrPath().apply(this);
      }
      outAAuthActionPrefix(node);
   }

   public void inAAuthParametersDecl(AAuthParametersDecl node)
   {
      defaultIn(node);
   }

   public void outAAuthParametersDecl(AAuthParametersDecl node)
   {
      defaultOut(node);
   }

   /**
    * The closing parenthesis is visited first and the opening one last, with the identifier list
    * between them.
    */
   public void caseAAuthParametersDecl(AAuthParametersDecl node)
   {
      inAAuthParametersDecl(node);
      if(node.getRPar() != null)
      {
         node.getRPar().apply(this);
      }
      if(node.getIdentList() != null)
      {
         node.getIdentList().apply(this);
      }
      if(node.getLPar() != null)
      {
         node.getLPar().apply(this);
      }
      outAAuthParametersDecl(node);
   }

   public void inAIdentList(AIdentList node)
   {
      defaultIn(node);
   }

   public void outAIdentList(AIdentList node)
   {
      defaultOut(node);
   }

   /**
    * Trailing identifiers are visited from last to first, then the first identifier. For "x, y, z"
    * the identifiers come as z, y, x.
    */
   public void caseAIdentList(AIdentList node)
   {
      inAIdentList(node);
      {
         // Every element must be a PIdentListTail for the cast below.
         Object[] temp = node.getIdentListTail().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PIdentListTail) temp[i]).apply(this);
         }
      }
      if(node.getIdent() != null)
      {
         node.getIdent().apply(this);
      }
      outAIdentList(node);
   }

   public void inAIdentListTail(AIdentListTail node)
   {
      defaultIn(node);
   }

   public void outAIdentListTail(AIdentListTail node)
   {
      defaultOut(node);
   }

   public void caseAIdentListTail(AIdentListTail node)
   {
      inAIdentListTail(node);
      if(node.getIdent() != null)
      {
         node.getIdent().apply(this);
      }
      if(node.getComma() != null)
      {
         node.getComma().apply(this);
      }
      outAIdentListTail(node);
   }

   public void inAFilter(AFilter node)
   {
      defaultIn(node);
   }

   public void outAFilter(AFilter node)
   {
      defaultOut(node);
   }

   /**
    * Visits the closing bracket, the bodies from last to first, the opening bracket, and the
    * condition last because it precedes the brackets in the source.
    */
   public void caseAFilter(AFilter node)
   {
      inAFilter(node);
      if(node.getRBra() != null)
      {
         node.getRBra().apply(this);
      }
      {
         // An empty body list still lets both brackets and the condition be visited, since those
         // checks are separate from this loop.
         Object[] temp = node.getFilterBody().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PFilterBody) temp[i]).apply(this);
         }
      }
      if(node.getLBra() != null)
      {
         node.getLBra().apply(this);
      }
      if(node.getFilterCondition() != null)
      {
         node.getFilterCondition().apply(this);
      }
      outAFilter(node);
   }

   public void inAFilterCondition(AFilterCondition node)
   {
      defaultIn(node);
   }

   public void outAFilterCondition(AFilterCondition node)
   {
      defaultOut(node);
   }

   /**
    * The expression is visited before the if keyword that introduces it.
    */
   public void caseAFilterCondition(AFilterCondition node)
   {
      inAFilterCondition(node);
      if(node.getExpression() != null)
      {
         node.getExpression().apply(this);
      }
      if(node.getIf() != null)
      {
         node.getIf().apply(this);
      }
      outAFilterCondition(node);
   }

   public void inAInFilterBody(AInFilterBody node)
   {
      defaultIn(node);
   }

   public void outAInFilterBody(AInFilterBody node)
   {
      defaultOut(node);
   }

   /**
    * Visits from the semicolon back to the in keyword: semicolon, expression, equals, identifier,
    * then in.
    */
   public void caseAInFilterBody(AInFilterBody node)
   {
      inAInFilterBody(node);
      if(node.getSemicolon() != null)
      {
         node.getSemicolon().apply(this);
      }
      if(node.getExpression() != null)
      {
         node.getExpression().apply(this);
      }
      if(node.getEquals() != null)
      {
         node.getEquals().apply(this);
      }
      if(node.getIdent() != null)
      {
         node.getIdent().apply(this);
      }
      if(node.getIn() != null)
      {
         node.getIn().apply(this);
      }
      outAInFilterBody(node);
   }

   public void inAOutFilterBody(AOutFilterBody node)
   {
      defaultIn(node);
   }

   public void outAOutFilterBody(AOutFilterBody node)
   {
      defaultOut(node);
   }

   /**
    * Same reversed shape as the in body, ending with the out keyword instead of in.
    */
   public void caseAOutFilterBody(AOutFilterBody node)
   {
      inAOutFilterBody(node);
      if(node.getSemicolon() != null)
      {
         node.getSemicolon().apply(this);
      }
      if(node.getExpression() != null)
      {
         node.getExpression().apply(this);
      }
      if(node.getEquals() != null)
      {
         node.getEquals().apply(this);
      }
      if(node.getIdent() != null)
      {
         node.getIdent().apply(this);
      }
      if(node.getOut() != null)
      {
         node.getOut().apply(this);
      }
      outAOutFilterBody(node);
   }

   public void inAResultFilterBody(AResultFilterBody node)
   {
      defaultIn(node);
   }

   public void outAResultFilterBody(AResultFilterBody node)
   {
      defaultOut(node);
   }

   /**
    * There is no identifier child here. The result keyword takes its place and is visited last.
    */
   public void caseAResultFilterBody(AResultFilterBody node)
   {
      inAResultFilterBody(node);
      if(node.getSemicolon() != null)
      {
         node.getSemicolon().apply(this);
      }
      if(node.getExpression() != null)
      {
         node.getExpression().apply(this);
      }
      if(node.getEquals() != null)
      {
         node.getEquals().apply(this);
      }
      if(node.getResult() != null)
      {
         node.getResult().apply(this);
      }
      outAResultFilterBody(node);
   }

   public void inANegPolType(ANegPolType node)
   {
      defaultIn(node);
   }

   public void outANegPolType(ANegPolType node)
   {
      defaultOut(node);
   }

   /**
    * The sign is visited after the formal call declaration because it leads the construct in the
    * source. The body list sits between the brackets and is walked from last to first.
    */
   public void caseANegPolType(ANegPolType node)
   {
      inANegPolType(node);
      if(node.getRBra() != null)
      {
         node.getRBra().apply(this);
      }
      {
         Object[] temp = node.getNegTypeBody().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PNegTypeBody) temp[i]).apply(this);
         }
      }
      if(node.getLBra() != null)
      {
         node.getLBra().apply(this);
      }
      if(node.getFormalCallDecl() != null)
      {
         node.getFormalCallDecl().apply(this);
      }
      if(node.getNegSign() != null)
      {
         node.getNegSign().apply(this);
      }
      outANegPolType(node);
   }

   public void inADefNegPolInst(ADefNegPolInst node)
   {
      defaultIn(node);
   }

   public void outADefNegPolInst(ADefNegPolInst node)
   {
      defaultOut(node);
   }

   /**
    * Same order as caseANegPolType, with the name path in place of the formal call declaration.
    */
   public void caseADefNegPolInst(ADefNegPolInst node)
   {
      inADefNegPolInst(node);
      if(node.getRBra() != null)
      {
         node.getRBra().apply(this);
      }
      {
         Object[] temp = node.getNegTypeBody().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PNegTypeBody) temp[i]).apply(this);
         }
      }
      if(node.getLBra() != null)
      {
         node.getLBra().apply(this);
      }
      if(node.getIdentOrPath() != null)
      {
         node.getIdentOrPath().apply(this);
      }
      if(node.getNegSign() != null)
      {
         node.getNegSign().apply(this);
      }
      outADefNegPolInst(node);
   }

   public void inAInstantiationNegPolInst(AInstantiationNegPolInst node)
   {
      defaultIn(node);
   }

   public void outAInstantiationNegPolInst(AInstantiationNegPolInst node)
   {
      defaultOut(node);
   }

   /**
    * The instantiations are walked from last to first, and the sign last. Each element must be a
    * PInstantiation.
    */
   public void caseAInstantiationNegPolInst(AInstantiationNegPolInst node)
   {
      inAInstantiationNegPolInst(node);
      {
         Object[] temp = node.getInstantiation().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PInstantiation) temp[i]).apply(this);
         }
      }
      if(node.getNegSign() != null)
      {
         node.getNegSign().apply(this);
      }
      outAInstantiationNegPolInst(node);
   }

   public void inACommonNegTypeBody(ACommonNegTypeBody node)
   {
      defaultIn(node);
   }

   public void outACommonNegTypeBody(ACommonNegTypeBody node)
   {
      defaultOut(node);
   }

   /**
    * Only one optional child, so reversing has no effect. A null policy element list visits
    * nothing but still calls the out hook.
    */
   public void caseACommonNegTypeBody(ACommonNegTypeBody node)
   {
      inACommonNegTypeBody(node);
      if(node.getPolicyElements() != null)
      {
         node.getPolicyElements().apply(this);
      }
      outACommonNegTypeBody(node);
   }

   public void inAActionNegTypeBody(AActionNegTypeBody node)
   {
      defaultIn(node);
   }

   public void outAActionNegTypeBody(AActionNegTypeBody node)
   {
      defaultOut(node);
   }

   /**
    * Semicolon, then actions, then the action keyword: the reverse of keyword, actions, semicolon.
    */
   public void caseAActionNegTypeBody(AActionNegTypeBody node)
   {
      inAActionNegTypeBody(node);
      if(node.getSemicolon() != null)
      {
         node.getSemicolon().apply(this);
      }
      if(node.getNegPolActions() != null)
      {
         node.getNegPolActions().apply(this);
      }
      if(node.getAction() != null)
      {
         node.getAction().apply(this);
      }
      outAActionNegTypeBody(node);
   }

   public void inANegPolActions(ANegPolActions node)
   {
      defaultIn(node);
   }

   public void outANegPolActions(ANegPolActions node)
   {
      defaultOut(node);
   }

   /**
    * Like caseAPosAuthActions: the tails are walked from last to first, then the leading action,
    * so for "p, q" the order is q, comma, p.
    */
   public void caseANegPolActions(ANegPolActions node)
   {
      inANegPolActions(node);
      {
         // Each element must be a PNegPolActionTail for the cast below.
         Object[] temp = node.getNegPolActionTail().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PNegPolActionTail) temp[i]).apply(this);
         }
      }
      if(node.getAuthAction() != null)
      {
         node.getAuthAction().apply(this);
      }
      outANegPolActions(node);
   }

   public void inAAllNegPolActions(AAllNegPolActions node)
   {
      defaultIn(node);
   }

   public void outAAllNegPolActions(AAllNegPolActions node)
   {
      defaultOut(node);
   }

   /**
    * The star stands for all actions and is the only child.
    */
   public void caseAAllNegPolActions(AAllNegPolActions node)
   {
      inAAllNegPolActions(node);
      if(node.getStar() != null)
      {
         node.getStar().apply(this);
      }
      outAAllNegPolActions(node);
   }

   public void inANegPolActionTail(ANegPolActionTail node)
   {
      defaultIn(node);
   }

   public void outANegPolActionTail(ANegPolActionTail node)
   {
      defaultOut(node);
   }

   /**
    * The action is visited before the comma that precedes it in the source.
    */
   public void caseANegPolActionTail(ANegPolActionTail node)
   {
      inANegPolActionTail(node);
      if(node.getAuthAction() != null)
      {
         node.getAuthAction().apply(this);
      }
      if(node.getComma() != null)
      {
         node.getComma().apply(this);
      }
      outANegPolActionTail(node);
   }

   public void inAAuthMinusNegSign(AAuthMinusNegSign node)
   {
      defaultIn(node);
   }

   public void outAAuthMinusNegSign(AAuthMinusNegSign node)
   {
      defaultOut(node);
   }

   /**
    * Only one of the two sign forms appears at a node. This form holds just its single token.
    */
   public void caseAAuthMinusNegSign(AAuthMinusNegSign node)
   {
      inAAuthMinusNegSign(node);
      if(node.getAuthMinus() != null)
      {
         node.getAuthMinus().apply(this);
      }
      outAAuthMinusNegSign(node);
   }

   public void inARefrainNegSign(ARefrainNegSign node)
   {
      defaultIn(node);
   }

   public void outARefrainNegSign(ARefrainNegSign node)
   {
      defaultOut(node);
   }

   /**
    * The other sign form, also holding a single token.
    */
   public void caseARefrainNegSign(ARefrainNegSign node)
   {
      inARefrainNegSign(node);
      if(node.getRefrain() != null)
      {
         node.getRefrain().apply(this);
      }
      outARefrainNegSign(node);
   }

   public void inAObligType(AObligType node)
   {
      defaultIn(node);
   }

   public void outAObligType(AObligType node)
   {
      defaultOut(node);
   }

   /**
    * The keyword is visited last, after the formal call declaration. The body list sits between
    * the brackets and is walked from last to first.
    */
   public void caseAObligType(AObligType node)
   {
      inAObligType(node);
      if(node.getRBra() != null)
      {
         node.getRBra().apply(this);
      }
      {
         Object[] temp = node.getObligTypeBody().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PObligTypeBody) temp[i]).apply(this);
         }
      }
      if(node.getLBra() != null)
      {
         node.getLBra().apply(this);
      }
      if(node.getFormalCallDecl() != null)
      {
         node.getFormalCallDecl().apply(this);
      }
      if(node.getOblig() != null)
      {
         node.getOblig().apply(this);
      }
      outAObligType(node);
   }

   public void inADefObligInst(ADefObligInst node)
   {
      defaultIn(node);
   }

   public void outADefObligInst(ADefObligInst node)
   {
      defaultOut(node);
   }

   /**
    * Same order as caseAObligType, with the name path in place of the formal call declaration.
    */
   public void caseADefObligInst(ADefObligInst node)
   {
      inADefObligInst(node);
      if(node.getRBra() != null)
      {
         node.getRBra().apply(this);
      }
      {
         Object[] temp = node.getObligTypeBody().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PObligTypeBody) temp[i]).apply(this);
         }
      }
      if(node.getLBra() != null)
      {
         node.getLBra().apply(this);
      }
      if(node.getIdentOrPath() != null)
      {
         node.getIdentOrPath().apply(this);
      }
      if(node.getOblig() != null)
      {
         node.getOblig().apply(this);
      }
      outADefObligInst(node);
   }

   public void inAInstantiationObligInst(AInstantiationObligInst node)
   {
      defaultIn(node);
   }

   public void outAInstantiationObligInst(AInstantiationObligInst node)
   {
      defaultOut(node);
   }

   /**
    * The instantiations are walked from last to first before the keyword. Each element must be a
    * PInstantiation.
    */
   public void caseAInstantiationObligInst(AInstantiationObligInst node)
   {
      inAInstantiationObligInst(node);
      {
         Object[] temp = node.getInstantiation().toArray();
         for(int i = temp.length-1; i >= 0 ; i--)
         {
            ((PInstantiation) temp[i]).apply(this);
         }
      }
      if(node.getOblig() != null)
      {
         node.getOblig().apply(this);
      }
      outAInstantiationObligInst(node);
   }

   public void inAPolElememtsObligTypeBody(APolElememtsObligTypeBody node)
   {
      defaultIn(node);
   }

   public void outAPolElememtsObligTypeBody(APolElememtsObligTypeBody node)
   {
      defaultOut(node);
   }

   /**
    * The semicolon is visited before the policy elements it ends.
    */
   public void caseAPolElememtsObligTypeBody(APolElememtsObligTypeBody node)
   {
      inAPolElememtsObligTypeBody(node);
      if(node.getSemicolon() != null)
      {
         node.getSemicolon().apply(this);
      }
      if(node.getPolicyElementsAux() != null)
      {
         node.getPolicyElementsAux().apply(this);
      }
      outAPolElememtsObligTypeBody(node);
   }

   public void inACommonObligTypeBody(ACommonObligTypeBody node)
   {
      defaultIn(node);
   }

   public void outACommonObligTypeBody(ACommonObligTypeBody node)
   {
      defaultOut(node);
   }

   /**
    * Only one optional child. A null child skips straight to the out hook.
    */
   public void caseACommonObligTypeBody(ACommonObligTypeBody node)
   {
      inACommonObligTypeBody(node);
      if(node.getCommonElementSpec() != null)
      {
         node.getCommonElementSpec().apply(this);
      }
      outACommonObligTypeBody(node);
   }

   /**
    * Only the hooks are declared for this node here. They forward to defaultIn and defaultOut like
    * the others.
    */
   public void inAObligTypeBody(AObligTypeBody node)
   {
      defaultIn(node);
   }

   public void outAObligTypeBody(AObligTypeBody node)
   {
      defaultOut(node);
   }

}
