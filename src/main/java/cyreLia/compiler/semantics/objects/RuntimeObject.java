package cyreLia.compiler.semantics.objects;

/**
 * An object retrieved from the runtime (IDL) repository by its name.
 */
public class RuntimeObject {
    private String name;

    public RuntimeObject(String name) {
        this.name = name;
    }

    public String getName() {return this.name;}
}
