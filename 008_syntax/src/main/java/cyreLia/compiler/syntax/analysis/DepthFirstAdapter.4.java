package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.ACommonElemPolicyElements;
import cyreLia.compiler.syntax.node.ACommonGroupBody;
import cyreLia.compiler.syntax.node.ACommonRelBody;
import cyreLia.compiler.syntax.node.ACommonRelInstNestedElem;
import cyreLia.compiler.syntax.node.ACommonRelTypeNestedElem;
import cyreLia.compiler.syntax.node.ACommonRoleBody;
import cyreLia.compiler.syntax.node.AConstraintPolicyElementsAux;
import cyreLia.compiler.syntax.node.ADefGroupInst;
import cyreLia.compiler.syntax.node.ADefMstructInst;
import cyreLia.compiler.syntax.node.ADefRelInst;
import cyreLia.compiler.syntax.node.ADefRoleInst;
import cyreLia.compiler.syntax.node.ADseSubjTarget;
import cyreLia.compiler.syntax.node.AGroupType;
import cyreLia.compiler.syntax.node.AInstRelNestedElem;
import cyreLia.compiler.syntax.node.AInstantiationGroupInst;
import cyreLia.compiler.syntax.node.AInstantiationRelInst;
import cyreLia.compiler.syntax.node.AInstantiationRoleInst;
import cyreLia.compiler.syntax.node.AMstructType;
import cyreLia.compiler.syntax.node.ANestingGroupBody;
import cyreLia.compiler.syntax.node.ANestingRelBody;
import cyreLia.compiler.syntax.node.ANestingRoleBody;
import cyreLia.compiler.syntax.node.APolicyElements;
import cyreLia.compiler.syntax.node.ARelType;
import cyreLia.compiler.syntax.node.ARoleInstantiation;
import cyreLia.compiler.syntax.node.ARoleRelInstNestedElem;
import cyreLia.compiler.syntax.node.ARoleRelTypeNestedElem;
import cyreLia.compiler.syntax.node.ARoleType;
import cyreLia.compiler.syntax.node.ASubjTargetName;
import cyreLia.compiler.syntax.node.ASubjectDomain;
import cyreLia.compiler.syntax.node.ASubjectPolicyElementsAux;
import cyreLia.compiler.syntax.node.ATargetPolicyElementsAux;
import cyreLia.compiler.syntax.node.ATypeRelNestedElem;
import cyreLia.compiler.syntax.node.PGroupBody;
import cyreLia.compiler.syntax.node.PInstantiation;
import cyreLia.compiler.syntax.node.PMstructBody;
import cyreLia.compiler.syntax.node.PRelBody;
import cyreLia.compiler.syntax.node.PRelInstNestedElem;
import cyreLia.compiler.syntax.node.PRelTypeNestedElem;
import cyreLia.compiler.syntax.node.PRoleBody;
import cyreLia.compiler.syntax.node.PRoleInstantiation;

/**
 * Walks a syntax tree depth first, visiting each node's children left to right in the order they
 * appear in the source. For every node kind, the case method calls the in hook, then each child,
 * then the out hook. A subclass overrides the in or out hook to act before or after a subtree. It
 * overrides the case method only to change or skip the descent.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Every in and out hook here only forwards to defaultIn or defaultOut, so behaviour shared by
     * all node kinds belongs there rather than in each hook.
     */
    public void inAPolicyElements(APolicyElements node)
    {
        defaultIn(node);
    }

    public void outAPolicyElements(APolicyElements node)
    {
        defaultOut(node);
    }

    /**
     * The call order is in, children, out. Subclasses that collect state in the in hook and use it
     * in the out hook depend on this order, so it must not change.
     */
    public void caseAPolicyElements(APolicyElements node)
    {
        inAPolicyElements(node);
        // A null child is treated as absent and skipped, so an optional part that is missing never
        // reaches the visitor.
        if(node.getPolicyElementsAux() != null)
        {
            node.getPolicyElementsAux().apply(this);
        }
        // Token children such as the semicolon are visited too, so a subclass that handles tokens
        // sees them interleaved with the subtrees in source order.
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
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

    /**
     * Subject and target elements share the same three-part shape: keyword, set type, then
     * subject/target. This keeps the visiting order identical for both.
     */
    public void caseASubjectPolicyElementsAux(ASubjectPolicyElementsAux node)
    {
        inASubjectPolicyElementsAux(node);
        if(node.getSubject() != null)
        {
            node.getSubject().apply(this);
        }
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        if(node.getSubjTarget() != null)
        {
            node.getSubjTarget().apply(this);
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

    public void caseATargetPolicyElementsAux(ATargetPolicyElementsAux node)
    {
        inATargetPolicyElementsAux(node);
        if(node.getTarget() != null)
        {
            node.getTarget().apply(this);
        }
        if(node.getSetType() != null)
        {
            node.getSetType().apply(this);
        }
        if(node.getSubjTarget() != null)
        {
            node.getSubjTarget().apply(this);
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

    /**
     * The when keyword is visited before the constraint it introduces.
     */
    public void caseAConstraintPolicyElementsAux(AConstraintPolicyElementsAux node)
    {
        inAConstraintPolicyElementsAux(node);
        if(node.getWhen() != null)
        {
            node.getWhen().apply(this);
        }
        if(node.getConstraintSpec() != null)
        {
            node.getConstraintSpec().apply(this);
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

    /**
     * The name part is visited before the domain scope expression it labels.
     */
    public void caseADseSubjTarget(ADseSubjTarget node)
    {
        inADseSubjTarget(node);
        if(node.getSubjTargetName() != null)
        {
            node.getSubjTargetName().apply(this);
        }
        if(node.getDomainScopeExpr() != null)
        {
            node.getDomainScopeExpr().apply(this);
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

    /**
     * The identifier is visited before the equals token that follows it.
     */
    public void caseASubjTargetName(ASubjTargetName node)
    {
        inASubjTargetName(node);
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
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

    /**
     * Type declarations visit the keyword, formal parameters and opening brace, then each body
     * entry, then the closing brace.
     */
    public void caseAGroupType(AGroupType node)
    {
        inAGroupType(node);
        if(node.getGroup() != null)
        {
            node.getGroup().apply(this);
        }
        if(node.getCompTypeFormalCallDecl() != null)
        {
            node.getCompTypeFormalCallDecl().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            // Unlike the single children, the body list is not null-checked. A node must always
            // hold a list, possibly empty. With an empty list only the braces and hooks are
            // visited.
            Object temp[] = node.getGroupBody().toArray();
            // The loop walks the array copied from the list before any entry is visited. A visitor
            // that removes or replaces entries while visiting them therefore does not disturb the
            // loop. Entries added during the walk are not visited.
            for(int i = 0; i < temp.length; i++)
            {
                ((PGroupBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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

    /**
     * Group instances name an identifier or path where the type form has formal parameters.
     * Otherwise the visiting order matches caseAGroupType.
     */
    public void caseADefGroupInst(ADefGroupInst node)
    {
        inADefGroupInst(node);
        if(node.getGroup() != null)
        {
            node.getGroup().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getGroupBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PGroupBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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

    /**
     * This form has no braces: the keyword is followed directly by the instantiation list.
     */
    public void caseAInstantiationGroupInst(AInstantiationGroupInst node)
    {
        inAInstantiationGroupInst(node);
        if(node.getGroup() != null)
        {
            node.getGroup().apply(this);
        }
        {
            // Every entry must be a PInstantiation; any other element makes the cast throw
            // ClassCastException.
            Object temp[] = node.getInstantiation().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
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

    public void caseACommonGroupBody(ACommonGroupBody node)
    {
        inACommonGroupBody(node);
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

    public void caseANestingGroupBody(ANestingGroupBody node)
    {
        inANestingGroupBody(node);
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

    public void caseARoleType(ARoleType node)
    {
        inARoleType(node);
        if(node.getRole() != null)
        {
            node.getRole().apply(this);
        }
        if(node.getCompTypeFormalCallDecl() != null)
        {
            node.getCompTypeFormalCallDecl().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getRoleBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRoleBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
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

    /**
     * Same as the group instance, plus an optional subject domain.
     */
    public void caseADefRoleInst(ADefRoleInst node)
    {
        inADefRoleInst(node);
        if(node.getRole() != null)
        {
            node.getRole().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getRoleBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRoleBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        // The subject domain comes after the closing brace, so it is visited only after the whole
        // role body.
        if(node.getSubjectDomain() != null)
        {
            node.getSubjectDomain().apply(this);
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

    /**
     * Roles use their own entry type, PRoleInstantiation, unlike the group and relation forms,
     * which use PInstantiation.
     */
    public void caseAInstantiationRoleInst(AInstantiationRoleInst node)
    {
        inAInstantiationRoleInst(node);
        if(node.getRole() != null)
        {
            node.getRole().apply(this);
        }
        {
            // Entries are cast to PRoleInstantiation, so a list holding any other node type fails
            // here with ClassCastException.
            Object temp[] = node.getRoleInstantiation().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRoleInstantiation) temp[i]).apply(this);
            }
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

    /**
     * Visiting order is name, equals, actual arguments, optional subject domain, then the
     * terminating semicolon.
     */
    public void caseARoleInstantiation(ARoleInstantiation node)
    {
        inARoleInstantiation(node);
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getActualCallDecl() != null)
        {
            node.getActualCallDecl().apply(this);
        }
        if(node.getSubjectDomain() != null)
        {
            node.getSubjectDomain().apply(this);
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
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

    /**
     * The at sign is visited before the identifier or path it introduces.
     */
    public void caseASubjectDomain(ASubjectDomain node)
    {
        inASubjectDomain(node);
        if(node.getAtSign() != null)
        {
            node.getAtSign().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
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

    /**
     * Relation types follow the same layout as group and role types, with PRelBody entries.
     */
    public void caseARelType(ARelType node)
    {
        inARelType(node);
        if(node.getRel() != null)
        {
            node.getRel().apply(this);
        }
        if(node.getCompTypeFormalCallDecl() != null)
        {
            node.getCompTypeFormalCallDecl().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getRelBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRelBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outARelType(node);
    }

    public void inADefRelInst(ADefRelInst node)
    {
        defaultIn(node);
    }

    public void outADefRelInst(ADefRelInst node)
    {
        defaultOut(node);
    }

    /**
     * Unlike the role instance, a relation instance has no trailing subject domain.
     */
    public void caseADefRelInst(ADefRelInst node)
    {
        inADefRelInst(node);
        if(node.getRel() != null)
        {
            node.getRel().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getRelBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRelBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outADefRelInst(node);
    }

    public void inAInstantiationRelInst(AInstantiationRelInst node)
    {
        defaultIn(node);
    }

    public void outAInstantiationRelInst(AInstantiationRelInst node)
    {
        defaultOut(node);
    }

    public void caseAInstantiationRelInst(AInstantiationRelInst node)
    {
        inAInstantiationRelInst(node);
        if(node.getRel() != null)
        {
            node.getRel().apply(this);
        }
        {
            Object temp[] = node.getInstantiation().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
        }
        outAInstantiationRelInst(node);
    }

    public void inACommonRelBody(ACommonRelBody node)
    {
        defaultIn(node);
    }

    public void outACommonRelBody(ACommonRelBody node)
    {
        defaultOut(node);
    }

    public void caseACommonRelBody(ACommonRelBody node)
    {
        inACommonRelBody(node);
        if(node.getCompPolBody() != null)
        {
            node.getCompPolBody().apply(this);
        }
        outACommonRelBody(node);
    }

    public void inANestingRelBody(ANestingRelBody node)
    {
        defaultIn(node);
    }

    public void outANestingRelBody(ANestingRelBody node)
    {
        defaultOut(node);
    }

    /**
     * A nesting relation body holds one nested element, not a list, so it is null-checked like
     * other single children.
     */
    public void caseANestingRelBody(ANestingRelBody node)
    {
        inANestingRelBody(node);
        if(node.getRelNestedElem() != null)
        {
            node.getRelNestedElem().apply(this);
        }
        outANestingRelBody(node);
    }

    public void inATypeRelNestedElem(ATypeRelNestedElem node)
    {
        defaultIn(node);
    }

    public void outATypeRelNestedElem(ATypeRelNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * The type keyword is visited first, then every nested element declared under it.
     */
    public void caseATypeRelNestedElem(ATypeRelNestedElem node)
    {
        inATypeRelNestedElem(node);
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        {
            // Entries must be PRelTypeNestedElem; the list is assumed non-null and may be empty.
            Object temp[] = node.getRelTypeNestedElem().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRelTypeNestedElem) temp[i]).apply(this);
            }
        }
        outATypeRelNestedElem(node);
    }

    public void inAInstRelNestedElem(AInstRelNestedElem node)
    {
        defaultIn(node);
    }

    public void outAInstRelNestedElem(AInstRelNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * The inst keyword is visited first, then every nested element declared under it.
     */
    public void caseAInstRelNestedElem(AInstRelNestedElem node)
    {
        inAInstRelNestedElem(node);
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        {
            // Entries must be PRelInstNestedElem; the list is assumed non-null and may be empty.
            Object temp[] = node.getRelInstNestedElem().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PRelInstNestedElem) temp[i]).apply(this);
            }
        }
        outAInstRelNestedElem(node);
    }

    public void inACommonRelTypeNestedElem(ACommonRelTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outACommonRelTypeNestedElem(ACommonRelTypeNestedElem node)
    {
        defaultOut(node);
    }

    public void caseACommonRelTypeNestedElem(ACommonRelTypeNestedElem node)
    {
        inACommonRelTypeNestedElem(node);
        if(node.getCompTypeNestedElem() != null)
        {
            node.getCompTypeNestedElem().apply(this);
        }
        outACommonRelTypeNestedElem(node);
    }

    public void inARoleRelTypeNestedElem(ARoleRelTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outARoleRelTypeNestedElem(ARoleRelTypeNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * A role type nested in a relation type is visited through caseARoleType, so its in and out
     * hooks fire inside this node's hooks.
     */
    public void caseARoleRelTypeNestedElem(ARoleRelTypeNestedElem node)
    {
        inARoleRelTypeNestedElem(node);
        if(node.getRoleType() != null)
        {
            node.getRoleType().apply(this);
        }
        outARoleRelTypeNestedElem(node);
    }

    public void inACommonRelInstNestedElem(ACommonRelInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outACommonRelInstNestedElem(ACommonRelInstNestedElem node)
    {
        defaultOut(node);
    }

    public void caseACommonRelInstNestedElem(ACommonRelInstNestedElem node)
    {
        inACommonRelInstNestedElem(node);
        if(node.getCompInstNestedElem() != null)
        {
            node.getCompInstNestedElem().apply(this);
        }
        outACommonRelInstNestedElem(node);
    }

    public void inARoleRelInstNestedElem(ARoleRelInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outARoleRelInstNestedElem(ARoleRelInstNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * A role instance nested in a relation instance is visited with the same depth-first rules,
     * between this node's in and out hooks.
     */
    public void caseARoleRelInstNestedElem(ARoleRelInstNestedElem node)
    {
        inARoleRelInstNestedElem(node);
        if(node.getRoleInst() != null)
        {
            node.getRoleInst().apply(this);
        }
        outARoleRelInstNestedElem(node);
    }

    public void inAMstructType(AMstructType node)
    {
        defaultIn(node);
    }

    public void outAMstructType(AMstructType node)
    {
        defaultOut(node);
    }

    /**
     * Mstruct types share the layout of the other type declarations, with PMstructBody entries
     * between the braces.
     */
    public void caseAMstructType(AMstructType node)
    {
        inAMstructType(node);
        if(node.getMstruct() != null)
        {
            node.getMstruct().apply(this);
        }
        if(node.getCompTypeFormalCallDecl() != null)
        {
            node.getCompTypeFormalCallDecl().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getMstructBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PMstructBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outAMstructType(node);
    }

    public void inADefMstructInst(ADefMstructInst node)
    {
        defaultIn(node);
    }

    public void outADefMstructInst(ADefMstructInst node)
    {
        defaultOut(node);
    }

    /**
     * Mstruct instances have no subject domain after the closing brace, unlike role instances.
     */
    public void caseADefMstructInst(ADefMstructInst node)
    {
        inADefMstructInst(node);
        if(node.getMstruct() != null)
        {
            node.getMstruct().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        {
            Object temp[] = node.getMstructBody().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PMstructBody) temp[i]).apply(this);
            }
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outADefMstructInst(node);
    }

}
