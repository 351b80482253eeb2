package cyreLia.compiler.syntax.analysis;

import cyreLia.compiler.syntax.node.AAssignMetaExpression;
import cyreLia.compiler.syntax.node.ACommonMstructBody;
import cyreLia.compiler.syntax.node.ACommonMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ACommonMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ACompInstNestedElem;
import cyreLia.compiler.syntax.node.ACompPolBody;
import cyreLia.compiler.syntax.node.ACompTypeNestedElem;
import cyreLia.compiler.syntax.node.AConcurrencyMetaType;
import cyreLia.compiler.syntax.node.ADefConcMetaInst;
import cyreLia.compiler.syntax.node.ADefMetaInst;
import cyreLia.compiler.syntax.node.AGroupCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.AGroupCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.AInstCompNestedElem;
import cyreLia.compiler.syntax.node.AInstMstructNestedElem;
import cyreLia.compiler.syntax.node.AInstantiationMetaInst;
import cyreLia.compiler.syntax.node.AInstantiationMstructInst;
import cyreLia.compiler.syntax.node.AMetaBody;
import cyreLia.compiler.syntax.node.AMetaCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.AMetaCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.AMetaExpression;
import cyreLia.compiler.syntax.node.AMetaType;
import cyreLia.compiler.syntax.node.AMstructMstructInstNestedElem;
import cyreLia.compiler.syntax.node.AMstructMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ANestingMstructBody;
import cyreLia.compiler.syntax.node.ANextMetaExpression;
import cyreLia.compiler.syntax.node.APolicyCompInstNestedElemAux;
import cyreLia.compiler.syntax.node.APolicyCompTypeNestedElemAux;
import cyreLia.compiler.syntax.node.ARelMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ARelMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ARoleMstructInstNestedElem;
import cyreLia.compiler.syntax.node.ARoleMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.ATypeCompNestedElem;
import cyreLia.compiler.syntax.node.ATypeMstructNestedElem;
import cyreLia.compiler.syntax.node.PCompInstNestedElem;
import cyreLia.compiler.syntax.node.PCompTypeNestedElem;
import cyreLia.compiler.syntax.node.PInstantiation;
import cyreLia.compiler.syntax.node.PMstructInstNestedElem;
import cyreLia.compiler.syntax.node.PMstructTypeNestedElem;
import cyreLia.compiler.syntax.node.PNextMetaExpression;

/**
 * Walks the syntax tree depth first, calling the in and out hooks around
 * the visit of each node's children.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{

    /**
     * Runs before any child of the node is visited. Overriding it affects only this node kind,
     * while defaultIn is shared by every in hook that is not overridden.
     */
    public void inAInstantiationMstructInst(AInstantiationMstructInst node)
    {
        defaultIn(node);
    }

    /**
     * Runs after all children have been visited, so an override can use whatever those children's
     * hooks produced.
     */
    public void outAInstantiationMstructInst(AInstantiationMstructInst node)
    {
        defaultOut(node);
    }

    /**
     * Order is fixed: the in hook first, then the Mstruct child if present, then each
     * instantiation in list order, then the out hook. With an empty list nothing runs between
     * Mstruct and the out hook, but both hooks still fire.
     */
    public void caseAInstantiationMstructInst(AInstantiationMstructInst node)
    {
        inAInstantiationMstructInst(node);
        if(node.getMstruct() != null)
        {
            node.getMstruct().apply(this);
        }
        {
            // The list is turned into an array once, before any element is visited, and the loop
            // runs over that array. Every element must be a PInstantiation or the cast throws
            // ClassCastException, and a null element throws NullPointerException on apply.
            Object temp[] = node.getInstantiation().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PInstantiation) temp[i]).apply(this);
            }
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

    /**
     * Delegates to the single CompPolBody child. When it is null only the two hooks run.
     */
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

    /**
     * A single nested element. When it is null only the in and out hooks run.
     */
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
     * The Type child is visited before any nested element, so hooks on the nested elements run
     * after the type node's whole subtree is done.
     */
    public void caseATypeMstructNestedElem(ATypeMstructNestedElem node)
    {
        inATypeMstructNestedElem(node);
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        {
            // The nested elements are visited in list order from an array taken before the loop.
            // Each must be a PMstructTypeNestedElem, or the cast throws.
            Object temp[] = node.getMstructTypeNestedElem().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PMstructTypeNestedElem) temp[i]).apply(this);
            }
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
     * The Inst child is visited before the nested instance elements, in the same way as
     * caseATypeMstructNestedElem.
     */
    public void caseAInstMstructNestedElem(AInstMstructNestedElem node)
    {
        inAInstMstructNestedElem(node);
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        {
            // Each element must be a PMstructInstNestedElem, or the cast throws
            // ClassCastException. An empty list visits nothing.
            Object temp[] = node.getMstructInstNestedElem().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PMstructInstNestedElem) temp[i]).apply(this);
            }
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

    /**
     * Passes straight through to the shared CompTypeNestedElem child, so analyses that handle that
     * node run here too.
     */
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

    /**
     * Passes straight through to the shared CompInstNestedElem child.
     */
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
     * When CommonElementSpec is null the node is entered and left with no child visited.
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
     * The Type child first, then the nested elements in list order, all between this node's in and
     * out hooks.
     */
    public void caseATypeCompNestedElem(ATypeCompNestedElem node)
    {
        inATypeCompNestedElem(node);
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        {
            // Array taken once before the loop. A non-PCompTypeNestedElem element makes the cast
            // throw.
            Object temp[] = node.getCompTypeNestedElem().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PCompTypeNestedElem) temp[i]).apply(this);
            }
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
     * The Inst child first, then the nested instance elements in list order.
     */
    public void caseAInstCompNestedElem(AInstCompNestedElem node)
    {
        inAInstCompNestedElem(node);
        if(node.getInst() != null)
        {
            node.getInst().apply(this);
        }
        {
            // Array taken once before the loop. A non-PCompInstNestedElem element makes the cast
            // throw.
            Object temp[] = node.getCompInstNestedElem().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PCompInstNestedElem) temp[i]).apply(this);
            }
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
     * The Aux child decides which of the group, policy or meta cases runs.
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

    public void inAGroupCompTypeNestedElemAux(AGroupCompTypeNestedElemAux node)
    {
        defaultIn(node);
    }

    public void outAGroupCompTypeNestedElemAux(AGroupCompTypeNestedElemAux node)
    {
        defaultOut(node);
    }

    public void caseAGroupCompTypeNestedElemAux(AGroupCompTypeNestedElemAux node)
    {
        inAGroupCompTypeNestedElemAux(node);
        if(node.getGroupType() != null)
        {
            node.getGroupType().apply(this);
        }
        outAGroupCompTypeNestedElemAux(node);
    }

    public void inAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node)
    {
        defaultIn(node);
    }

    public void outAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node)
    {
        defaultOut(node);
    }

    public void caseAPolicyCompTypeNestedElemAux(APolicyCompTypeNestedElemAux node)
    {
        inAPolicyCompTypeNestedElemAux(node);
        if(node.getPolicyType() != null)
        {
            node.getPolicyType().apply(this);
        }
        outAPolicyCompTypeNestedElemAux(node);
    }

    public void inAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node)
    {
        defaultIn(node);
    }

    public void outAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node)
    {
        defaultOut(node);
    }

    /**
     * Reaches caseAMetaType or caseAConcurrencyMetaType through the MetaType child, whichever that
     * child is.
     */
    public void caseAMetaCompTypeNestedElemAux(AMetaCompTypeNestedElemAux node)
    {
        inAMetaCompTypeNestedElemAux(node);
        if(node.getMetaType() != null)
        {
            node.getMetaType().apply(this);
        }
        outAMetaCompTypeNestedElemAux(node);
    }

    public void inACompInstNestedElem(ACompInstNestedElem node)
    {
        defaultIn(node);
    }

    public void outACompInstNestedElem(ACompInstNestedElem node)
    {
        defaultOut(node);
    }

    /**
     * The Aux child decides which of the group, policy or meta instance cases runs.
     */
    public void caseACompInstNestedElem(ACompInstNestedElem node)
    {
        inACompInstNestedElem(node);
        if(node.getCompInstNestedElemAux() != null)
        {
            node.getCompInstNestedElemAux().apply(this);
        }
        outACompInstNestedElem(node);
    }

    public void inAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node)
    {
        defaultIn(node);
    }

    public void outAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node)
    {
        defaultOut(node);
    }

    public void caseAGroupCompInstNestedElemAux(AGroupCompInstNestedElemAux node)
    {
        inAGroupCompInstNestedElemAux(node);
        if(node.getGroupInst() != null)
        {
            node.getGroupInst().apply(this);
        }
        outAGroupCompInstNestedElemAux(node);
    }

    public void inAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node)
    {
        defaultIn(node);
    }

    public void outAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node)
    {
        defaultOut(node);
    }

    public void caseAPolicyCompInstNestedElemAux(APolicyCompInstNestedElemAux node)
    {
        inAPolicyCompInstNestedElemAux(node);
        if(node.getPolicyInst() != null)
        {
            node.getPolicyInst().apply(this);
        }
        outAPolicyCompInstNestedElemAux(node);
    }

    public void inAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node)
    {
        defaultIn(node);
    }

    public void outAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node)
    {
        defaultOut(node);
    }

    /**
     * Reaches the meta instance cases through the MetaInst child.
     */
    public void caseAMetaCompInstNestedElemAux(AMetaCompInstNestedElemAux node)
    {
        inAMetaCompInstNestedElemAux(node);
        if(node.getMetaInst() != null)
        {
            node.getMetaInst().apply(this);
        }
        outAMetaCompInstNestedElemAux(node);
    }

    public void inAMetaType(AMetaType node)
    {
        defaultIn(node);
    }

    public void outAMetaType(AMetaType node)
    {
        defaultOut(node);
    }

    /**
     * Children are visited in field order, tokens included, so the LBra and RBra hooks fire on
     * either side of MetaBody. A null child is skipped silently: neither its case nor its hooks
     * run, and the walk goes on to the next field.
     */
    public void caseAMetaType(AMetaType node)
    {
        inAMetaType(node);
        if(node.getMeta() != null)
        {
            node.getMeta().apply(this);
        }
        if(node.getFormalCallDecl() != null)
        {
            node.getFormalCallDecl().apply(this);
        }
        if(node.getRaises() != null)
        {
            node.getRaises().apply(this);
        }
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getMetaBody() != null)
        {
            node.getMetaBody().apply(this);
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outAMetaType(node);
    }

    public void inAConcurrencyMetaType(AConcurrencyMetaType node)
    {
        defaultIn(node);
    }

    public void outAConcurrencyMetaType(AConcurrencyMetaType node)
    {
        defaultOut(node);
    }

    /**
     * Same walk as caseAMetaType, but there is no Raises or ActionCall to visit, and MetaBodyConc
     * takes the place of MetaBody between the braces.
     */
    public void caseAConcurrencyMetaType(AConcurrencyMetaType node)
    {
        inAConcurrencyMetaType(node);
        if(node.getMeta() != null)
        {
            node.getMeta().apply(this);
        }
        if(node.getFormalCallDecl() != null)
        {
            node.getFormalCallDecl().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getMetaBodyConc() != null)
        {
            node.getMetaBodyConc().apply(this);
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outAConcurrencyMetaType(node);
    }

    public void inAMetaBody(AMetaBody node)
    {
        defaultIn(node);
    }

    public void outAMetaBody(AMetaBody node)
    {
        defaultOut(node);
    }

    /**
     * Visits the first expression, then every NextMetaExpression entry in list order, then the
     * trailing Semicolon. If all parts are present in a body written a; b; c; then a is the
     * MetaExpression, "; b" and "; c" are two list entries, and the last ";" is visited last.
     */
    public void caseAMetaBody(AMetaBody node)
    {
        inAMetaBody(node);
        if(node.getMetaExpression() != null)
        {
            node.getMetaExpression().apply(this);
        }
        {
            Object temp[] = node.getNextMetaExpression().toArray();
            for(int i = 0; i < temp.length; i++)
            {
                ((PNextMetaExpression) temp[i]).apply(this);
            }
        }
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        outAMetaBody(node);
    }

    public void inAMetaExpression(AMetaExpression node)
    {
        defaultIn(node);
    }

    public void outAMetaExpression(AMetaExpression node)
    {
        defaultOut(node);
    }

    /**
     * Wraps one Expression. When it is null only the hooks run.
     */
    public void caseAMetaExpression(AMetaExpression node)
    {
        inAMetaExpression(node);
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        outAMetaExpression(node);
    }

    public void inAAssignMetaExpression(AAssignMetaExpression node)
    {
        defaultIn(node);
    }

    public void outAAssignMetaExpression(AAssignMetaExpression node)
    {
        defaultOut(node);
    }

    /**
     * Visits LBrk, Ident, RBrk, Equals and then Expression. An analysis that records the bracketed
     * identifier in its in or out hooks has it before the assigned expression is visited.
     */
    public void caseAAssignMetaExpression(AAssignMetaExpression node)
    {
        inAAssignMetaExpression(node);
        if(node.getLBrk() != null)
        {
            node.getLBrk().apply(this);
        }
        if(node.getIdent() != null)
        {
            node.getIdent().apply(this);
        }
        if(node.getRBrk() != null)
        {
            node.getRBrk().apply(this);
        }
        if(node.getEquals() != null)
        {
            node.getEquals().apply(this);
        }
        if(node.getExpression() != null)
        {
            node.getExpression().apply(this);
        }
        outAAssignMetaExpression(node);
    }

    public void inANextMetaExpression(ANextMetaExpression node)
    {
        defaultIn(node);
    }

    public void outANextMetaExpression(ANextMetaExpression node)
    {
        defaultOut(node);
    }

    /**
     * The Semicolon is visited before the expression it introduces, so token hooks and expression
     * hooks alternate in source order: separator, then expression.
     */
    public void caseANextMetaExpression(ANextMetaExpression node)
    {
        inANextMetaExpression(node);
        if(node.getSemicolon() != null)
        {
            node.getSemicolon().apply(this);
        }
        if(node.getMetaExpression() != null)
        {
            node.getMetaExpression().apply(this);
        }
        outANextMetaExpression(node);
    }

    public void inADefMetaInst(ADefMetaInst node)
    {
        defaultIn(node);
    }

    public void outADefMetaInst(ADefMetaInst node)
    {
        defaultOut(node);
    }

    /**
     * Mirrors caseAMetaType, but IdentOrPath stands where FormalCallDecl does there. An analysis
     * that keys on the name therefore sees it before Raises, ActionCall and the body.
     */
    public void caseADefMetaInst(ADefMetaInst node)
    {
        inADefMetaInst(node);
        if(node.getMeta() != null)
        {
            node.getMeta().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getRaises() != null)
        {
            node.getRaises().apply(this);
        }
        if(node.getActionCall() != null)
        {
            node.getActionCall().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getMetaBody() != null)
        {
            node.getMetaBody().apply(this);
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outADefMetaInst(node);
    }

    public void inADefConcMetaInst(ADefConcMetaInst node)
    {
        defaultIn(node);
    }

    public void outADefConcMetaInst(ADefConcMetaInst node)
    {
        defaultOut(node);
    }

    /**
     * The concurrency form of caseADefMetaInst: IdentOrPath, then the braces around MetaBodyConc.
     * Raises and ActionCall are not visited.
     */
    public void caseADefConcMetaInst(ADefConcMetaInst node)
    {
        inADefConcMetaInst(node);
        if(node.getMeta() != null)
        {
            node.getMeta().apply(this);
        }
        if(node.getIdentOrPath() != null)
        {
            node.getIdentOrPath().apply(this);
        }
        if(node.getLBra() != null)
        {
            node.getLBra().apply(this);
        }
        if(node.getMetaBodyConc() != null)
        {
            node.getMetaBodyConc().apply(this);
        }
        if(node.getRBra() != null)
        {
            node.getRBra().apply(this);
        }
        outADefConcMetaInst(node);
    }

    public void inAInstantiationMetaInst(AInstantiationMetaInst node)
    {
        defaultIn(node);
    }

    public void outAInstantiationMetaInst(AInstantiationMetaInst node)
    {
        defaultOut(node);
    }

}
