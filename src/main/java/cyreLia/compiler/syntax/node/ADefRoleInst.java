/*
 * Models one TRole construct: a TRole token, a PIdentOrPath, and brackets around an ordered list
 * of PRoleBody nodes, followed by a PSubjectDomain after the closing bracket. Every setter and the
 * body list's cast move a child here by detaching it from its former parent first, so parent links
 * stay two-way. The flat-list and chain constructors both set the subject domain last, clone
 * copies all six children, and apply dispatches to an Analysis.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADefRoleInst extends PRoleInst
{
    private TRole _role_;
    private PIdentOrPath _identOrPath_;
    private TLBra _lBra_;
    /**
     * Body nodes in source order, with RoleBody_Cast moving each node it handles under this
     * instance. The list object is never replaced.
     */
    private final LinkedList _roleBody_ = new TypedLinkedList(new RoleBody_Cast());
    private TRBra _rBra_;
    /**
     * Sits after the closing bracket in source order and is the last child set by either
     * constructor.
     */
    private PSubjectDomain _subjectDomain_;

    public ADefRoleInst()
    {
    }

    /**
     * The body list is copied into the node's own list, so later changes to the argument do not
     * affect this node.
     */
    public ADefRoleInst(
        @SuppressWarnings("hiding") TRole _role_,
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") List _roleBody_,
        @SuppressWarnings("hiding") TRBra _rBra_,
        @SuppressWarnings("hiding") PSubjectDomain _subjectDomain_)
    {
        setRole(_role_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);

        this._roleBody_.clear();
        this._roleBody_.addAll(_roleBody_);

        setRBra(_rBra_);
        setSubjectDomain(_subjectDomain_);
    }

   /**
    * Same result as the list constructor, but the body arrives as a chain of links; a null chain
    * gives an empty body.
    */
   public ADefRoleInst(
       @SuppressWarnings("hiding") TRole _role_,
       @SuppressWarnings("hiding") PIdentOrPath _identOrPath_, 
        @SuppressWarnings("hiding") TLBra _lBra_,
         @SuppressWarnings("hiding") XPRoleBody _xRoleBody_, 
         @SuppressWarnings("hiding") TRBra _rBra_,
         @SuppressWarnings("hiding") PSubjectDomain _subjectDomain_)
    {
        setRole(_role_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);
        
        // Unroll the nested X1/X2 chain into the flat body list
        if (_xRoleBody_ != null ){
        	XPRoleBody xRoleBody = _xRoleBody_;
        	// Prepends each X1 node's body while walking inward, so the order is reversed: X1(k,
        	// X1(j, X2(i))) yields [k], then [j, k], then [i, j, k].
        	while (xRoleBody instanceof X1PRoleBody ){
            	_roleBody_.addFirst(((X1PRoleBody)xRoleBody).getPRoleBody());
            	xRoleBody = ((X1PRoleBody)xRoleBody).getXPRoleBody();
        	}
        	// The innermost link must be an X2PRoleBody, or the cast throws ClassCastException.
        	_roleBody_.addFirst(((X2PRoleBody)xRoleBody).getPRoleBody());
        }

        setRBra(_rBra_);
        setSubjectDomain(_subjectDomain_);
    }


    /**
     * Copies each child, subject domain included, and passes the copies to the list constructor,
     * whose setters attach them.
     */
    public Object clone()
    {
        return new ADefRoleInst(
            (TRole) cloneNode(this._role_),
            (PIdentOrPath) cloneNode(this._identOrPath_),
            (TLBra) cloneNode(this._lBra_),
            cloneList(this._roleBody_),
            (TRBra) cloneNode(this._rBra_),
            (PSubjectDomain) cloneNode(this._subjectDomain_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADefRoleInst(this);
    }

    public TRole getRole()
    {
        return this._role_;
    }

    /**
     * The old child is unlinked first, then the new node is taken from its previous parent and
     * linked here; null just clears the slot.
     */
    public void setRole(TRole node)
    {
        if(this._role_ != null)
        {
            this._role_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._role_ = node;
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

    public TLBra getLBra()
    {
        return this._lBra_;
    }

    public void setLBra(TLBra node)
    {
        if(this._lBra_ != null)
        {
            this._lBra_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lBra_ = node;
    }

    /**
     * Returns the node's own list, so edits to it change the body.
     */
    public LinkedList getRoleBody()
    {
        return this._roleBody_;
    }

    /**
     * Clears before copying, so handing back getRoleBody() itself leaves the body empty.
     */
    public void setRoleBody(List list)
    {
        this._roleBody_.clear();
        this._roleBody_.addAll(list);
    }

    public TRBra getRBra()
    {
        return this._rBra_;
    }

    public void setRBra(TRBra node)
    {
        if(this._rBra_ != null)
        {
            this._rBra_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._rBra_ = node;
    }

    public PSubjectDomain getSubjectDomain()
    {
        return this._subjectDomain_;
    }

    /**
     * Follows the same detach-then-claim order as the other setters; null clears the domain.
     */
    public void setSubjectDomain(PSubjectDomain node)
    {
        if(this._subjectDomain_ != null)
        {
            this._subjectDomain_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._subjectDomain_ = node;
    }

    /**
     * Renders the children in source order, ending with the subject domain after the closing
     * bracket.
     */
    public String toString()
    {
        return ""
            + toString(this._role_)
            + toString(this._identOrPath_)
            + toString(this._lBra_)
            + toString(this._roleBody_)
            + toString(this._rBra_)
            + toString(this._subjectDomain_);
    }

    /**
     * Fields are checked by identity in source order, and the body uses LinkedList.remove with
     * equals. Only the first match is cleared, and the child's parent link is left unchanged.
     */
    void removeChild(Node child)
    {
        if(this._role_ == child)
        {
            this._role_ = null;
            return;
        }

        if(this._identOrPath_ == child)
        {
            this._identOrPath_ = null;
            return;
        }

        if(this._lBra_ == child)
        {
            this._lBra_ = null;
            return;
        }

        if(this._roleBody_.remove(child))
        {
            return;
        }

        if(this._rBra_ == child)
        {
            this._rBra_ = null;
            return;
        }

        if(this._subjectDomain_ == child)
        {
            this._subjectDomain_ = null;
            return;
        }
    }

    /**
     * Field slots go through their setters, so a newChild of the wrong type throws
     * ClassCastException.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._role_ == oldChild)
        {
            setRole((TRole) newChild);
            return;
        }

        if(this._identOrPath_ == oldChild)
        {
            setIdentOrPath((PIdentOrPath) newChild);
            return;
        }

        if(this._lBra_ == oldChild)
        {
            setLBra((TLBra) newChild);
            return;
        }

        // A matching body entry (matched by identity) is replaced in place by a non-null newChild
        // or removed for null, and oldChild is unlinked either way.
        for(ListIterator i = this._roleBody_.listIterator(); i.hasNext();)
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

        if(this._rBra_ == oldChild)
        {
            setRBra((TRBra) newChild);
            return;
        }

        if(this._subjectDomain_ == oldChild)
        {
            setSubjectDomain((PSubjectDomain) newChild);
            return;
        }
    }

    /**
     * Turns an object into a PRoleBody owned by this node: it is detached from any other parent,
     * then pointed here. Other object types fail the cast.
     */
    private class RoleBody_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PRoleBody node = (PRoleBody) o;

            if((node.parent() != null) &&
                (node.parent() != ADefRoleInst.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
               (node.parent() != ADefRoleInst.this))
            {
                node.parent(ADefRoleInst.this);
            }

            return node;
        }
    }
}
