/*
 * Wraps one mstruct type node as a type definition, so a full mstruct type can stand where a type
 * definition is expected. Its single child slot is kept parent-linked by the setter, and
 * removeChild and replaceChild let other code detach or swap that child.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AMstructTypeDefinition extends PTypeDefinition
{
    private PMstructType _mstructType_;

    public AMstructTypeDefinition()
    {
        // Constructor
    }

    public AMstructTypeDefinition(
        @SuppressWarnings("hiding") PMstructType _mstructType_)
    {
        // Constructor
        setMstructType(_mstructType_);

    }

    @Override
    public Object clone()
    {
        // Built through the constructor, so the new node becomes the parent of the cloned child.
        return new AMstructTypeDefinition(
            (PMstructType) cloneNode(this._mstructType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMstructTypeDefinition(this);
    }

    public PMstructType getMstructType()
    {
        return this._mstructType_;
    }

    public void setMstructType(PMstructType node)
    {
        // Unlinks the previous child, then moves the new one here from any earlier parent.
        if(this._mstructType_ != null)
        {
            this._mstructType_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._mstructType_ = node;
    }

    public String toString()
    {
        return ""
            + toString(this._mstructType_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._mstructType_ == child)
        {
            // Drops only the reference; the parent link is reset by the caller.
            this._mstructType_ = null;
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._mstructType_ == oldChild)
        {
            // Replacing with null empties the slot through the setter.
            setMstructType((PMstructType) newChild);
            return;
        }

    }
}
