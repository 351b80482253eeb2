/*
 * Empty serializable Type; ACTION and NAME create it as their fallback.
 */
package cyreLia.compiler.semantics.types;

public class ANY extends Type implements java.io.Serializable{}
