package cyreLia.utilities.testData;

import java.io.Serializable;

/** Abstract class so that test domains can share a root.
**/

public abstract class DomainParent implements Serializable {

    /**
     * Subclass constructors set this, and toString returns null until they do.
     */
    String full_name;

    public String toString() {
        return full_name;
    }
}
