/*
 * Tree node for an event element spec: an event keyword token and an ordered list of event
 * definitions. A right-nested X1/X2 chain given to the constructor is flattened into the list, and
 * a plain List is copied as it is. The list's cast helper and the token setter both move children
 * under this node. removeChild and replaceChild let other nodes or the editing code take a child
 * out or swap one in place.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AEventCommonElementSpec extends PCommonElementSpec
{
    private TEvent _event_;
    /**
     * Accepts PEventDef entries; the attached cast helper throws ClassCastException for any other
     * type.
     */
    private final LinkedList _eventDef_ = new TypedLinkedList(new EventDef_Cast());

    public AEventCommonElementSpec()
    {
        // Constructor
    }

    public AEventCommonElementSpec(
        @SuppressWarnings("hiding") TEvent _event_,
        @SuppressWarnings("hiding") List _eventDef_)
    {
        // Constructor
        setEvent(_event_);

        this._eventDef_.clear();
        this._eventDef_.addAll(_eventDef_);

    }

    public AEventCommonElementSpec(
        @SuppressWarnings("hiding") TEvent _event_,
        XPEventDef _init_eventDef_)
    {
        // Constructor
        setEvent(_event_);

        if(_init_eventDef_ != null)
        {
            // Unfold the right-nested chain, prepending each element
            XPEventDef element;
            // Example: X1(d3) -> X1(d2) -> X2(d1) adds d3, then d2 before it, then d1 at the
            // front, giving [d1, d2, d3]. The walk stops at the first element that is not an X1,
            // and that element must be an X2 or the final cast fails.
            for(element = _init_eventDef_; element instanceof X1PEventDef; element = ((X1PEventDef) element).getXPEventDef())
            {
                this._eventDef_.addFirst(((X1PEventDef) element).getPEventDef());
            }
            this._eventDef_.addFirst(((X2PEventDef) element).getPEventDef());
        }

    }

    @Override
    public Object clone()
    {
        return new AEventCommonElementSpec(
            (TEvent) cloneNode(this._event_),
            cloneList(this._eventDef_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEventCommonElementSpec(this);
    }

    public TEvent getEvent()
    {
        return this._event_;
    }

    public void setEvent(TEvent node)
    {
        if(this._event_ != null)
        {
            this._event_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._event_ = node;
    }

    /**
     * Callers get the list itself, not a copy.
     */
    public LinkedList getEventDef()
    {
        return this._eventDef_;
    }

    public void setEventDef(List list)
    {
        this._eventDef_.clear();
        this._eventDef_.addAll(list);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._event_)
            + toString(this._eventDef_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._event_ == child)
        {
            this._event_ = null;
            return;
        }

        if(this._eventDef_.remove(child))
        {
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._event_ == oldChild)
        {
            setEvent((TEvent) newChild);
            return;
        }

        // A non-null newChild takes the old entry's index, while null removes the entry; the old
        // definition is unparented in both cases.
        for(ListIterator i = this._eventDef_.listIterator(); i.hasNext();)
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

    private class EventDef_Cast implements Cast
    {
        @Override
        public Object cast(Object o)
        {
            PEventDef node = (PEventDef) o;

        // Detaching from a different owner first keeps each definition in one tree only.
        if((node.parent() != null) && (node.parent() != AEventCommonElementSpec.this))
        {
            node.parent().removeChild(node);
        }

        // Sets the owner whenever it is not already this spec.
        if((node.parent() == null) || (node.parent() != AEventCommonElementSpec.this))
        {
            node.parent(AEventCommonElementSpec.this);
        }
        return node;

        }
    }
}
