/*
 * Represents a syntax-tree node made of a TAuthPlus token and an ordered list of PInstantiation
 * nodes, and keeps parent pointers true to where each child is held. Children can arrive through
 * the constructors, setAuthPlus or the typed list, and every route first unlinks the child from
 * its former parent. removeChild and replaceChild are the callbacks used when a child is moved
 * away from this node. apply dispatches to Analysis.caseAInstantiationPosAuthInst.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstantiationPosAuthInst extends PPosAuthInst {
    private TAuthPlus _authPlus_;
    /**
     * List additions go through Instantiation_Cast, which throws on anything other than a
     * PInstantiation and sets this node as the element's parent.
     */
    private final LinkedList _instantiation_ = new TypedLinkedList(
            new Instantiation_Cast());

    public AInstantiationPosAuthInst() {
    }

    public AInstantiationPosAuthInst(
        @SuppressWarnings("hiding") TAuthPlus _authPlus_,
        @SuppressWarnings("hiding") List<?> _instantiation_) {
        setAuthPlus(_authPlus_);

        this._instantiation_.clear();
        this._instantiation_.addAll(_instantiation_);
    }

    public AInstantiationPosAuthInst(
        @SuppressWarnings("hiding") TAuthPlus _authPlus_,
        @SuppressWarnings("hiding") XPInstantiation _instantiation_) {
        setAuthPlus(_authPlus_);

        if (_instantiation_ != null) {
            // Each X1PInstantiation element is inserted at the front while the loop walks inward,
            // so X1(w, X1(v, X2(u))) produces the list [u, v, w].
            while (_instantiation_ instanceof X1PInstantiation) {
                this._instantiation_.addFirst(((X1PInstantiation) _instantiation_)
                    .getPInstantiation());
                _instantiation_ = ((X1PInstantiation) _instantiation_)
                    .getXPInstantiation();
            }

            // The chain's last link is cast to X2PInstantiation; if the chain ends in another type
            // the cast fails with ClassCastException.
            this._instantiation_.addFirst(((X2PInstantiation) _instantiation_)
                .getPInstantiation());
        }
    }

    @Override
    public Object clone() {
        // Cloned children are passed to the list constructor so that they are adopted by the new
        // node instead of staying linked to this one.
        return new AInstantiationPosAuthInst(
            (TAuthPlus) cloneNode(this._authPlus_),
            cloneList(this._instantiation_));
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAInstantiationPosAuthInst(this);
    }

    public TAuthPlus getAuthPlus() {
        return this._authPlus_;
    }

    public void setAuthPlus(TAuthPlus node) {
        // The token being replaced has its parent cleared so it no longer refers back to this
        // node.
        if (this._authPlus_ != null) {
            this._authPlus_.parent(null);
        }

        if (node != null) {
            // Detaching the new token from its current parent avoids two nodes both holding it.
            if (node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._authPlus_ = node;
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
                + toString(this._authPlus_)
                + toString(this._instantiation_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child) {
        if (this._authPlus_ == child) {
            this._authPlus_ = null;
            return;
        }

        // The removal only updates the list; the child keeps whatever parent pointer it had, and a
        // child not found is ignored.
        if (this._instantiation_.remove(child)) {
            return;
        }

    }

    @Override
    void replaceChild(
        @SuppressWarnings("unused") Node oldChild,
        @SuppressWarnings("unused") Node newChild) {
        if (this._authPlus_ == oldChild) {
            setAuthPlus((TAuthPlus) newChild);
            return;
        }

        // Identity search for oldChild; a non-null newChild is put in the same position, a null
        // one shortens the list, and oldChild is left without a parent.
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

            // A node owned by some other parent is first removed there; one already owned by this
            // node goes straight to the parent check below.
            if ((node.parent() != null) &&
                    (node.parent() != AInstantiationPosAuthInst.this)) {
                node.parent().removeChild(node);
            }

            if ((node.parent() == null) ||
                    (node.parent() != AInstantiationPosAuthInst.this)) {
                node.parent(AInstantiationPosAuthInst.this);
            }

            return node;
        }
    }
}
