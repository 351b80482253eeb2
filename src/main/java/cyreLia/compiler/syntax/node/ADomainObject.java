/*
 * Tree node for a domain object: one identifier-or-path child followed by an ordered list of
 * next-domain-object children. Builders pass either a plain List or a right-nested X1/X2 chain,
 * which is flattened into the list. The list carries a cast helper that moves each entry under
 * this node, while the single child uses the usual detach-and-reparent setter. removeChild and
 * replaceChild are the hooks that other setters and the editing code call to take a child out or
 * swap it in place.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADomainObject extends PDomainObject
{
    private PIdentOrPath _identOrPath_;
    /**
     * Typed list of PNextDomainObject entries. The cast helper given here checks the type and
     * re-parents each node it handles.
     */
    private final LinkedList _nextDomainObject_ = new TypedLinkedList(new NextDomainObject_Cast());

    public ADomainObject()
    {
        // Constructor
    }

    public ADomainObject(
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_,
        @SuppressWarnings("hiding") List _nextDomainObject_)
    {
        // Constructor
        setIdentOrPath(_identOrPath_);

        this._nextDomainObject_.clear();
        this._nextDomainObject_.addAll(_nextDomainObject_);

    }

    public ADomainObject(
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_,
        XPNextDomainObject _init_nextDomainObject_)
    {
        // Constructor
        setIdentOrPath(_identOrPath_);

        if(_init_nextDomainObject_ != null)
        {
            // Unfold the right-nested chain, prepending each element
            XPNextDomainObject element;
            // The loop walks the X1 links and prepends each payload, then prepends the closing X2
            // payload. For a chain X1(c) -> X1(b) -> X2(a), the list ends as [a, b, c].
            for(element = _init_nextDomainObject_; element instanceof X1PNextDomainObject; element = ((X1PNextDomainObject) element).getXPNextDomainObject())
            {
                this._nextDomainObject_.addFirst(((X1PNextDomainObject) element).getPNextDomainObject());
            }
            this._nextDomainObject_.addFirst(((X2PNextDomainObject) element).getPNextDomainObject());
        }

    }

    @Override
    public Object clone()
    {
        return new ADomainObject(
            (PIdentOrPath) cloneNode(this._identOrPath_),
            cloneList(this._nextDomainObject_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADomainObject(this);
    }

    public PIdentOrPath getIdentOrPath()
    {
        return this._identOrPath_;
    }

    public void setIdentOrPath(PIdentOrPath node)
    {
        if(this._identOrPath_ != null)
        {
            this._identOrPath_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._identOrPath_ = node;
    }

    /**
     * Returns the live list, so edits made by callers change this node's children directly.
     */
    public LinkedList getNextDomainObject()
    {
        return this._nextDomainObject_;
    }

    public void setNextDomainObject(List list)
    {
        this._nextDomainObject_.clear();
        this._nextDomainObject_.addAll(list);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._identOrPath_)
            + toString(this._nextDomainObject_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._identOrPath_ == child)
        {
            this._identOrPath_ = null;
            return;
        }

        // List entries are checked only after the single child has failed to match; removal uses
        // the list's own matching.
        if(this._nextDomainObject_.remove(child))
        {
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._identOrPath_ == oldChild)
        {
            setIdentOrPath((PIdentOrPath) newChild);
            return;
        }

        // Scans for the same instance. A non-null newChild takes its position and keeps the order,
        // while null drops the entry; either way the old node loses its parent.
        for(ListIterator i = this._nextDomainObject_.listIterator(); i.hasNext();)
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

    private class NextDomainObject_Cast implements Cast
    {
        @Override
        public Object cast(Object o)
        {
            PNextDomainObject node = (PNextDomainObject) o;

        // A node under another parent is first removed from it, so it never appears in two trees.
        if((node.parent() != null) && (node.parent() != ADomainObject.this))
        {
            node.parent().removeChild(node);
        }

        if((node.parent() == null) || (node.parent() != ADomainObject.this))
        {
            node.parent(ADomainObject.this);
        }
        return node;

        }
    }
}
