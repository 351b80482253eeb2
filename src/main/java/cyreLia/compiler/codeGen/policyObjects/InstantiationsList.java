/*
 * Holds instantiation objects in a Vector, in insertion order, and gives them back by index, by
 * count and as text.
 */
package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;
import java.util.Vector;

import cyreLia.compiler.codeGen.interfaces.InstantiationsListI;
import cyreLia.compiler.codeGen.intermediateCode.InstantiationObjectI;

/**
 * The instantiations held by a composite policy, in the order they were added.
 */
public class InstantiationsList implements InstantiationsListI, Serializable {

    private Vector instances = new Vector();

    /**
     * An index outside 0 to getSize()-1 makes elementAt throw ArrayIndexOutOfBoundsException.
     */
    public InstantiationObjectI getInstanceAt(int index) {
        return (InstantiationObjectI) instances.elementAt(index);
    }

    public int getSize() {
        return instances.size();
    }

    public void addInstance(InstantiationObjectI inst) {
        instances.addElement(inst);
    }

    public String getString() {
        String s = "";
        // Each instance's own text is followed by a newline, so entries a and b give "a\nb\n", and
        // an empty list gives an empty string.
        for (int i = 0; i < instances.size(); i++) {
            s = s + getInstanceAt(i).getString() + "\n";
        }
        return s;
    }
}
