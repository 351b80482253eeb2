package SOMA.security.infrastructure.entrust;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/** Maps the names of certificates to the names the mobile-agent places use. */
public class EntrustToSoma {

  /**
   * The agent's principal from its owner's distinguished name: "/" and the common name, so
   * "http:/" + principal makes the host part of the agent's code source; the whole name when it
   * has no common name.
   */
  public String getAgentPrincipal(String distinguishedName) {
    try {
      for (Rdn rdn : new LdapName(distinguishedName).getRdns())
        if (rdn.getType().equalsIgnoreCase("CN")) return "/" + rdn.getValue();
    } catch (InvalidNameException e) {
    }
    return "/" + distinguishedName;
  }
}
