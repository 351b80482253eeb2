package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.ACommonMstructBody;
import cyreLia.compiler.syntax.node.ACommonMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ACommonMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ACommonRelBody;
import cyreLia.compiler.syntax.node.ACommonRelInstNestedElem;
import cyreLia.compiler.syntax.node.ACommonRelTypeNestedElem;
import cyreLia.compiler.syntax.node.ACompPolBody;
import cyreLia.compiler.syntax.node.ACompTypeNestedElem;
import cyreLia.compiler.syntax.node.ADefMstructInst;
import cyreLia.compiler.syntax.node.ADefRelInst;
import cyreLia.compiler.syntax.node.AGroupCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.AInstCompNestedElem;
import cyreLia.compiler.syntax.node.AInstMstructNestedElem;
import cyreLia.compiler.syntax.node.AInstRelNestedElem;
import cyreLia.compiler.syntax.node.AInstantiationMstructInst;
import cyreLia.compiler.syntax.node.AInstantiationRelInst;
import cyreLia.compiler.syntax.node.AMstructMstructInstNestedElem;
import cyreLia.compiler.syntax.node.AMstructMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.AMstructType;
import cyreLia.compiler.syntax.node.ANestingMstructBody;
import cyreLia.compiler.syntax.node.ANestingRelBody;
import cyreLia.compiler.syntax.node.ARelMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ARelMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ARelType;
import cyreLia.compiler.syntax.node.ARoleMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ARoleMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ARoleRelInstNestedElem;
import cyreLia.compiler.syntax.node.ARoleRelTypeNestedElem;
import cyreLia.compiler.syntax.node.ATypeCompNestedElem;
import cyreLia.compiler.syntax.node.ATypeMstructNestedElem;
import cyreLia.compiler.syntax.node.ATypeRelNestedElem;
import cyreLia.compiler.syntax.node.PCompInstNestedElem;
import cyreLia.compiler.syntax.node.PCompTypeNestedElem;
import cyreLia.compiler.syntax.node.PInstantiation;
import cyreLia.compiler.syntax.node.PMstructBody;
import cyreLia.compiler.syntax.node.PMstructInstNestedElem;
import cyreLia.compiler.syntax.node.PMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.PRelBody;
import cyreLia.compiler.syntax.node.PRelInstNestedElem;
import cyreLia.compiler.syntax.node.PRelTypeNestedElem;

// Traversal methods that visit relation, mstruct, and composition syntax nodes
// in reverse child order, calling the in/out hooks around each visit.
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Visits the children of a relation type from last to first: RBra, then the bodies from the
     * end of the list, then LBra, CompTypeFormalCallDecl and Rel. inARelType runs before any child
     * and outARelType after all of them, so a subclass sees the out hook of every body before the
     * one for this node.
     */
    public void caseARelType(ARelType node)
    {
        inARelType(node);
        // An absent optional child is skipped without a visit, but the in and out hooks of this
        // node still run.
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            // The bodies are walked through the array returned by toArray, not the list itself.
            // With three bodies the visit order is index 2, 1, 0; an empty list gives length 0 and
            // no visits.
            Object temp[] = node.getRelBody().toArray();
            // Each element is cast to PRelBody before apply, so an element of any other type
            // throws ClassCastException here.
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PRelBody) temp[i]).apply(this);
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
        if(node.getRel() != null)
        {
            node.getRel().apply(this);
        }
        outARelType(node);
    }

    /**
     * Default entry hook that only forwards to defaultIn. Override it to act on this node type
     * alone, or override defaultIn to act on every node.
     */
    public void inADefRelInst(ADefRelInst node)
    {
        defaultIn(node);
    }

    /**
     * Default exit hook that only forwards to defaultOut; it runs after all children of the node
     * have been visited.
     */
    public void outADefRelInst(ADefRelInst node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed order as caseARelType, with IdentOrPath in place of CompTypeFormalCallDecl:
     * RBra, bodies last to first, LBra, IdentOrPath, Rel.
     */
    public void caseADefRelInst(ADefRelInst node)
    {
        inADefRelInst(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            Object temp[] = node.getRelBody().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PRelBody) temp[i]).apply(this);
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
        if(node.getRel() != null)
        {
            node.getRel().apply(this);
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

    /**
     * The instantiation list is visited from its last element to its first, and Rel is visited
     * last, after the whole list.
     */
    public void caseAInstantiationRelInst(AInstantiationRelInst node)
    {
        inAInstantiationRelInst(node);
        {
            Object temp[] = node.getInstantiation().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
        }
        if(node.getRel() != null)
        {
            node.getRel().apply(this);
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

    /**
     * Single-child case: in hook, CompPolBody if present, out hook. A body without CompPolBody
     * still triggers both hooks.
     */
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
     * The nested element is dispatched through apply, so the case method for its concrete node
     * type handles it with its own reversed order.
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
     * The nested type elements are visited from the end of the list before Type, so Type is the
     * last child reached before the out hook.
     */
    public void caseATypeRelNestedElem(ATypeRelNestedElem node)
    {
        inATypeRelNestedElem(node);
        {
            Object temp[] = node.getRelTypeNestedElem().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PRelTypeNestedElem) temp[i]).apply(this);
            }
        }
        if(node.getType() != null)
        {
            node.getType().apply(this);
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
     * Same shape as caseATypeRelNestedElem: the list is walked from the last element down, and
     * Inst is the last child.
     */
    public void caseAInstRelNestedElem(AInstRelNestedElem node)
    {
        inAInstRelNestedElem(node);
        {
            Object temp[] = node.getRelInstNestedElem().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PRelInstNestedElem) temp[i]).apply(this);
            }
        }
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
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

    /**
     * The wrapped composition element is visited through apply, so the composition case methods
     * further down handle it.
     */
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
     * Mirrors caseARelType for mstruct types: RBra, bodies last to first, LBra,
     * CompTypeFormalCallDecl, Mstruct.
     */
    public void caseAMstructType(AMstructType node)
    {
        inAMstructType(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            // Walked from index length - 1 down to 0, as with relation bodies; an empty body list
            // gives no visits.
            Object temp[] = node.getMstructBody().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PMstructBody) temp[i]).apply(this);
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
        if(node.getMstruct() != null)
        {
            node.getMstruct().apply(this);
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
     * Mirrors caseADefRelInst: RBra, bodies last to first, LBra, IdentOrPath, Mstruct.
     */
    public void caseADefMstructInst(ADefMstructInst node)
    {
        inADefMstructInst(node);
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        {
            Object temp[] = node.getMstructBody().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PMstructBody) temp[i]).apply(this);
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
        if(node.getMstruct() != null)
        {
            node.getMstruct().apply(this);
        }
        outADefMstructInst(node);
    }

    public void inAInstantiationMstructInst(AInstantiationMstructInst node)
    {
        defaultIn(node);
    }

    public void outAInstantiationMstructInst(AInstantiationMstructInst node)
    {
        defaultOut(node);
    }

    /**
     * Mirrors caseAInstantiationRelInst: the instantiations from last to first, then Mstruct.
     */
    public void caseAInstantiationMstructInst(AInstantiationMstructInst node)
    {
        inAInstantiationMstructInst(node);
        {
            Object temp[] = node.getInstantiation().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
        }
        if(node.getMstruct() != null)
        {
            node.getMstruct().apply(this);
        }
        outAInstantiationMstructInst(node);
    }

    public void inACommonMstructBody(ACommonMstructBody node)
    {
        defaultIn(node);
    }

    public void outACommonMstructBody(ACommonMstructBody node)
    {
        defaultOut(node);
    }

    public void caseACommonMstructBody(ACommonMstructBody node)
    {
        inACommonMstructBody(node);
        if(node.getCompPolBody() != null)
        {
            node.getCompPolBody().apply(this);
        }
        outACommonMstructBody(node);
    }

    public void inANestingMstructBody(ANestingMstructBody node)
    {
        defaultIn(node);
    }

    public void outANestingMstructBody(ANestingMstructBody node)
    {
        defaultOut(node);
    }

    public void caseANestingMstructBody(ANestingMstructBody node)
    {
        inANestingMstructBody(node);
        if(node.getMstructNestedElem() != null)
        {
            node.getMstructNestedElem().apply(this);
        }
        outANestingMstructBody(node);
    }

    public void inATypeMstructNestedElem(ATypeMstructNestedElem node)
    {
        defaultIn(node);
    }

    public void outATypeMstructNestedElem(ATypeMstructNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * The nested type elements come from the end of the list first, then Type, so Type is reached
     * last.
     */
    public void caseATypeMstructNestedElem(ATypeMstructNestedElem node)
    {
        inATypeMstructNestedElem(node);
        {
            Object temp[] = node.getMstructTypeNestedElem().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PMstructTypeNestedElem) temp[i]).apply(this);
            }
        }
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        outATypeMstructNestedElem(node);
    }

    public void inAInstMstructNestedElem(AInstMstructNestedElem node)
    {
        defaultIn(node);
    }

    public void outAInstMstructNestedElem(AInstMstructNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * The nested instance elements come from the end of the list first, then Inst.
     */
    public void caseAInstMstructNestedElem(AInstMstructNestedElem node)
    {
        inAInstMstructNestedElem(node);
        {
            Object temp[] = node.getMstructInstNestedElem().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PMstructInstNestedElem) temp[i]).apply(this);
            }
        }
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        outAInstMstructNestedElem(node);
    }

    public void inACommonMstructTypeNestedElem(ACommonMstructTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outACommonMstructTypeNestedElem(ACommonMstructTypeNestedElem node)
    {
        defaultOut(node);
    }

    public void caseACommonMstructTypeNestedElem(ACommonMstructTypeNestedElem node)
    {
        inACommonMstructTypeNestedElem(node);
        if(node.getCompTypeNestedElem() != null)
        {
            node.getCompTypeNestedElem().apply(this);
        }
        outACommonMstructTypeNestedElem(node);
    }

    public void inARoleMstructTypeNestedElem(ARoleMstructTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outARoleMstructTypeNestedElem(ARoleMstructTypeNestedElem node)
    {
        defaultOut(node);
    }

    public void caseARoleMstructTypeNestedElem(ARoleMstructTypeNestedElem node)
    {
        inARoleMstructTypeNestedElem(node);
        if(node.getRoleType() != null)
        {
            node.getRoleType().apply(this);
        }
        outARoleMstructTypeNestedElem(node);
    }

    public void inARelMstructTypeNestedElem(ARelMstructTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outARelMstructTypeNestedElem(ARelMstructTypeNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * A relation type nested in an mstruct type reaches caseARelType through apply, so its
     * children come in the same reversed order.
     */
    public void caseARelMstructTypeNestedElem(ARelMstructTypeNestedElem node)
    {
        inARelMstructTypeNestedElem(node);
        if(node.getRelType() != null)
        {
            node.getRelType().apply(this);
        }
        outARelMstructTypeNestedElem(node);
    }

    public void inAMstructMstructTypeNestedElem(AMstructMstructTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outAMstructMstructTypeNestedElem(AMstructMstructTypeNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Mstruct types can hold mstruct types, so the call depth here grows with the nesting depth of
     * the tree.
     */
    public void caseAMstructMstructTypeNestedElem(AMstructMstructTypeNestedElem node)
    {
        inAMstructMstructTypeNestedElem(node);
        if(node.getMstructType() != null)
        {
            node.getMstructType().apply(this);
        }
        outAMstructMstructTypeNestedElem(node);
    }

    public void inACommonMstructInstNestedElem(ACommonMstructInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outACommonMstructInstNestedElem(ACommonMstructInstNestedElem node)
    {
        defaultOut(node);
    }

    public void caseACommonMstructInstNestedElem(ACommonMstructInstNestedElem node)
    {
        inACommonMstructInstNestedElem(node);
        if(node.getCompInstNestedElem() != null)
        {
            node.getCompInstNestedElem().apply(this);
        }
        outACommonMstructInstNestedElem(node);
    }

    public void inARoleMstructInstNestedElem(ARoleMstructInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outARoleMstructInstNestedElem(ARoleMstructInstNestedElem node)
    {
        defaultOut(node);
    }

    public void caseARoleMstructInstNestedElem(ARoleMstructInstNestedElem node)
    {
        inARoleMstructInstNestedElem(node);
        if(node.getRoleInst() != null)
        {
            node.getRoleInst().apply(this);
        }
        outARoleMstructInstNestedElem(node);
    }

    public void inARelMstructInstNestedElem(ARelMstructInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outARelMstructInstNestedElem(ARelMstructInstNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * A relation instance nested in an mstruct instance is dispatched through apply to
     * caseADefRelInst or caseAInstantiationRelInst by its concrete type.
     */
    public void caseARelMstructInstNestedElem(ARelMstructInstNestedElem node)
    {
        inARelMstructInstNestedElem(node);
        if(node.getRelInst() != null)
        {
            node.getRelInst().apply(this);
        }
        outARelMstructInstNestedElem(node);
    }

    public void inAMstructMstructInstNestedElem(AMstructMstructInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outAMstructMstructInstNestedElem(AMstructMstructInstNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * Mstruct instances can hold mstruct instances, so the call depth here grows with the nesting
     * depth of the tree.
     */
    public void caseAMstructMstructInstNestedElem(AMstructMstructInstNestedElem node)
    {
        inAMstructMstructInstNestedElem(node);
        if(node.getMstructInst() != null)
        {
            node.getMstructInst().apply(this);
        }
        outAMstructMstructInstNestedElem(node);
    }

    public void inACompPolBody(ACompPolBody node)
    {
        defaultIn(node);
    }

    public void outACompPolBody(ACompPolBody node)
    {
        defaultOut(node);
    }

    /**
     * Only CommonElementSpec is visited as a child; when it is null, only the in and out hooks
     * run.
     */
    public void caseACompPolBody(ACompPolBody node)
    {
        inACompPolBody(node);
        if(node.getCommonElementSpec() != null)
        {
            node.getCommonElementSpec().apply(this);
        }
        outACompPolBody(node);
    }

    public void inATypeCompNestedElem(ATypeCompNestedElem node)
    {
        defaultIn(node);
    }

    public void outATypeCompNestedElem(ATypeCompNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * The composition type elements are visited from the end of the list before Type, so Type is
     * the last child reached.
     */
    public void caseATypeCompNestedElem(ATypeCompNestedElem node)
    {
        inATypeCompNestedElem(node);
        {
            Object temp[] = node.getCompTypeNestedElem().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PCompTypeNestedElem) temp[i]).apply(this);
            }
        }
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        outATypeCompNestedElem(node);
    }

    public void inAInstCompNestedElem(AInstCompNestedElem node)
    {
        defaultIn(node);
    }

    public void outAInstCompNestedElem(AInstCompNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * The composition instance elements are visited from the end of the list before Inst.
     */
    public void caseAInstCompNestedElem(AInstCompNestedElem node)
    {
        inAInstCompNestedElem(node);
        {
            Object temp[] = node.getCompInstNestedElem().toArray();
            for(int i = temp.length - 1; i >= 0; i--)
            {
                ((PCompInstNestedElem) temp[i]).apply(this);
            }
        }
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        outAInstCompNestedElem(node);
    }

    public void inACompTypeNestedElem(ACompTypeNestedElem node)
    {
        defaultIn(node);
    }

    public void outACompTypeNestedElem(ACompTypeNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * The auxiliary element is dispatched through apply to the case method for its concrete type.
     */
    public void caseACompTypeNestedElem(ACompTypeNestedElem node)
    {
        inACompTypeNestedElem(node);
        if(node.getCompTypeNestedElemAux() != null)
        {
            node.getCompTypeNestedElemAux().apply(this);
        }
        outACompTypeNestedElem(node);
    }

    /**
     * Default entry hook that only forwards to defaultIn, like every other in hook here.
     */
    public void inAGroupCompTypeNestedElemAux(AGroupCompTypeNestedElemAux node)
    {
        defaultIn(node);
    }

    public void outAGroupCompTypeNestedElemAux(AGroupCompTypeNestedElemAux node)
    {
        defaultOut(node);
    }

}
