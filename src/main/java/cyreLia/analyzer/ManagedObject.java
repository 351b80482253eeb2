package cyreLia.analyzer;

import java.util.HashSet;
import java.util.Set;

public class ManagedObject extends AbstractManagedObject {

    public ManagedObject(String res, String allowedobjects) {
        super(res, allowedobjects);
    }

    /**
     * A plain object's only possible member is itself. With a null allowedobjects it is always
     * returned; otherwise it is returned only if one of its objtypes equals allowedobjects.
     */
    public Set get_members(int depth, boolean local, String context, String allowedobjects) {

        boolean found = false;
        HashSet retSet = new HashSet();
        // just an ordinary non composite object is a subset of itself if it's type is included
        //by the reqChar
        if (allowedobjects == null) {
            retSet.add(description);
            return retSet;
        } else {
            if (objtypes != null) {
                for (int i = 0; i < objtypes.size() && !found; i++) {
                    if (allowedobjects.equals((String) objtypes.get(i))) {
                        retSet.add(description);
                        found = true;
                    }
                }
            }
        }
        return retSet;
    }
}
