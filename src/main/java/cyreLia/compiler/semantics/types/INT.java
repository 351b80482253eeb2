/*
 * Empty serializable Type subclass; actual() inherits Type's version, returning itself.
 */
package cyreLia.compiler.semantics.types;

public class INT extends Type implements java.io.Serializable{}
