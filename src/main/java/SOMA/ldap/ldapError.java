package SOMA.ldap;

/** errore della directory degli oggetti di controllo */
public class ldapError extends Exception {
    public ldapError(String msg) {
	super(msg);
    }
}
