/*
 * Leaf event identified only by its name string.
 */
package cyreLia.compiler.codeGen.interfaces.events;

public interface SingleNamedEventI extends EventI {

    public String getName();
}
