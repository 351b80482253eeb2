/*
 * Represents a syntax-tree node holding a TRole token and an ordered list of PRoleInstantiation
 * children, and keeps each child's parent pointer in step with the slot that stores it. The
 * constructors, setRole and the typed list all detach an incoming child from its previous parent
 * before linking it here. removeChild and replaceChild are invoked when a child is moved elsewhere
 * or swapped. apply dispatches to Analysis.caseAInstantiationRoleInst.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstantiationRoleInst extends PRoleInst {
    private TRole _role_;
    /**
     * Unlike the sibling nodes, this list holds PRoleInstantiation entries, and
     * RoleInstantiation_Cast checks that type and reparents each added element.
     */
    private final LinkedList _roleInstantiation_ = new TypedLinkedList(
            new RoleInstantiation_Cast());

    public AInstantiationRoleInst() {
    }

    public AInstantiationRoleInst(
        @SuppressWarnings("hiding") TRole _role_,
        @SuppressWarnings("hiding") List<?> _roleInstantiation_) {
        setRole(_role_);

        this._roleInstantiation_.clear();
        this._roleInstantiation_.addAll(_roleInstantiation_);
    }

    public AInstantiationRoleInst(
        @SuppressWarnings("hiding") TRole _role_,
        @SuppressWarnings("hiding") XPRoleInstantiation _roleInstantiation_) {
        setRole(_role_);

        if (_roleInstantiation_ != null) {
            // Each X1PRoleInstantiation link contributes one element at the front of the list, so
            // X1(n, X1(m, X2(l))) ends up as [l, m, n].
            while (_roleInstantiation_ instanceof X1PRoleInstantiation) {
                this._roleInstantiation_
                    .addFirst(((X1PRoleInstantiation) _roleInstantiation_)
                        .getPRoleInstantiation());
                _roleInstantiation_ = ((X1PRoleInstantiation) _roleInstantiation_)
                    .getXPRoleInstantiation();
            }

            // The final link must be an X2PRoleInstantiation; a chain ending in any other type
            // makes this cast throw ClassCastException.
            this._roleInstantiation_
                .addFirst(((X2PRoleInstantiation) _roleInstantiation_)
                    .getPRoleInstantiation());
        }
    }

    @Override
    public Object clone() {
        // Copies come back through the list constructor, which makes the new node their parent
        // through the cast.
        return new AInstantiationRoleInst(
            (TRole) cloneNode(this._role_),
            cloneList(this._roleInstantiation_));
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAInstantiationRoleInst(this);
    }

    public TRole getRole() {
        return this._role_;
    }

    public void setRole(TRole node) {
        // The previous role token is detached so it no longer names this node as its parent.
        if (this._role_ != null) {
            this._role_.parent(null);
        }

        if (node != null) {
            // A role token taken from another node is removed there first, so only this node
            // refers to it.
            if (node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._role_ = node;
    }

    public LinkedList getRoleInstantiation() {
        return this._roleInstantiation_;
    }

    public void setRoleInstantiation(List<?> list) {
        this._roleInstantiation_.clear();
        this._roleInstantiation_.addAll(list);
    }

    @Override
    public String toString() {
        return ""
                + toString(this._role_)
                + toString(this._roleInstantiation_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child) {
        if (this._role_ == child) {
            this._role_ = null;
            return;
        }

        // remove compares with equals and drops only the list entry; the removed child's parent
        // pointer is not cleared here.
        if (this._roleInstantiation_.remove(child)) {
            return;
        }

    }

    @Override
    void replaceChild(
        @SuppressWarnings("unused") Node oldChild,
        @SuppressWarnings("unused") Node newChild) {
        if (this._role_ == oldChild) {
            setRole((TRole) newChild);
            return;
        }

        // Searches by identity for oldChild; a non-null newChild takes over its index, a null one
        // deletes the entry, and an absent oldChild leaves the list unchanged.
        for (ListIterator i = this._roleInstantiation_.listIterator(); i
            .hasNext();) {
            if (i.next() == oldChild) {
                if (newChild != null) {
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

    private class RoleInstantiation_Cast implements Cast {
        public Object cast(Object o) {
            PRoleInstantiation node = (PRoleInstantiation) o;

            // Takes the node away from a different parent before adoption, so a PRoleInstantiation
            // is never listed under two nodes.
            if ((node.parent() != null) &&
                    (node.parent() != AInstantiationRoleInst.this)) {
                node.parent().removeChild(node);
            }

            if ((node.parent() == null) ||
                    (node.parent() != AInstantiationRoleInst.this)) {
                node.parent(AInstantiationRoleInst.this);
            }

            return node;
        }
    }
}
