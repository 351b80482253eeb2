/*
 * Represents a concurrency expression as an activity child followed by a next-activity child. Both
 * slots are filled through setters that keep each child's parent link pointing to this node and
 * remove the child from any former parent. clone rebuilds the node through the same constructor
 * from what cloneNode returns for both children.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AConcurrencyExpression extends PConcurrencyExpression
{
    private PActivity _activity_;
    private PNextActivity _nextActivity_;

    public AConcurrencyExpression()
    {
    }

    public AConcurrencyExpression(
        PActivity _activity_,
        PNextActivity _nextActivity_)
    {
        setActivity(_activity_);
        setNextActivity(_nextActivity_);
    }

    /**
     * Each child goes through cloneNode separately, and the results pass to the two-argument
     * constructor, so the new node's setters attach them.
     */
    public Object clone()
    {
        return new AConcurrencyExpression(
            (PActivity) cloneNode(_activity_),
            (PNextActivity) cloneNode(_nextActivity_)
         );
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConcurrencyExpression(this);
    }

    public PActivity getActivity()
    {
        return _activity_;
    }

    public void setActivity(
        PActivity node)
    {
        if(_activity_ != null)
        {
            _activity_.parent(null);
        }

        // If node already belongs to another parent, that parent's removeChild drops it before
        // this node takes ownership.
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _activity_ = node;
    }

    public PNextActivity getNextActivity()
    {
        return _nextActivity_;
    }

    public void setNextActivity(
        PNextActivity node)
    {
        if(_nextActivity_ != null)
        {
            _nextActivity_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _nextActivity_ = node;
    }

    public String toString()
    {
        return "" + toString(_activity_) + toString(_nextActivity_);
    }

    void removeChild(Node child)
    {
        // Remove child
        if(_activity_ == child)
        {
            _activity_ = null;
            return;
        }

        if(_nextActivity_ == child)
        {
            _nextActivity_ = null;
            return;
        }

    }

    /**
     * A null newChild clears the matching slot through the setter, which also unlinks oldChild. An
     * oldChild held in neither slot leaves both slots as they were.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_activity_ == oldChild)
        {
            setActivity((PActivity) newChild);
            return;
        }

        if(_nextActivity_ == oldChild)
        {
            setNextActivity((PNextActivity) newChild );
            return;
        }

    }
}
