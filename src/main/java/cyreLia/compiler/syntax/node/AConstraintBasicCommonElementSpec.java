/*
 * Represents a constraint spec as a constraint token followed by an ordered list of constraint
 * definitions. The list is created with a Cast that takes a node out of any other parent and links
 * it to this spec. The list constructor and setConstraintDef fill the list with clear then addAll.
 * A second constructor flattens a right-nested X1/X2 chain into that list. The token slot uses the
 * same detach-then-link setter as single-child nodes, and removeChild and replaceChild search the
 * token first and then the list.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AConstraintBasicCommonElementSpec extends PBasicCommonElementSpec
{
    private TConstraint _constraint_;
    private final LinkedList _constraintDef_ = new TypedLinkedList(new Cast()
    {
        // A non-PConstraintDef throws ClassCastException. A node already owned by this spec passes
        // through unchanged, while one owned elsewhere is removed from that parent and relinked
        // here.
        public Object cast(Object o)
        {
            PConstraintDef node = (PConstraintDef) o;
            if((node.parent() != null) &&
                (node.parent() != AConstraintBasicCommonElementSpec.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != AConstraintBasicCommonElementSpec.this))
            {
                node.parent(AConstraintBasicCommonElementSpec.this);
            }
            return node;
        }
    });

    public AConstraintBasicCommonElementSpec()
    {
    }

    public AConstraintBasicCommonElementSpec(
        TConstraint _constraint_,
        List _constraintDef_)
    {
        setConstraint(_constraint_);
        this._constraintDef_.clear();
        this._constraintDef_.addAll(_constraintDef_);
    }

    public AConstraintBasicCommonElementSpec(
        TConstraint _constraint_,
        XPConstraintDef _xPConstraintDef_)
    {
        setConstraint(_constraint_);
        // A null chain leaves the list empty. Example: X1(a, X1(b, X2(c))) adds a, then b before
        // it, then c before that, giving [c, b, a]. A terminator that is not X2 throws
        // ClassCastException.
        if(_xPConstraintDef_ != null)
        {
            // Unfold the right-nested X1/X2 chain, prepending each element
            while(_xPConstraintDef_ instanceof X1PConstraintDef)
            {
                _constraintDef_.addFirst(
                    ((X1PConstraintDef) _xPConstraintDef_).
                        getPConstraintDef() );
                _xPConstraintDef_ = ((X1PConstraintDef) _xPConstraintDef_).
                    getXPConstraintDef();
            }
            _constraintDef_.addFirst(
                ((X2PConstraintDef) _xPConstraintDef_).
                    getPConstraintDef() );
        }
    }

    public Object clone()
    {
        return new AConstraintBasicCommonElementSpec(
            (TConstraint) cloneNode(_constraint_),
            cloneList(_constraintDef_) );
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConstraintBasicCommonElementSpec(this);
    }

    public TConstraint getConstraint()
    {
        return _constraint_;
    }

    public void setConstraint(
        TConstraint node)
    {
        if(_constraint_ != null)
        {
            _constraint_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _constraint_ = node;
    }

    /**
     * Returns the field itself, so edits made through it change this node's children directly.
     */
    public LinkedList getConstraintDef()
    {
        return _constraintDef_;
    }

    public void setConstraintDef(List list)
    {
        _constraintDef_.clear();
        _constraintDef_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(_constraint_)
            + toString(_constraintDef_);
    }

    void removeChild(Node child)
    {
        // Remove child
        if(_constraint_ == child)
        {
            _constraint_ = null;
            return;
        }

        if(_constraintDef_.remove(child))
        {
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_constraint_ == oldChild)
        {
            setConstraint((TConstraint) newChild);
            return;
        }

        // Matching is by reference, and only the first occurrence is handled. A non-null newChild
        // takes the entry's position, while a null one removes the entry and shortens the list;
        // either way, oldChild's parent is cleared.
        for(ListIterator i = _constraintDef_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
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

}
