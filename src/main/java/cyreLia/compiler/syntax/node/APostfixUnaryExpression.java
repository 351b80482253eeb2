/*
 * Wraps a single postfix expression as a unary-expression node, keeps that child's parent link
 * pointed here, and dispatches to Analysis.caseAPostfixUnaryExpression.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class APostfixUnaryExpression extends PUnaryExpression
{
    private PPostfixExpression _postfixExpression_;

    public APostfixUnaryExpression()
    {
    }

    public APostfixUnaryExpression(
        PPostfixExpression _postfixExpression_)
    {
        setPostfixExpression(_postfixExpression_);

    }

    public Object clone()
    {
        return new APostfixUnaryExpression(
            (PPostfixExpression) cloneNode(this._postfixExpression_));
    }

    /**
     * A Switch that is not an Analysis throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPostfixUnaryExpression(this);
    }

    public PPostfixExpression getPostfixExpression()
    {
        return this._postfixExpression_;
    }

    /**
     * Unlinks the previous child, detaches the new one from its old parent through removeChild,
     * then adopts it; null empties the slot.
     */
    public void setPostfixExpression(PPostfixExpression node)
    {
        if(this._postfixExpression_ != null)
        {
            this._postfixExpression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._postfixExpression_ = node;
    }

    public String toString()
    {
        return ""
            + toString(this._postfixExpression_);
    }

    /**
     * The child's own parent link is left for the caller to reset.
     */
    void removeChild(Node child)
    {
        if(this._postfixExpression_ == child)
        {
            this._postfixExpression_ = null;
            return;
        }

    }

    /**
     * Only the wrapped child can be replaced, and any other oldChild is ignored.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._postfixExpression_ == oldChild)
        {
            setPostfixExpression((PPostfixExpression) newChild);
            return;
        }

    }

}
