package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;
import java.util.Vector;

import cyreLia.compiler.codeGen.interfaces.TypesListI;

/**
 * The names of the types held by a composite policy, in the order they were added.
 */
public class TypesList implements TypesListI, Serializable {

    private Vector types = new Vector();

    public String getTypeNameAt(int index) {
        return (String) types.elementAt(index);
    }

    public int getSize() {
        return types.size();
    }

    public void addType(String type) {
        types.addElement(type);
    }

    public String getString() {
        String s = "";
        for (int i = 0; i < types.size(); i++) {
            s = s + getTypeNameAt(i) + "\n";
        }
        return s;
    }
}
