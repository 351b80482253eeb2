/*
 * Models a syntax-tree node consisting of a TRel token and an ordered list of PInstantiation
 * children, and keeps each child's parent link correct as children are added, moved or replaced.
 * setRel and the list's cast both detach an incoming child from its old parent before adopting it.
 * removeChild and replaceChild react when another node or a setter takes a child from here. apply
 * sends the node to an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstantiationRelInst extends PRelInst {
    private TRel _rel_;
    /**
     * Instantiation_Cast is applied to every added element, making sure it is a PInstantiation and
     * that its parent is this node.
     */
    private final LinkedList _instantiation_ = new TypedLinkedList(
            new Instantiation_Cast());

    public AInstantiationRelInst() {
    }

    public AInstantiationRelInst(
        @SuppressWarnings("hiding") TRel _rel_,
        @SuppressWarnings("hiding") List<?> _instantiation_) {
        setRel(_rel_);

        this._instantiation_.clear();
        this._instantiation_.addAll(_instantiation_);
    }

    public AInstantiationRelInst(
        @SuppressWarnings("hiding") TRel _rel_,
        @SuppressWarnings("hiding") XPInstantiation _instantiation_) {
        setRel(_rel_);

        if (_instantiation_ != null) {
            // Prepends each X1PInstantiation element while stepping down the chain; for X1(h,
            // X1(g, X2(f))) the list becomes [f, g, h].
            while (_instantiation_ instanceof X1PInstantiation) {
                this._instantiation_.addFirst(((X1PInstantiation) _instantiation_)
                    .getPInstantiation());
                _instantiation_ = ((X1PInstantiation) _instantiation_)
                    .getXPInstantiation();
            }

            // Once no X1PInstantiation link remains, the tail is cast to X2PInstantiation, and a
            // different tail type throws ClassCastException.
            this._instantiation_.addFirst(((X2PInstantiation) _instantiation_)
                .getPInstantiation());
        }
    }

    @Override
    public Object clone() {
        // Passing the copies to the list constructor lets its addAll attach them to the new node.
        return new AInstantiationRelInst(
            (TRel) cloneNode(this._rel_),
            cloneList(this._instantiation_));
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAInstantiationRelInst(this);
    }

    public TRel getRel() {
        return this._rel_;
    }

    public void setRel(TRel node) {
        // Clearing the old token's parent stops it from pointing at this node once it is replaced.
        if (this._rel_ != null) {
            this._rel_.parent(null);
        }

        if (node != null) {
            // An incoming token is taken from its old parent first so that parent's slot is
            // emptied.
            if (node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._rel_ = node;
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
                + toString(this._rel_)
                + toString(this._instantiation_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child) {
        if (this._rel_ == child) {
            this._rel_ = null;
            return;
        }

        // The list entry is dropped, but the child's parent pointer is not reset here.
        if (this._instantiation_.remove(child)) {
            return;
        }

    }

    @Override
    void replaceChild(
        @SuppressWarnings("unused") Node oldChild,
        @SuppressWarnings("unused") Node newChild) {
        if (this._rel_ == oldChild) {
            setRel((TRel) newChild);
            return;
        }

        // Compares with == to find oldChild; a null newChild removes the entry, and the loop ends
        // at the first match.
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

            // Another parent gives the node up before this node adopts it; a node already owned
            // here is not removed.
            if ((node.parent() != null) &&
                    (node.parent() != AInstantiationRelInst.this)) {
                node.parent().removeChild(node);
            }

            if ((node.parent() == null) ||
                    (node.parent() != AInstantiationRelInst.this)) {
                node.parent(AInstantiationRelInst.this);
            }

            return node;
        }
    }
}
