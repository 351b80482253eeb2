/*
 * Builds a syntax-tree node from a TOblig token and an ordered list of PInstantiation children,
 * keeping each child's parent reference consistent with its place in the tree. The token is set
 * through setOblig and list entries through a typed list whose cast adopts them, and both detach
 * the child from any earlier owner. removeChild and replaceChild let other nodes take children
 * back out. apply forwards the node to an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstantiationObligInst extends PObligInst {
    private TOblig _oblig_;
    /**
     * Adding to this list calls Instantiation_Cast on each element, so every entry is a
     * PInstantiation with this node as its parent.
     */
    private final LinkedList _instantiation_ = new TypedLinkedList(
            new Instantiation_Cast());

    public AInstantiationObligInst() {
    }

    public AInstantiationObligInst(
        @SuppressWarnings("hiding") TOblig _oblig_,
        @SuppressWarnings("hiding") List<?> _instantiation_) {
        setOblig(_oblig_);

        this._instantiation_.clear();
        this._instantiation_.addAll(_instantiation_);
    }

    public AInstantiationObligInst(
        @SuppressWarnings("hiding") TOblig _oblig_,
        @SuppressWarnings("hiding") XPInstantiation _instantiation_) {
        setOblig(_oblig_);

        if (_instantiation_ != null) {
            // Flattens the chain, prepending one element per X1PInstantiation link; three elements
            // X1(k, X1(j, X2(i))) end up stored as [i, j, k].
            while (_instantiation_ instanceof X1PInstantiation) {
                this._instantiation_.addFirst(((X1PInstantiation) _instantiation_)
                    .getPInstantiation());
                _instantiation_ = ((X1PInstantiation) _instantiation_)
                    .getXPInstantiation();
            }

            // The innermost element comes from the X2PInstantiation that ends the chain, and a
            // tail of another kind makes this cast throw ClassCastException.
            this._instantiation_.addFirst(((X2PInstantiation) _instantiation_)
                .getPInstantiation());
        }
    }

    @Override
    public Object clone() {
        // Copying goes through the list-taking constructor, whose addAll makes the clone the
        // parent of every copied entry.
        return new AInstantiationObligInst(
            (TOblig) cloneNode(this._oblig_),
            cloneList(this._instantiation_));
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAInstantiationObligInst(this);
    }

    public TOblig getOblig() {
        return this._oblig_;
    }

    public void setOblig(TOblig node) {
        // Unlinking the current token first keeps it from still naming this node as parent once it
        // is replaced.
        if (this._oblig_ != null) {
            this._oblig_.parent(null);
        }

        if (node != null) {
            // A token taken from elsewhere is removed from its old parent before it is linked
            // here.
            if (node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._oblig_ = node;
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
                + toString(this._oblig_)
                + toString(this._instantiation_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child) {
        if (this._oblig_ == child) {
            this._oblig_ = null;
            return;
        }

        // Dropping a list entry leaves that child's parent pointer untouched, and an unknown child
        // falls through with no change.
        if (this._instantiation_.remove(child)) {
            return;
        }

    }

    @Override
    void replaceChild(
        @SuppressWarnings("unused") Node oldChild,
        @SuppressWarnings("unused") Node newChild) {
        if (this._oblig_ == oldChild) {
            setOblig((TOblig) newChild);
            return;
        }

        // Looks for the very same object as oldChild; if newChild is null the entry is deleted
        // instead of swapped, and oldChild's parent is cleared in both cases.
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

            // Steals the node from a different parent if it has one; re-adding a child that
            // already belongs here skips the removal.
            if ((node.parent() != null) &&
                    (node.parent() != AInstantiationObligInst.this)) {
                node.parent().removeChild(node);
            }

            if ((node.parent() == null) ||
                    (node.parent() != AInstantiationObligInst.this)) {
                node.parent(AInstantiationObligInst.this);
            }

            return node;
        }
    }
}
