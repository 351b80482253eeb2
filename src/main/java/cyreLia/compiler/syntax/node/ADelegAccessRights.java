/*
 * Wraps a single PNegPolActions child as a PDelegAccessRights syntax node, keeping that child's
 * parent link pointed here.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADelegAccessRights extends PDelegAccessRights
{
    private PNegPolActions _negPolActions_;

    public ADelegAccessRights()
    {
    }

    public ADelegAccessRights(
        @SuppressWarnings("hiding") PNegPolActions _negPolActions_)
    {
        setNegPolActions(_negPolActions_);

    }


    public Object clone()
    {
        return new ADelegAccessRights(
            (PNegPolActions) cloneNode(this._negPolActions_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADelegAccessRights(this);
    }

    public PNegPolActions getNegPolActions()
    {
        return this._negPolActions_;
    }

    /**
     * Releases the current child, takes the new node from any old parent, then links it; null
     * leaves the node with no child.
     */
    public void setNegPolActions(PNegPolActions node)
    {
        if(this._negPolActions_ != null)
        {
            this._negPolActions_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._negPolActions_ = node;
    }

    public String toString()
    {
        return ""
            + toString(this._negPolActions_);
    }

    /**
     * Clears the slot only when child is the same object as the one held.
     */
    void removeChild(Node child)
    {
        if(this._negPolActions_ == child)
        {
            this._negPolActions_ = null;
            return;
        }
    }

    /**
     * Replaces through the setter, so a newChild that is not a PNegPolActions throws
     * ClassCastException.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._negPolActions_ == oldChild)
        {
            setNegPolActions((PNegPolActions) newChild);
            return;
        }
    }
}
