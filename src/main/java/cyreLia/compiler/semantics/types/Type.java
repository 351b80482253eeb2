/*
 * Abstract base type; actual() returns the instance unless overridden, as ACTION and NAME do.
 */
package cyreLia.compiler.semantics.types;

public abstract class Type {

	public Type actual() {
		return this;
	}
}
