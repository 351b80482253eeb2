/*
 * Checks the password rules, cons on the string and object lists, and lookups in a set of
 * certificates keyed by subject name. Password rules are flags summed into one int; Control and
 * toString take either the default rules or such a mask, and an optional user name.
 */
package SOMA.security.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.security.cert.X509Certificate;

import org.junit.Test;

import SOMA.security.Certificates;

public class SecurityUtilityTest {

    @Test
    public void thePasswordRulesAcceptAStrongAndRefuseAWeakPassword() {
        // Uppercase, lowercase, a digit and enough length, and the user name does not appear.
        assertTrue(ControlPassword.Control("Soma2Place", "alice"));
        assertFalse(ControlPassword.Control("somaplace"));
        // Same shape as the strong password but it contains the user name, so it is refused.
        assertFalse(ControlPassword.Control("Alice2Place", "Alice"));
        // With only the length and lowercase rules in the mask the lowercase word passes; adding
        // the number rule makes it fail.
        assertTrue(ControlPassword.Control("somaplace", "x", ControlPasswordRule.PASSWORD_LENGTH + ControlPasswordRule.LOWERCASE_LETTER));
        assertFalse(ControlPassword.Control("somaplace", "x", ControlPasswordRule.PASSWORD_LENGTH + ControlPasswordRule.NUMBER_IN_PASSWORD));
        // One line per broken rule, each ending in a newline; an empty string means every checked
        // rule holds.
        assertEquals("The password must contain at least one uppercase letter\nThe password must contain at least one number.\n",
            ControlPassword.toString("somaplace"));
        assertEquals("", ControlPassword.toString("Soma2Place", "alice", 63));
    }

    @Test
    public void consPutsTheNewElementBeforeTheWholeList() {
        // cons returns a new list headed by "a" whose tail starts with the old head.
        StringList strings = new StringList("b").cons("a");
        assertEquals(2, strings.length());
        assertEquals("b", strings.tail().head());
        ObjectList objects = new ObjectList().cons("b").cons("a");
        assertEquals(2, objects.length());
        assertEquals("b", objects.tail().head());
    }

    @Test
    public void aSetOfCertificatesFindsAndDeletesThemByTheirSubjectsName() throws Exception {
        KeyPair keys = Certificates.keys();
        // Both certificates are signed with their own key; only their subjects matter here.
        X509Certificate place = Certificates.issue(Certificates.PLACE, keys.getPublic(), Certificates.CA, keys.getPrivate(), 2);
        X509Certificate owner = Certificates.issue(Certificates.OWNER, keys.getPublic(), Certificates.CA, keys.getPrivate(), 3);
        SetX509Certificate set = new SetX509Certificate(place);
        set.put(owner);
        String ownerName = owner.getSubjectDN().getName();
        assertTrue(set.in(ownerName));
        assertSame(owner, set.get(ownerName));
        // delete returns the set without the named certificate; a name not in the set gives null.
        SetX509Certificate rest = set.delete(ownerName);
        assertFalse(rest.in(ownerName));
        assertSame(place, rest.head());
        assertNull(set.delete("CN=nobody"));
    }
}
