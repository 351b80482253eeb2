/*
 * Models a syntax-tree node made of one TMeta token followed by an ordered list of PInstantiation
 * children, and keeps each child's parent link in step with where it is stored. Children enter
 * through the constructors, setMeta or the typed list, and each path first takes the node away
 * from any earlier parent. removeChild and replaceChild are the hooks that other nodes call while
 * doing that. apply hands the node to an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstantiationMetaInst extends PMetaInst {
    private TMeta _meta_;
    /**
     * Each element added to this list goes through Instantiation_Cast, which rejects anything that
     * is not a PInstantiation and makes this node its parent.
     */
    private final LinkedList _instantiation_ = new TypedLinkedList(
            new Instantiation_Cast());

    public AInstantiationMetaInst() {
    }

    public AInstantiationMetaInst(
        @SuppressWarnings("hiding") TMeta _meta_,
        @SuppressWarnings("hiding") List<?> _instantiation_) {
        setMeta(_meta_);

        this._instantiation_.clear();
        this._instantiation_.addAll(_instantiation_);
    }

    public AInstantiationMetaInst(
        @SuppressWarnings("hiding") TMeta _meta_,
        @SuppressWarnings("hiding") XPInstantiation _instantiation_) {
        setMeta(_meta_);

        if (_instantiation_ != null) {
            // Unrolls the linked chain by pushing each X1PInstantiation element to the front, so
            // X1(c, X1(b, X2(a))) becomes the list [a, b, c].
            while (_instantiation_ instanceof X1PInstantiation) {
                this._instantiation_.addFirst(((X1PInstantiation) _instantiation_)
                    .getPInstantiation());
                _instantiation_ = ((X1PInstantiation) _instantiation_)
                    .getXPInstantiation();
            }

            // The chain must end in an X2PInstantiation; any other tail makes this cast throw
            // ClassCastException.
            this._instantiation_.addFirst(((X2PInstantiation) _instantiation_)
                .getPInstantiation());
        }
    }

    @Override
    public Object clone() {
        // The copies from cloneNode and cloneList are passed through the list constructor, so they
        // are reparented to the new node and not to this one.
        return new AInstantiationMetaInst(
            (TMeta) cloneNode(this._meta_),
            cloneList(this._instantiation_));
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAInstantiationMetaInst(this);
    }

    public TMeta getMeta() {
        return this._meta_;
    }

    public void setMeta(TMeta node) {
        // Clearing the old token's parent first means a replaced token no longer points back at
        // this node.
        if (this._meta_ != null) {
            this._meta_.parent(null);
        }

        if (node != null) {
            // Detaching the node from its current parent keeps one node from sitting under two
            // parents at once.
            if (node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._meta_ = node;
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
                + toString(this._meta_)
                + toString(this._instantiation_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child) {
        if (this._meta_ == child) {
            this._meta_ = null;
            return;
        }

        // Only the list entry is dropped here; the removed child's parent link is not reset by
        // this method.
        if (this._instantiation_.remove(child)) {
            return;
        }

    }

    @Override
    void replaceChild(
        @SuppressWarnings("unused") Node oldChild,
        @SuppressWarnings("unused") Node newChild) {
        if (this._meta_ == oldChild) {
            setMeta((TMeta) newChild);
            return;
        }

        // Matches by identity, so an equal but different node is not replaced; a null newChild
        // deletes the entry, and an oldChild not held here leaves the node unchanged.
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

            // A node owned by another parent is detached from it first; a child that already
            // belongs to this node skips that step.
            if ((node.parent() != null) &&
                    (node.parent() != AInstantiationMetaInst.this)) {
                node.parent().removeChild(node);
            }

            if ((node.parent() == null) ||
                    (node.parent() != AInstantiationMetaInst.this)) {
                node.parent(AInstantiationMetaInst.this);
            }

            return node;
        }
    }
}
