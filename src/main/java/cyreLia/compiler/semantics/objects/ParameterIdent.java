package cyreLia.compiler.semantics.objects;

/**
 * An instance of this class is used to indicate which parameter an
 * identifier refers to.
 *
 */
public class ParameterIdent implements java.io.Serializable {

    /* The types of contexts */
    public final static int PARAM_IDENT_POLICY_TYPE = 100;
    /**
     * The context kinds are 100 apart. Nothing validates the type passed to the constructor
     * against them.
     */
    public final static int PARAM_IDENT_EVENT = 200;
    public final static int PARAM_IDENT_AUTH_ACTION = 300;

    /* Data */
    private int type;           // see context constants above
    /**
     * Stored as given. No bounds check is made against any parameter list.
     */
    private int position;
    private String contextName;

    /**
     * This creates a new ParameterIdent of the given parameter position in
     * the given context name of the given type.
     */
    public ParameterIdent(int type, int position, String contextName) {
        this.type = type;
        this.position = position;
        this.contextName = contextName;
    }

    /**
     * This creates a new ParameterIdent with the default context name "type".
     */
    public ParameterIdent(int type, int position) {
        // Any ident built this way has the context name "type", whatever its kind.
        this(type, position, "type");
    }

    public int getType() {return type;}

    public int getPosition() {return position;}

    public String getContextName() {return contextName;}

    public String toString() {
        // For example, position 2 in context "ev" gives "parameter:2 in:ev".
        return "parameter:" + position + " in:" + contextName;
    }
}
