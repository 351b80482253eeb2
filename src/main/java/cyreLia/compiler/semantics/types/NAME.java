/*
 * A type reference made of a symbol and a domain string that resolves late. bind attaches a target
 * type, and actual() follows that target recursively. While nothing is bound, actual() returns a
 * fresh ANY. The no-argument constructor uses a placeholder symbol and an empty domain.
 */
package cyreLia.compiler.semantics.types;

import cyreLia.compiler.semantics.Symbol;

public class NAME extends Type implements java.io.Serializable{
	private Symbol name;
	private String domain;
	private Type binding;

	public NAME(Symbol name, String domain) {
		this.name = name;
		this.domain = domain;
	}
	
	public NAME() {
			this(Symbol.symbol ("No Type Name set"), "");
	}
	
	public void bind(Type t){
		binding=t;
	}

	public Type actual() {
		if (binding==null)
			return new ANY ();
		else
			return binding.actual();
	}

	public void setName(Symbol name, String domain) {
		this.name = name;
		this.domain = domain;
	}

	public Symbol getName() {
		return name;
	}

	public String getDomain() {
		return domain;
	}
}
