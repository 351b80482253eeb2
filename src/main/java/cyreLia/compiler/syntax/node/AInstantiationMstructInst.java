/*
 * Holds a TMstruct token together with an ordered list of PInstantiation nodes as one syntax-tree
 * node, and keeps every child's parent pointer matching the slot that holds it. The constructors,
 * setMstruct and the typed list all accept children, and each of them first unlinks a child from
 * its former parent. removeChild and replaceChild serve that unlinking when another node takes a
 * child away. apply dispatches the node to an Analysis.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstantiationMstructInst extends PMstructInst {
    private TMstruct _mstruct_;
    /**
     * The TypedLinkedList runs each added element through Instantiation_Cast, which casts it to
     * PInstantiation and claims it as a child of this node.
     */
    private final LinkedList _instantiation_ = new TypedLinkedList(
            new Instantiation_Cast());

    public AInstantiationMstructInst() {
    }

    public AInstantiationMstructInst(
        @SuppressWarnings("hiding") TMstruct _mstruct_,
        @SuppressWarnings("hiding") List<?> _instantiation_) {
        setMstruct(_mstruct_);

        this._instantiation_.clear();
        this._instantiation_.addAll(_instantiation_);
    }

    public AInstantiationMstructInst(
        @SuppressWarnings("hiding") TMstruct _mstruct_,
        @SuppressWarnings("hiding") XPInstantiation _instantiation_) {
        setMstruct(_mstruct_);

        if (_instantiation_ != null) {
            // Walks the chain from its outer end: each X1PInstantiation element is put at the
            // front, so for X1(z, X1(y, X2(x))) the list ends up as [x, y, z].
            while (_instantiation_ instanceof X1PInstantiation) {
                this._instantiation_.addFirst(((X1PInstantiation) _instantiation_)
                    .getPInstantiation());
                _instantiation_ = ((X1PInstantiation) _instantiation_)
                    .getXPInstantiation();
            }

            // Whatever is left after the loop is cast to X2PInstantiation, so a chain with any
            // other kind of tail throws ClassCastException.
            this._instantiation_.addFirst(((X2PInstantiation) _instantiation_)
                .getPInstantiation());
        }
    }

    @Override
    public Object clone() {
        // Building the copy through the list constructor sends the cloned entries through the
        // cast, which attaches them to the copy.
        return new AInstantiationMstructInst(
            (TMstruct) cloneNode(this._mstruct_),
            cloneList(this._instantiation_));
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAInstantiationMstructInst(this);
    }

    public TMstruct getMstruct() {
        return this._mstruct_;
    }

    public void setMstruct(TMstruct node) {
        // The outgoing token is unlinked so that it stops reporting this node as its parent.
        if (this._mstruct_ != null) {
            this._mstruct_.parent(null);
        }

        if (node != null) {
            // Pulling the new token out of its old parent first prevents it from being referenced
            // by two nodes.
            if (node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._mstruct_ = node;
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
                + toString(this._mstruct_)
                + toString(this._instantiation_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child) {
        if (this._mstruct_ == child) {
            this._mstruct_ = null;
            return;
        }

        // The list uses remove, which compares with equals, and it leaves the child's own parent
        // pointer as it is.
        if (this._instantiation_.remove(child)) {
            return;
        }

    }

    @Override
    void replaceChild(
        @SuppressWarnings("unused") Node oldChild,
        @SuppressWarnings("unused") Node newChild) {
        if (this._mstruct_ == oldChild) {
            setMstruct((TMstruct) newChild);
            return;
        }

        // Scans the list for the exact oldChild object; a non-null newChild takes its position,
        // while a null one removes it, and in both cases oldChild loses its parent.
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

            // Unhooks the node from a different owner before adoption; if this node already owns
            // it, nothing is removed.
            if ((node.parent() != null) &&
                    (node.parent() != AInstantiationMstructInst.this)) {
                node.parent().removeChild(node);
            }

            if ((node.parent() == null) ||
                    (node.parent() != AInstantiationMstructInst.this)) {
                node.parent(AInstantiationMstructInst.this);
            }

            return node;
        }
    }
}
