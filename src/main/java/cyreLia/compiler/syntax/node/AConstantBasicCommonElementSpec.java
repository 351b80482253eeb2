/*
 * Wraps one PConstantDef child as a basic common element spec node, linking the child's parent to
 * this node whenever it is attached through setConstantDef. The constructor, clone and
 * replaceChild all use that setter, while removeChild only clears the field.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AConstantBasicCommonElementSpec extends PBasicCommonElementSpec
{
    private PConstantDef _constantDef_;

    public AConstantBasicCommonElementSpec()
    {
    }

    public AConstantBasicCommonElementSpec(
        PConstantDef _constantDef_)
    {
        setConstantDef(_constantDef_);
    }

    public Object clone()
    {
        return new AConstantBasicCommonElementSpec(
            (PConstantDef) cloneNode(_constantDef_) );
    }

    /**
     * Dispatches to the Analysis case for this node type; any other Switch causes
     * ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConstantBasicCommonElementSpec(this);
    }

    public PConstantDef getConstantDef()
    {
        return _constantDef_;
    }

    public void setConstantDef(
        PConstantDef node)
    {
        if(_constantDef_ != null)
        {
            _constantDef_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _constantDef_ = node;
    }

    public String toString()
    {
        return "" + toString(_constantDef_);
    }

    void removeChild(Node child)
    {
        // Remove child
        if(_constantDef_ == child)
        {
            _constantDef_ = null;
            return;
        }

    }

    /**
     * With a null newChild, the setter empties the slot after clearing oldChild's parent.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_constantDef_ == oldChild)
        {
            setConstantDef((PConstantDef) newChild);
            return;
        }


    }
}
