package quaviLin;

/**
 * Thrown by a control object when a policy cannot change state (load,
 * unload, enable, disable).
 */
public class ControlObjectException extends Exception {

    public ControlObjectException(String message) {
        super(message);
    }
}
