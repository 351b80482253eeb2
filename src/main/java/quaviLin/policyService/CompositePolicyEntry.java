/*
 * Abstract serializable base for composite policy entries, holding a name, a domain, an integer
 * type code and optional source text. Subclasses report through getIsType whether the entry is a
 * type or an instance.
 */
package quaviLin.policyService;

import java.io.Serializable;

public abstract class CompositePolicyEntry implements Serializable {

    protected String    name;
    private String      domain;
    private int         type;
    /**
     * Stays null until setSourceText is called, because the constructor does not set it.
     */
    private String      sourceText;

    public CompositePolicyEntry( String name, String domain, int type) {
        this.name = name;
        this.domain = domain;
        this.type = type;
    }

    public void setSourceText(String src){
        this.sourceText = src;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    public String getDomain() {
        return this.domain;
    }

    public void setDomain(String dom) {
        this.domain = dom;
    }

    public String getSourceText() {
        return this.sourceText;
    }

    public abstract boolean getIsType();

}
