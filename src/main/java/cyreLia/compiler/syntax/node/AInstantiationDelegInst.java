/*
 * Syntax-tree node that wraps exactly one PDelegInstantiation child as a PDelegInst variant.
 * setDelegInstantiation moves the child here, removeChild and replaceChild act on that single
 * slot, and apply dispatches to caseAInstantiationDelegInst.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstantiationDelegInst
        extends PDelegInst
{
    private PDelegInstantiation _delegInstantiation_;

    public AInstantiationDelegInst()
    {
    }

    public AInstantiationDelegInst(
        PDelegInstantiation _delegInstantiation_)
    {
        setDelegInstantiation(_delegInstantiation_);

    }

    public Object clone()
    {
        return new AInstantiationDelegInst(
            (PDelegInstantiation) cloneNode(_delegInstantiation_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInstantiationDelegInst(this);
    }

    public PDelegInstantiation getDelegInstantiation()
    {
        return _delegInstantiation_;
    }

    /**
     * Clears the old child's parent link, pulls the new child out of any former parent and adopts
     * it; null empties the slot.
     */
    public void setDelegInstantiation(PDelegInstantiation node)
    {
        if(_delegInstantiation_ != null)
        {
            _delegInstantiation_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _delegInstantiation_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_delegInstantiation_);
    }

    /**
     * Clears the slot only when it holds this exact child, and does not reset the child's parent
     * link.
     */
    void removeChild(Node child)
    {
        // Remove child
        if(_delegInstantiation_ == child)
        {
            _delegInstantiation_ = null;
            return;
        }
    }

    /**
     * Goes through the setter, so a null newChild just empties the slot.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_delegInstantiation_ == oldChild)
        {
            setDelegInstantiation((PDelegInstantiation) newChild);
            return;
        }
    }

}
