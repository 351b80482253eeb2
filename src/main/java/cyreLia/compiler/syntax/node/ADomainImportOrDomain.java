/*
 * Tree node for the import-or-domain choice whose only child is a domain statement. The setter
 * moves a child under this node and clears the link its old parent held. removeChild and
 * replaceChild let another node's setter or the editing code detach or swap that child. clone
 * deep-copies the statement, and apply dispatches to an Analysis.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADomainImportOrDomain extends PImportOrDomain
{
    private PDomainStatement _domainStatement_;

    public ADomainImportOrDomain()
    {
        // Constructor
    }

    public ADomainImportOrDomain(
        @SuppressWarnings("hiding") PDomainStatement _domainStatement_)
    {
        // Constructor
        setDomainStatement(_domainStatement_);

    }

    @Override
    public Object clone()
    {
        // cloneNode copies the subtree, and the constructor's setter makes the new node the copy's
        // parent, so the original keeps its own child.
        return new ADomainImportOrDomain(
            (PDomainStatement) cloneNode(this._domainStatement_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADomainImportOrDomain(this);
    }

    public PDomainStatement getDomainStatement()
    {
        return this._domainStatement_;
    }

    public void setDomainStatement(PDomainStatement node)
    {
        if(this._domainStatement_ != null)
        {
            this._domainStatement_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._domainStatement_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._domainStatement_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._domainStatement_ == child)
        {
            // Only the field is cleared. Matching is by identity, so an equal but distinct node is
            // ignored.
            this._domainStatement_ = null;
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._domainStatement_ == oldChild)
        {
            setDomainStatement((PDomainStatement) newChild);
            return;
        }

    }
}
