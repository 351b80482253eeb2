/*
 * Wraps one PCompTypeNestedElemAux child as a syntax tree node, routing every attach through
 * setCompTypeNestedElemAux so that each child attached is given this node as its parent.
 * removeChild clears the field without touching the child.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ACompTypeNestedElem extends PCompTypeNestedElem
{
    private PCompTypeNestedElemAux _compTypeNestedElemAux_;

    public ACompTypeNestedElem()
    {
    }

    public ACompTypeNestedElem(
        PCompTypeNestedElemAux _compTypeNestedElemAux_)
    {
        setCompTypeNestedElemAux(_compTypeNestedElemAux_);
    }

    public Object clone()
    {
        return new ACompTypeNestedElem(
            (PCompTypeNestedElemAux) cloneNode(_compTypeNestedElemAux_) );
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACompTypeNestedElem(this);
    }

    public PCompTypeNestedElemAux getCompTypeNestedElemAux()
    {
        return _compTypeNestedElemAux_;
    }

    public void setCompTypeNestedElemAux(
        PCompTypeNestedElemAux node)
    {
        // The outgoing child is unlinked before the new one is checked, so replacing a child
        // leaves the old one with no parent.
        if(_compTypeNestedElemAux_ != null)
        {
            _compTypeNestedElemAux_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _compTypeNestedElemAux_ = node;
    }

    public String toString()
    {
        return "" + toString(_compTypeNestedElemAux_);
    }

    void removeChild(Node child)
    {
        // Remove child
        if(_compTypeNestedElemAux_ == child)
        {
            _compTypeNestedElemAux_ = null;
            return;
        }

    }

    /**
     * Matching is by reference; if oldChild is not the held child, the call does nothing.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_compTypeNestedElemAux_ == oldChild)
        {
            setCompTypeNestedElemAux((PCompTypeNestedElemAux) newChild);
            return;
        }


    }
}
