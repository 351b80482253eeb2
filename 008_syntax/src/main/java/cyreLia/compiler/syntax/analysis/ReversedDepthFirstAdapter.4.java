package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AAccessRightsDelegTypeBody;
import cyreLia.compiler.syntax.node.ACommonDelegTypeBody;
import cyreLia.compiler.syntax.node.ACommonElemPolicyElements;
import cyreLia.compiler.syntax.node.ACommonGroupBody;
import cyreLia.compiler.syntax.node.ACommonRoleBody;
import cyreLia.compiler.syntax.node.AConstraintPolicyElementsAux;
import cyreLia.compiler.syntax.node.ADefGroupInst;
import cyreLia.compiler.syntax.node.ADefRoleInst;
import cyreLia.compiler.syntax.node.ADelegAccessRights;
import cyreLia.compiler.syntax.node.ADelegActualParams;
import cyreLia.compiler.syntax.node.ADelegPlusTypeBody;
import cyreLia.compiler.syntax.node.ADseSubjTarget;
import cyreLia.compiler.syntax.node.AGranteeDelegTypeBody;
import cyreLia.compiler.syntax.node.AGroupType;
import cyreLia.compiler.syntax.node.AHopsDelegPlusTypeBody;
import cyreLia.compiler.syntax.node.AIdentDelegHops;
import cyreLia.compiler.syntax.node.AInstantiationGroupInst;
import cyreLia.compiler.syntax.node.AInstantiationRoleInst;
import cyreLia.compiler.syntax.node.AIntValueDelegHops;
import cyreLia.compiler.syntax.node.ANestingGroupBody;
import cyreLia.compiler.syntax.node.ANestingRoleBody;
import cyreLia.compiler.syntax.node.APolicyElements;
import cyreLia.compiler.syntax.node.ARelType;
import cyreLia.compiler.syntax.node.ARoleInstantiation;
import cyreLia.compiler.syntax.node.ARoleType;
import cyreLia.compiler.syntax.node.ASubjTargetName;
import cyreLia.compiler.syntax.node.ASubjectDomain;
import cyreLia.compiler.syntax.node.ASubjectPolicyElementsAux;
import cyreLia.compiler.syntax.node.ATargetPolicyElementsAux;
import cyreLia.compiler.syntax.node.AValidDelegPlusTypeBody;
import cyreLia.compiler.syntax.node.PGroupBody;
import cyreLia.compiler.syntax.node.PInstantiation;
import cyreLia.compiler.syntax.node.PRoleBody;
import cyreLia.compiler.syntax.node.PRoleInstantiation;

/*
 * Walks the syntax tree depth first in reverse order, visiting each node's
 * children from last to first.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
  /**
   * Every case method keeps the same order: the in hook, then each child from last to first, then
   * the out hook. A null child is skipped with no callback, so optional parts may be absent.
   */
  @Override
  public void caseADelegActualParams(ADelegActualParams node)
  {
    // The in hook runs before any child, so an override sees this node before anything in its
    // subtree.
    inADelegActualParams(node);
    // Rp2 is the last child and is visited first. Lp1 is the first child and is visited last.
    if(node.getRp2() != null)
    {
      node.getRp2().apply(this);
    }
    if(node.getActualParameters() != null)
    {
      node.getActualParameters().apply(this);
    }
    if(node.getLp2() != null)
    {
      node.getLp2().apply(this);
    }
    if(node.getRp1() != null)
    {
      node.getRp1().apply(this);
    }
    if(node.getIdentOrPath() != null)
    {
      node.getIdentOrPath().apply(this);
    }
    if(node.getLp1() != null)
    {
      node.getLp1().apply(this);
    }
    // The out hook runs only after every child has returned. An exception thrown from a child
    // skips it.
    outADelegActualParams(node);
  }

  /**
   * This hook forwards to defaultIn, so overriding defaultIn alone covers every node type that is
   * not overridden here.
   */
  public void inACommonDelegTypeBody(ACommonDelegTypeBody node)
  {
    defaultIn(node);
  }

  /**
   * This hook forwards to defaultOut and runs after the node's children.
   */
  public void outACommonDelegTypeBody(ACommonDelegTypeBody node)
  {
    defaultOut(node);
  }

  @Override
  public void caseACommonDelegTypeBody(ACommonDelegTypeBody node)
  {
    inACommonDelegTypeBody(node);
    if(node.getPolicyElements() != null)
    {
      node.getPolicyElements().apply(this);
    }
    outACommonDelegTypeBody(node);
  }

  public void inAGranteeDelegTypeBody(AGranteeDelegTypeBody node)
  {
    defaultIn(node);
  }

  public void outAGranteeDelegTypeBody(AGranteeDelegTypeBody node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAGranteeDelegTypeBody(AGranteeDelegTypeBody node)
  {
    inAGranteeDelegTypeBody(node);
    // The semicolon comes last in this node, so it is visited first and the grantee token last.
    if(node.getSemicolon() != null)
    {
      node.getSemicolon().apply(this);
    }
    if(node.getSubjTarget() != null)
    {
      node.getSubjTarget().apply(this);
    }
    if(node.getSetType() != null)
    {
      node.getSetType().apply(this);
    }
    if(node.getGrantee() != null)
    {
      node.getGrantee().apply(this);
    }
    outAGranteeDelegTypeBody(node);
  }

  public void inAAccessRightsDelegTypeBody(AAccessRightsDelegTypeBody node)
  {
    defaultIn(node);
  }

  public void outAAccessRightsDelegTypeBody(AAccessRightsDelegTypeBody node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAAccessRightsDelegTypeBody(AAccessRightsDelegTypeBody node)
  {
    inAAccessRightsDelegTypeBody(node);
    // The order here is semicolon, then access rights, then the action token, which reverses their
    // order in the node.
    if(node.getSemicolon() != null)
    {
      node.getSemicolon().apply(this);
    }
    if(node.getDelegAccessRights() != null)
    {
      node.getDelegAccessRights().apply(this);
    }
    if(node.getAction() != null)
    {
      node.getAction().apply(this);
    }
    outAAccessRightsDelegTypeBody(node);
  }

  public void inADelegPlusTypeBody(ADelegPlusTypeBody node)
  {
    defaultIn(node);
  }

  public void outADelegPlusTypeBody(ADelegPlusTypeBody node)
  {
    defaultOut(node);
  }

  @Override
  public void caseADelegPlusTypeBody(ADelegPlusTypeBody node)
  {
    inADelegPlusTypeBody(node);
    if(node.getDelegTypeBody() != null)
    {
      node.getDelegTypeBody().apply(this);
    }
    outADelegPlusTypeBody(node);
  }

  public void inAValidDelegPlusTypeBody(AValidDelegPlusTypeBody node)
  {
    defaultIn(node);
  }

  public void outAValidDelegPlusTypeBody(AValidDelegPlusTypeBody node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAValidDelegPlusTypeBody(AValidDelegPlusTypeBody node)
  {
    inAValidDelegPlusTypeBody(node);
    // The semicolon is visited before the constraint, and the valid token is visited last.
    if(node.getSemicolon() != null)
    {
      node.getSemicolon().apply(this);
    }
    if(node.getConstraintSpec() != null)
    {
      node.getConstraintSpec().apply(this);
    }
    if(node.getValid() != null)
    {
      node.getValid().apply(this);
    }
    outAValidDelegPlusTypeBody(node);
  }

  public void inAHopsDelegPlusTypeBody(AHopsDelegPlusTypeBody node)
  {
    defaultIn(node);
  }

  public void outAHopsDelegPlusTypeBody(AHopsDelegPlusTypeBody node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAHopsDelegPlusTypeBody(AHopsDelegPlusTypeBody node)
  {
    inAHopsDelegPlusTypeBody(node);
    // The hop count or identifier is visited before the hops keyword that precedes it.
    if(node.getDelegHops() != null)
    {
      node.getDelegHops().apply(this);
    }
    if(node.getHops() != null)
    {
      node.getHops().apply(this);
    }
    outAHopsDelegPlusTypeBody(node);
  }

  public void inADelegAccessRights(ADelegAccessRights node)
  {
    defaultIn(node);
  }

  public void outADelegAccessRights(ADelegAccessRights node)
  {
    defaultOut(node);
  }

  @Override
  public void caseADelegAccessRights(ADelegAccessRights node)
  {
    inADelegAccessRights(node);
    if(node.getNegPolActions() != null)
    {
      node.getNegPolActions().apply(this);
    }
    outADelegAccessRights(node);
  }

  public void inAIdentDelegHops(AIdentDelegHops node)
  {
    defaultIn(node);
  }

  public void outAIdentDelegHops(AIdentDelegHops node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAIdentDelegHops(AIdentDelegHops node)
  {
    inAIdentDelegHops(node);
    if(node.getIdent() != null)
    {
      node.getIdent().apply(this);
    }
    outAIdentDelegHops(node);
  }

  public void inAIntValueDelegHops(AIntValueDelegHops node)
  {
    defaultIn(node);
  }

  public void outAIntValueDelegHops(AIntValueDelegHops node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAIntValueDelegHops(AIntValueDelegHops node)
  {
    inAIntValueDelegHops(node);
    if(node.getIntValue() != null)
    {
      node.getIntValue().apply(this);
    }
    outAIntValueDelegHops(node);
  }

  public void inAPolicyElements(APolicyElements node)
  {
    defaultIn(node);
  }

  public void outAPolicyElements(APolicyElements node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAPolicyElements(APolicyElements node)
  {
    inAPolicyElements(node);
    // The semicolon is visited before the auxiliary element it ends.
    if(node.getSemicolon() != null)
    {
      node.getSemicolon().apply(this);
    }
    if(node.getPolicyElementsAux() != null)
    {
      node.getPolicyElementsAux().apply(this);
    }
    outAPolicyElements(node);
  }

  public void inACommonElemPolicyElements(ACommonElemPolicyElements node)
  {
    defaultIn(node);
  }

  public void outACommonElemPolicyElements(ACommonElemPolicyElements node)
  {
    defaultOut(node);
  }

  @Override
  public void caseACommonElemPolicyElements(ACommonElemPolicyElements node)
  {
    inACommonElemPolicyElements(node);
    if(node.getBasicCommonElementSpec() != null)
    {
      node.getBasicCommonElementSpec().apply(this);
    }
    outACommonElemPolicyElements(node);
  }

  public void inASubjectPolicyElementsAux(ASubjectPolicyElementsAux node)
  {
    defaultIn(node);
  }

  public void outASubjectPolicyElementsAux(ASubjectPolicyElementsAux node)
  {
    defaultOut(node);
  }

  @Override
  public void caseASubjectPolicyElementsAux(ASubjectPolicyElementsAux node)
  {
    inASubjectPolicyElementsAux(node);
    // The subject token is reached last, after the subject/target and the set type.
    if(node.getSubjTarget() != null)
    {
      node.getSubjTarget().apply(this);
    }
    if(node.getSetType() != null)
    {
      node.getSetType().apply(this);
    }
    if(node.getSubject() != null)
    {
      node.getSubject().apply(this);
    }
    outASubjectPolicyElementsAux(node);
  }

  public void inATargetPolicyElementsAux(ATargetPolicyElementsAux node)
  {
    defaultIn(node);
  }

  public void outATargetPolicyElementsAux(ATargetPolicyElementsAux node)
  {
    defaultOut(node);
  }

  @Override
  public void caseATargetPolicyElementsAux(ATargetPolicyElementsAux node)
  {
    inATargetPolicyElementsAux(node);
    // This mirrors the subject form, but the target token is reached last.
    if(node.getSubjTarget() != null)
    {
      node.getSubjTarget().apply(this);
    }
    if(node.getSetType() != null)
    {
      node.getSetType().apply(this);
    }
    if(node.getTarget() != null)
    {
      node.getTarget().apply(this);
    }
    outATargetPolicyElementsAux(node);
  }

  public void inAConstraintPolicyElementsAux(AConstraintPolicyElementsAux node)
  {
    defaultIn(node);
  }

  public void outAConstraintPolicyElementsAux(AConstraintPolicyElementsAux node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAConstraintPolicyElementsAux(AConstraintPolicyElementsAux node)
  {
    inAConstraintPolicyElementsAux(node);
    // The constraint is visited before the when token that introduces it.
    if(node.getConstraintSpec() != null)
    {
      node.getConstraintSpec().apply(this);
    }
    if(node.getWhen() != null)
    {
      node.getWhen().apply(this);
    }
    outAConstraintPolicyElementsAux(node);
  }

  public void inADseSubjTarget(ADseSubjTarget node)
  {
    defaultIn(node);
  }

  public void outADseSubjTarget(ADseSubjTarget node)
  {
    defaultOut(node);
  }

  @Override
  public void caseADseSubjTarget(ADseSubjTarget node)
  {
    inADseSubjTarget(node);
    // The domain scope expression is visited before the name that precedes it.
    if(node.getDomainScopeExpr() != null)
    {
      node.getDomainScopeExpr().apply(this);
    }
    if(node.getSubjTargetName() != null)
    {
      node.getSubjTargetName().apply(this);
    }
    outADseSubjTarget(node);
  }

  public void inASubjTargetName(ASubjTargetName node)
  {
    defaultIn(node);
  }

  public void outASubjTargetName(ASubjTargetName node)
  {
    defaultOut(node);
  }

  @Override
  public void caseASubjTargetName(ASubjTargetName node)
  {
    inASubjTargetName(node);
    // The equals token follows the identifier, so it is visited first.
    if(node.getEquals() != null)
    {
      node.getEquals().apply(this);
    }
    if(node.getIdent() != null)
    {
      node.getIdent().apply(this);
    }
    outASubjTargetName(node);
  }

  public void inAGroupType(AGroupType node)
  {
    defaultIn(node);
  }

  public void outAGroupType(AGroupType node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAGroupType(AGroupType node)
  {
    inAGroupType(node);
    // The right brace is visited first. It is followed by the bodies, the left brace, the formal
    // call declaration and finally the group token.
    if(node.getRBra() != null)
    {
      node.getRBra().apply(this);
    }
    {
      // The group bodies are walked from the last element back to the first, so they follow the
      // same reversed order as the single children. For bodies [b0, b1, b2] the calls run b2, b1,
      // b0. An empty list gives temp.length-1 = -1, so the loop never runs. The cast throws
      // ClassCastException if an element is not a PGroupBody.
      Object[] temp = node.getGroupBody().toArray();
      for(int i = temp.length-1; i >= 0; i--)
      {
        ((PGroupBody) temp[i]).apply(this);
      }
    }
    if(node.getLBra() != null)
    {
      node.getLBra().apply(this);
    }
    if(node.getCompTypeFormalCallDecl() != null)
    {
      node.getCompTypeFormalCallDecl().apply(this);
    }
    if(node.getGroup() != null)
    {
      node.getGroup().apply(this);
    }
    outAGroupType(node);
  }

  public void inADefGroupInst(ADefGroupInst node)
  {
    defaultIn(node);
  }

  public void outADefGroupInst(ADefGroupInst node)
  {
    defaultOut(node);
  }

  @Override
  public void caseADefGroupInst(ADefGroupInst node)
  {
    inADefGroupInst(node);
    // This follows the same reversed order as the group type, but the identifier or path takes the
    // place of the formal call declaration.
    if(node.getRBra() != null)
    {
      node.getRBra().apply(this);
    }
    {
      Object[] temp = node.getGroupBody().toArray();
      for(int i = temp.length-1; i >= 0; i--)
      {
        ((PGroupBody) temp[i]).apply(this);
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
    if(node.getGroup() != null)
    {
      node.getGroup().apply(this);
    }
    outADefGroupInst(node);
  }

  public void inAInstantiationGroupInst(AInstantiationGroupInst node)
  {
    defaultIn(node);
  }

  public void outAInstantiationGroupInst(AInstantiationGroupInst node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAInstantiationGroupInst(AInstantiationGroupInst node)
  {
    inAInstantiationGroupInst(node);
    {
      // Instantiations are applied last to first. With three entries, index 2 is visited first and
      // index 0 last. An empty list skips the loop, and only the group token is then visited.
      Object[] temp = node.getInstantiation().toArray();
      for(int i = temp.length-1; i >= 0; i--)
      {
        ((PInstantiation) temp[i]).apply(this);
      }
    }
    if(node.getGroup() != null)
    {
      node.getGroup().apply(this);
    }
    outAInstantiationGroupInst(node);
  }

  public void inACommonGroupBody(ACommonGroupBody node)
  {
    defaultIn(node);
  }

  public void outACommonGroupBody(ACommonGroupBody node)
  {
    defaultOut(node);
  }

  @Override
  public void caseACommonGroupBody(ACommonGroupBody node)
  {
    inACommonGroupBody(node);
    // A common body has a single optional child, and when it is null nothing beyond the hooks
    // runs.
    if(node.getCompPolBody() != null)
    {
      node.getCompPolBody().apply(this);
    }
    outACommonGroupBody(node);
  }

  public void inANestingGroupBody(ANestingGroupBody node)
  {
    defaultIn(node);
  }

  public void outANestingGroupBody(ANestingGroupBody node)
  {
    defaultOut(node);
  }

  @Override
  public void caseANestingGroupBody(ANestingGroupBody node)
  {
    inANestingGroupBody(node);
    // A nesting body also holds one optional child, which is visited between the hooks.
    if(node.getCompNestedElem() != null)
    {
      node.getCompNestedElem().apply(this);
    }
    outANestingGroupBody(node);
  }

  public void inARoleType(ARoleType node)
  {
    defaultIn(node);
  }

  public void outARoleType(ARoleType node)
  {
    defaultOut(node);
  }

  @Override
  public void caseARoleType(ARoleType node)
  {
    inARoleType(node);
    // The order is right brace, role bodies, left brace, formal call declaration, then the role
    // token.
    if(node.getRBra() != null)
    {
      node.getRBra().apply(this);
    }
    {
      // Role bodies are walked in reverse like the group bodies. The cast to PRoleBody fails at
      // run time if the list holds any other node type.
      Object[] temp = node.getRoleBody().toArray();
      for(int i = temp.length-1; i >= 0; i--)
      {
        ((PRoleBody) temp[i]).apply(this);
      }
    }
    if(node.getLBra() != null)
    {
      node.getLBra().apply(this);
    }
    if(node.getCompTypeFormalCallDecl() != null)
    {
      node.getCompTypeFormalCallDecl().apply(this);
    }
    if(node.getRole() != null)
    {
      node.getRole().apply(this);
    }
    outARoleType(node);
  }

  public void inADefRoleInst(ADefRoleInst node)
  {
    defaultIn(node);
  }

  public void outADefRoleInst(ADefRoleInst node)
  {
    defaultOut(node);
  }

  @Override
  public void caseADefRoleInst(ADefRoleInst node)
  {
    inADefRoleInst(node);
    // The subject domain follows the closing brace in this node's child order, so here it is
    // visited before the brace, the role bodies and everything else.
    if(node.getSubjectDomain() != null)
    {
      node.getSubjectDomain().apply(this);
    }
    if(node.getRBra() != null)
    {
      node.getRBra().apply(this);
    }
    {
      // These role bodies come between the closing and opening braces, so they are visited after
      // the subject domain and the right brace, and before the left brace.
      Object[] temp = node.getRoleBody().toArray();
      for(int i = temp.length-1; i >= 0; i--)
      {
        ((PRoleBody) temp[i]).apply(this);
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
    if(node.getRole() != null)
    {
      node.getRole().apply(this);
    }
    outADefRoleInst(node);
  }

  public void inAInstantiationRoleInst(AInstantiationRoleInst node)
  {
    defaultIn(node);
  }

  public void outAInstantiationRoleInst(AInstantiationRoleInst node)
  {
    defaultOut(node);
  }

  @Override
  public void caseAInstantiationRoleInst(AInstantiationRoleInst node)
  {
    inAInstantiationRoleInst(node);
    {
      // Role instantiations run from the last to the first. For [r0, r1] the visits are r1 then
      // r0, and only after them the role token.
      Object[] temp = node.getRoleInstantiation().toArray();
      for(int i = temp.length-1; i >= 0; i--)
      {
        ((PRoleInstantiation) temp[i]).apply(this);
      }
    }
    if(node.getRole() != null)
    {
      node.getRole().apply(this);
    }
    outAInstantiationRoleInst(node);
  }

  public void inACommonRoleBody(ACommonRoleBody node)
  {
    defaultIn(node);
  }

  public void outACommonRoleBody(ACommonRoleBody node)
  {
    defaultOut(node);
  }

  @Override
  public void caseACommonRoleBody(ACommonRoleBody node)
  {
    inACommonRoleBody(node);
    if(node.getCompPolBody() != null)
    {
      node.getCompPolBody().apply(this);
    }
    outACommonRoleBody(node);
  }

  public void inANestingRoleBody(ANestingRoleBody node)
  {
    defaultIn(node);
  }

  public void outANestingRoleBody(ANestingRoleBody node)
  {
    defaultOut(node);
  }

  @Override
  public void caseANestingRoleBody(ANestingRoleBody node)
  {
    inANestingRoleBody(node);
    if(node.getCompNestedElem() != null)
    {
      node.getCompNestedElem().apply(this);
    }
    outANestingRoleBody(node);
  }

  public void inARoleInstantiation(ARoleInstantiation node)
  {
    defaultIn(node);
  }

  public void outARoleInstantiation(ARoleInstantiation node)
  {
    defaultOut(node);
  }

  @Override
  public void caseARoleInstantiation(ARoleInstantiation node)
  {
    inARoleInstantiation(node);
    // The semicolon is visited first and the identifier or path last. The subject domain and call
    // declaration are visited between them in reverse.
    if(node.getSemicolon() != null)
    {
      node.getSemicolon().apply(this);
    }
    if(node.getSubjectDomain() != null)
    {
      node.getSubjectDomain().apply(this);
    }
    if(node.getActualCallDecl() != null)
    {
      node.getActualCallDecl().apply(this);
    }
    if(node.getEquals() != null)
    {
      node.getEquals().apply(this);
    }
    if(node.getIdentOrPath() != null)
    {
      node.getIdentOrPath().apply(this);
    }
    outARoleInstantiation(node);
  }

  public void inASubjectDomain(ASubjectDomain node)
  {
    defaultIn(node);
  }

  public void outASubjectDomain(ASubjectDomain node)
  {
    defaultOut(node);
  }

  @Override
  public void caseASubjectDomain(ASubjectDomain node)
  {
    inASubjectDomain(node);
    // The identifier or path is visited before the at sign that comes ahead of it.
    if(node.getIdentOrPath() != null)
    {
      node.getIdentOrPath().apply(this);
    }
    if(node.getAtSign() != null)
    {
      node.getAtSign().apply(this);
    }
    outASubjectDomain(node);
  }

  public void inARelType(ARelType node)
  {
    defaultIn(node);
  }

  public void outARelType(ARelType node)
  {
    defaultOut(node);
  }

}
