/*
 * Holds one PCommonElementSpec child as a syntax tree node and keeps the child's parent link
 * pointing back here. Construction, cloning and replacement all attach through
 * setCommonElementSpec, while removeChild only clears the field.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ACompPolBody extends PCompPolBody
{
    private PCommonElementSpec _commonElementSpec_;

    public ACompPolBody()
    {
    }

    public ACompPolBody(
        PCommonElementSpec _commonElementSpec_)
    {
        setCommonElementSpec(_commonElementSpec_);
    }

    /**
     * Builds a fresh node through the constructor, so the setter's parent handling runs on
     * whatever cloneNode returns.
     */
    public Object clone()
    {
        return new ACompPolBody(
            (PCommonElementSpec) cloneNode(_commonElementSpec_) );
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACompPolBody(this);
    }

    public PCommonElementSpec getCommonElementSpec()
    {
        return _commonElementSpec_;
    }

    public void setCommonElementSpec(
        PCommonElementSpec node)
    {
        if(_commonElementSpec_ != null)
        {
            _commonElementSpec_.parent(null);
        }

        // Example: re-setting the child already held first clears its parent. It then finds no
        // parent, skips removeChild and links the child back to this node.
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _commonElementSpec_ = node;
    }

    public String toString()
    {
        return "" + toString(_commonElementSpec_);
    }

    void removeChild(Node child)
    {
        // Remove child
        if(_commonElementSpec_ == child)
        {
            _commonElementSpec_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_commonElementSpec_ == oldChild)
        {
            setCommonElementSpec((PCommonElementSpec) newChild);
            return;
        }


    }
}
