/*
 * Tree node for a domain statement: a domain keyword token and an ordered list of body entries.
 * Construction accepts either a List or a right-nested X1/X2 chain, which is turned into the list
 * in source order. The cast helper attached to the list re-parents each body entry to this node,
 * and the token setter does the same for the token, so every child points back here. The child
 * hooks let setters elsewhere pull a child out or replace it in place.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADomainStatement extends PDomainStatement
{
    private TDomain _domain_;
    /**
     * Holds PDomainStatementBody entries only; anything else fails the cast in
     * DomainStatementBody_Cast.
     */
    private final LinkedList _domainStatementBody_ = new TypedLinkedList(new DomainStatementBody_Cast());

    public ADomainStatement()
    {
        // Constructor
    }

    public ADomainStatement(
        @SuppressWarnings("hiding") TDomain _domain_,
        @SuppressWarnings("hiding") List _domainStatementBody_)
    {
        // Constructor
        setDomain(_domain_);

        // The items of the given list are copied in, so later changes to that List object do not
        // change this node.
        this._domainStatementBody_.clear();
        this._domainStatementBody_.addAll(_domainStatementBody_);

    }

    public ADomainStatement(
        @SuppressWarnings("hiding") TDomain _domain_,
        XPDomainStatementBody _init_domainStatementBody_)
    {
        // Constructor
        setDomain(_domain_);

        if(_init_domainStatementBody_ != null)
        {
            // Unfold the right-nested chain, prepending each element
            XPDomainStatementBody element;
            // Each X1 holds one entry plus the rest of the chain. Prepending while walking inward,
            // then finishing with the X2 entry, reverses the walk order, so X1(z) -> X1(y) ->
            // X2(x) becomes [x, y, z].
            for(element = _init_domainStatementBody_; element instanceof X1PDomainStatementBody; element = ((X1PDomainStatementBody) element).getXPDomainStatementBody())
            {
                this._domainStatementBody_.addFirst(((X1PDomainStatementBody) element).getPDomainStatementBody());
            }
            this._domainStatementBody_.addFirst(((X2PDomainStatementBody) element).getPDomainStatementBody());
        }

    }

    @Override
    public Object clone()
    {
        return new ADomainStatement(
            (TDomain) cloneNode(this._domain_),
            cloneList(this._domainStatementBody_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADomainStatement(this);
    }

    public TDomain getDomain()
    {
        return this._domain_;
    }

    public void setDomain(TDomain node)
    {
        if(this._domain_ != null)
        {
            this._domain_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._domain_ = node;
    }

    public LinkedList getDomainStatementBody()
    {
        return this._domainStatementBody_;
    }

    /**
     * Clears, then adds, so passing an empty list leaves the statement with no body entries.
     */
    public void setDomainStatementBody(List list)
    {
        this._domainStatementBody_.clear();
        this._domainStatementBody_.addAll(list);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._domain_)
            + toString(this._domainStatementBody_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._domain_ == child)
        {
            this._domain_ = null;
            return;
        }

        // Reached only when the child is not the keyword token.
        if(this._domainStatementBody_.remove(child))
        {
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._domain_ == oldChild)
        {
            setDomain((TDomain) newChild);
            return;
        }

        // Only the first identical entry is handled. The loop returns right after set or remove,
        // so the iterator is never used after the list changes.
        for(ListIterator i = this._domainStatementBody_.listIterator(); i.hasNext();)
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

    private class DomainStatementBody_Cast implements Cast
    {
        @Override
        public Object cast(Object o)
        {
            PDomainStatementBody node = (PDomainStatementBody) o;

        // Removal from a foreign parent happens before re-parenting; a node this statement already
        // owns is left as it is.
        if((node.parent() != null) && (node.parent() != ADomainStatement.this))
        {
            node.parent().removeChild(node);
        }

        if((node.parent() == null) || (node.parent() != ADomainStatement.this))
        {
            node.parent(ADomainStatement.this);
        }
        return node;

        }
    }
}
