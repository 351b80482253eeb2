/*
 * Represents a multiplicative expression as a tree node: a leading unary expression followed by a
 * list of further parts, each a next-mult-expression node. The list arrives either flat or as a
 * nested X1/X2 chain, which the second constructor unrolls into source order. Setters and the cast
 * helper set each child's parent to this node. removeChild and replaceChild let other code detach
 * or swap children, including single items of the list.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AMultExpression extends PMultExpression
{
    private PUnaryExpression _unaryExpression_;
    /**
     * May be empty, which leaves just the unary expression.
     */
    private final LinkedList _nextMultExpression_ = new TypedLinkedList(new NextMultExpression_Cast());

    public AMultExpression()
    {
        // Constructor
    }

    public AMultExpression(
        @SuppressWarnings("hiding") PUnaryExpression _unaryExpression_,
        @SuppressWarnings("hiding") List<?> _nextMultExpression_)
    {
        // Constructor
        setUnaryExpression(_unaryExpression_);

        this._nextMultExpression_.clear();
        this._nextMultExpression_.addAll(_nextMultExpression_);

    }

    public AMultExpression(
            @SuppressWarnings("hiding") PUnaryExpression _unaryExpression_,
            XPNextMultExpression _nextMultExpression_)
    {
        // Constructor
        setUnaryExpression(_unaryExpression_);

        // A null chain leaves the list empty.
        if(_nextMultExpression_ != null)
        {
            XPNextMultExpression temp = _nextMultExpression_;

            // Items are prepended while the chain is walked from the outside in, so X1(z, X2(y))
            // gives [y, z]. The chain must end in an X2 link or the cast below fails.
            while(temp instanceof X1PNextMultExpression)
            {
                this._nextMultExpression_.addFirst(((X1PNextMultExpression)temp).getPNextMultExpression());
                temp = ((X1PNextMultExpression)temp).getXPNextMultExpression();
            }

            this._nextMultExpression_.addFirst(((X2PNextMultExpression)temp).getPNextMultExpression());
        }

    }


    @Override
    public Object clone()
    {
        // Built through the list constructor, so the copy becomes the parent of every cloned
        // child.
        return new AMultExpression(
            (PUnaryExpression) cloneNode(this._unaryExpression_),
            cloneList(this._nextMultExpression_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMultExpression(this);
    }

    public PUnaryExpression getUnaryExpression()
    {
        return this._unaryExpression_;
    }

    /**
     * Unlinks the previous operand, then moves the new one here from any earlier parent; null
     * empties the slot.
     */
    public void setUnaryExpression(PUnaryExpression node)
    {
        if(this._unaryExpression_ != null)
        {
            this._unaryExpression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._unaryExpression_ = node;
    }

    /**
     * Returns the live list; changes through it change this node.
     */
    public LinkedList getNextMultExpression()
    {
        return this._nextMultExpression_;
    }

    public void setNextMultExpression(List<?> list)
    {
        this._nextMultExpression_.clear();
        this._nextMultExpression_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(this._unaryExpression_)
            + toString(this._nextMultExpression_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._unaryExpression_ == child)
        {
            this._unaryExpression_ = null;
            return;
        }

        // Nothing happens when the child is in neither slot.
        if(this._nextMultExpression_.remove(child))
        {
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._unaryExpression_ == oldChild)
        {
            setUnaryExpression((PUnaryExpression) newChild);
            return;
        }

        for(ListIterator i = this._nextMultExpression_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                // A null newChild deletes the list item rather than leaving null in its place; in
                // both branches the old item loses its parent.
                if(newChild != null)
                {
                    i.set(newChild);
                    oldChild.parent(null);
                    return;
                }

                i.remove();
                oldChild.parent(null);
                return;
            }
        }

    }

    private class NextMultExpression_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PNextMultExpression node = (PNextMultExpression) o;

            // Detaches the item from another owner, but an item already owned here is left in
            // place.
            if((node.parent() != null) && (node.parent() != AMultExpression.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) || (node.parent() != AMultExpression.this))
            {
                node.parent(AMultExpression.this);
            }

            return node;
        }
    }
}
