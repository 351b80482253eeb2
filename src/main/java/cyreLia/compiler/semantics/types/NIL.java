/*
 * Empty serializable Type; SET uses it as the initial element type.
 */
package cyreLia.compiler.semantics.types;

public class NIL extends Type implements java.io.Serializable{}
