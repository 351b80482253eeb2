/*
 * Holds a sequence of auth actions as one leading action plus a list of tail nodes, each tail
 * being a comma and a further action. Constructors, setters and the list's Cast move each incoming
 * child out of any earlier parent and link it here. removeChild and replaceChild serve other nodes
 * taking children away, clone deep-copies through the list-taking constructor, and apply
 * dispatches to an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANegPolActions extends PNegPolActions
{
    private PAuthAction _authAction_;
    /**
     * Tail entries in source order, cast to PNegPolActionTail and re-parented by
     * NegPolActionTail_Cast.
     */
    private final LinkedList _negPolActionTail_ = new TypedLinkedList(new NegPolActionTail_Cast());

    public ANegPolActions()
    {
        // Constructor
    }

    public ANegPolActions(
        @SuppressWarnings("hiding") PAuthAction _authAction_,
        @SuppressWarnings("hiding") List<?> _negPolActionTail_)
    {
        // Constructor
        setAuthAction(_authAction_);

        this._negPolActionTail_.clear();
        this._negPolActionTail_.addAll(_negPolActionTail_);

    }

    /**
     * Flattens the parser's right-nested chain: each X1PNegPolActionTail link carries one tail
     * plus the rest of the chain, and an X2PNegPolActionTail carries the last.
     */
    public ANegPolActions(
        PAuthAction _authAction_,
        XPNegPolActionTail _list_)
    {
        // Constructor
        setAuthAction(_authAction_);
        // A null chain means a single action with no tails; the list stays empty.
        if(_list_ == null)
        {
            return;
        }


        PNegPolActionTail _negPolActionTail_;

        // Prepending reverses the walk. For X1(c, X1(b, X2(a))) the tails become [c], then [b, c],
        // and then [a, b, c] after the X2 step.
        while(_list_ instanceof X1PNegPolActionTail)
        {
            _negPolActionTail_ = ((X1PNegPolActionTail) _list_).getPNegPolActionTail();
            _list_ = ((X1PNegPolActionTail) _list_).getXPNegPolActionTail();
            this._negPolActionTail_.addFirst(_negPolActionTail_);
        }

        // The walk must end on an X2PNegPolActionTail, or this cast throws ClassCastException.
        _negPolActionTail_ = ((X2PNegPolActionTail) _list_).getPNegPolActionTail();
        this._negPolActionTail_.addFirst(_negPolActionTail_);

    }

    @Override
    public Object clone()
    {
        return new ANegPolActions(
            (PAuthAction) cloneNode(this._authAction_),
            cloneList(this._negPolActionTail_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANegPolActions(this);
    }

    public PAuthAction getAuthAction()
    {
        return this._authAction_;
    }

    public void setAuthAction(PAuthAction node)
    {
        if(this._authAction_ != null)
        {
            this._authAction_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._authAction_ = node;
    }

    /**
     * Returns the live list; edits made through it change this node's children.
     */
    public LinkedList getNegPolActionTail()
    {
        return this._negPolActionTail_;
    }

    public void setNegPolActionTail(List<?> list)
    {
        this._negPolActionTail_.clear();
        this._negPolActionTail_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(this._authAction_)
            + toString(this._negPolActionTail_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._authAction_ == child)
        {
            this._authAction_ = null;
            return;
        }

        if(this._negPolActionTail_.remove(child))
        {
            return;
        }

    }

    /**
     * A leading action is replaced through setAuthAction, which casts newChild and clears
     * oldChild's parent link.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._authAction_ == oldChild)
        {
            setAuthAction((PAuthAction) newChild);
            return;
        }

        // A non-null newChild takes the matching tail's place; null deletes it. oldChild loses its
        // parent link in both cases.
        for(ListIterator i = this._negPolActionTail_.listIterator(); i.hasNext();)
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

    /**
     * Casts each element to PNegPolActionTail, removes it from a foreign parent and then links it
     * to this node, unless it is already linked here.
     */
    private class NegPolActionTail_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PNegPolActionTail node = (PNegPolActionTail) o;

            if((node.parent() != null) &&
                    (node.parent() != ANegPolActions.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                    (node.parent() != ANegPolActions.this))
            {
                node.parent(ANegPolActions.this);
            }

            return node;
        }
    }
}
