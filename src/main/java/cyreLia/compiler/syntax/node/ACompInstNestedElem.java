/*
 * Wraps a single PCompInstNestedElemAux child as a syntax tree node and keeps that child's parent
 * link pointing back to this node. The setter is the one path that attaches a child: the
 * constructor, clone and replaceChild all go through it, while removeChild only clears the field.
 * apply hands the node to an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ACompInstNestedElem extends PCompInstNestedElem
{
    private PCompInstNestedElemAux _compInstNestedElemAux_;

    public ACompInstNestedElem()
    {
    }

    public ACompInstNestedElem(
        PCompInstNestedElemAux _compInstNestedElemAux_)
    {
        setCompInstNestedElemAux(_compInstNestedElemAux_);
    }

    public Object clone()
    {
        return new ACompInstNestedElem(
            (PCompInstNestedElemAux) cloneNode(_compInstNestedElemAux_) );
    }

    /**
     * The Switch must be an Analysis, otherwise the cast throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACompInstNestedElem(this);
    }

    public PCompInstNestedElemAux getCompInstNestedElemAux()
    {
        return _compInstNestedElemAux_;
    }

    public void setCompInstNestedElemAux(
        PCompInstNestedElemAux node)
    {
        if(_compInstNestedElemAux_ != null)
        {
            _compInstNestedElemAux_.parent(null);
        }

        // Passing null just empties the slot after the old child is detached. A non-null node is
        // first taken from any former parent, so it is not held under two parents.
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _compInstNestedElemAux_ = node;
    }

    public String toString()
    {
        return "" + toString(_compInstNestedElemAux_);
    }

    void removeChild(Node child)
    {
        // Remove child
        if(_compInstNestedElemAux_ == child)
        {
            _compInstNestedElemAux_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_compInstNestedElemAux_ == oldChild)
        {
            setCompInstNestedElemAux((PCompInstNestedElemAux) newChild);
            return;
        }


    }
}
