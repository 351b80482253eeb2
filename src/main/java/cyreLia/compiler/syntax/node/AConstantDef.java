/*
 * Wraps one PConstantDefAux child as a syntax tree node. setConstantDefAux is the single path that
 * links the child to this node as its parent, and the constructor, clone and replaceChild all go
 * through it.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AConstantDef extends PConstantDef
{
    private PConstantDefAux _constantDefAux_;

    public AConstantDef()
    {
    }

    public AConstantDef(PConstantDefAux _constantDefAux_)
    {
        setConstantDefAux(_constantDefAux_);
    }

    public Object clone()
    {
        return new AConstantDef( (PConstantDefAux) cloneNode(_constantDefAux_) );
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConstantDef(this);
    }

    public PConstantDefAux getConstantDefAux()
    {
        return _constantDefAux_;
    }

    public void setConstantDefAux(
        PConstantDefAux node)
    {
        // Clearing the old child's parent first means a child swapped out here no longer points
        // back to this node.
        if(_constantDefAux_ != null)
        {
            _constantDefAux_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _constantDefAux_ = node;
    }

    public String toString()
    {
        return "" + toString(_constantDefAux_);
    }

    /**
     * Only the field is cleared; this method does not change the child's own parent link.
     */
    void removeChild(Node child)
    {
        // Remove child
        if(_constantDefAux_ == child)
        {
            _constantDefAux_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_constantDefAux_ == oldChild)
        {
            setConstantDefAux((PConstantDefAux) newChild);
            return;
        }


    }
}
