/*
 * Represents a syntax-tree node that pairs a PNegSign child with an ordered list of PInstantiation
 * children, and keeps parent links accurate whenever children move. setNegSign, the constructors
 * and the list's cast each detach an incoming child from its previous parent before linking it
 * here. removeChild and replaceChild are called back during those moves and adjust this node's own
 * slots. A visit through apply reaches Analysis.caseAInstantiationNegPolInst.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstantiationNegPolInst extends PNegPolInst {
    private PNegSign _negSign_;
    /**
     * Entries pass through Instantiation_Cast when added; a value that is not a PInstantiation
     * raises ClassCastException, and a valid one gets this node as its parent.
     */
    private final LinkedList _instantiation_ = new TypedLinkedList(
            new Instantiation_Cast());

    public AInstantiationNegPolInst() {
    }

    public AInstantiationNegPolInst(
        @SuppressWarnings("hiding") PNegSign _negSign_,
        @SuppressWarnings("hiding") List<?> _instantiation_) {
        setNegSign(_negSign_);

        this._instantiation_.clear();
        this._instantiation_.addAll(_instantiation_);
    }

    public AInstantiationNegPolInst(
        @SuppressWarnings("hiding") PNegSign _negSign_,
        @SuppressWarnings("hiding") XPInstantiation _instantiation_) {
        setNegSign(_negSign_);

        if (_instantiation_ != null) {
            // Converts the nested chain to list order: each X1PInstantiation element goes to the
            // front, so with three elements X1(r, X1(q, X2(p))) the list reads [p, q, r].
            while (_instantiation_ instanceof X1PInstantiation) {
                this._instantiation_.addFirst(((X1PInstantiation) _instantiation_)
                    .getPInstantiation());
                _instantiation_ = ((X1PInstantiation) _instantiation_)
                    .getXPInstantiation();
            }

            // The loop stops at the first element that is not an X1PInstantiation, and it is
            // expected to be an X2PInstantiation; otherwise this cast throws.
            this._instantiation_.addFirst(((X2PInstantiation) _instantiation_)
                .getPInstantiation());
        }
    }

    @Override
    public Object clone() {
        // Reuses the list constructor so the cloned sign and cloned list entries are attached to
        // the new node as parent.
        return new AInstantiationNegPolInst(
            (PNegSign) cloneNode(this._negSign_),
            cloneList(this._instantiation_));
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAInstantiationNegPolInst(this);
    }

    public PNegSign getNegSign() {
        return this._negSign_;
    }

    public void setNegSign(PNegSign node) {
        // The previous sign node is released by clearing its parent pointer before the field is
        // overwritten.
        if (this._negSign_ != null) {
            this._negSign_.parent(null);
        }

        if (node != null) {
            // The incoming sign is removed from its earlier parent so that parent does not keep a
            // stale reference to it.
            if (node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._negSign_ = node;
    }

    public LinkedList getInstantiation() {
        return this._instantiation_;
    }

    public void setInstantiation(List<?> list) {
        this._instantiation_.clear();
        this._instantiation_.addAll(list);
    }

    @Override
    public String toString() {
        return ""
                + toString(this._negSign_)
                + toString(this._instantiation_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child) {
        if (this._negSign_ == child) {
            this._negSign_ = null;
            return;
        }

        // Removing a list entry here does not clear the child's parent pointer; a child that is
        // not found is simply ignored.
        if (this._instantiation_.remove(child)) {
            return;
        }

    }

    @Override
    void replaceChild(
        @SuppressWarnings("unused") Node oldChild,
        @SuppressWarnings("unused") Node newChild) {
        if (this._negSign_ == oldChild) {
            setNegSign((PNegSign) newChild);
            return;
        }

        // Replacement compares references with ==; when newChild is null the matching entry is
        // removed outright, and oldChild is detached either way.
        for (ListIterator i = this._instantiation_.listIterator(); i.hasNext();) {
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

    private class Instantiation_Cast implements Cast {
        public Object cast(Object o) {
            PInstantiation node = (PInstantiation) o;

            // Moving a node from another parent into this list first removes it from that parent,
            // so it is never held in two places.
            if ((node.parent() != null) &&
                    (node.parent() != AInstantiationNegPolInst.this)) {
                node.parent().removeChild(node);
            }

            if ((node.parent() == null) ||
                    (node.parent() != AInstantiationNegPolInst.this)) {
                node.parent(AInstantiationNegPolInst.this);
            }

            return node;
        }
    }
}
