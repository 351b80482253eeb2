package cyreLia.analyzer;

import java.util.Hashtable;
import java.util.Vector;

public class Modality {

    //o_plus and o_minus are instances of this class
    //a_plus and a_minus also
    public int description;
    public static Hashtable conflicts; // modality -> vector<modality>

    public Modality(int i) {
        description = i;
    }

    public Modality(String s) {
        description = Domain_util.make_policy_type(s);
    }

    /**
     * This overload is chosen at compile time. Hashtable and Vector call equals(Object), which
     * delegates here.
     */
    public boolean equals(Modality m) {
        return description == m.description;
    }

    public boolean equals(Object m) {
        if (m instanceof Modality)
            return this.equals((Modality) m);
        else
            return false;
    }

    /**
     * The hash is the type code, which keeps it consistent with equals.
     */
    public int hashCode() {
        return description;
    }


    public String toString() {
        return Domain_util.desc_policy_type(description);
    }

    public int get_ID() {
        return description;
    }

    /**
     * Reads the table filled by Domain_util's static block. A modality absent from the table
     * conflicts with nothing.
     */
    public boolean conflicts(Modality m) {
        //a modality conflicts with a modality
        //if they are not the same, and the other one is listed
        //for this one in the conflicts static variable
        if (this.equals(m))
            return false;
        if (!(conflicts.containsKey(this)))
            return false;
        else return ((Vector) conflicts.get(this)).contains(m);
    }

}
