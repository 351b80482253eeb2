/*
 * Stand-in for SOMA.naming.domain.DNSExplorerItem of the mobile-agent platform's core (a host
 * program in no folder): the explorer command that lists the domains the domain name service knows.
 */
package SOMA.naming.domain;

import SOMA.explorer.ExplorerItem;
import SOMA.naming.PlaceID;

import java.io.PrintStream;
import java.util.Collection;

public class DNSExplorerItem extends ExplorerItem {
  final DomainNameService dns;

  public DNSExplorerItem(DomainNameService dns) {
    super("");
    this.dns = dns;
  }

  public Object Execute(Collection arguments, PrintStream out) {
    PlaceID[] domains = dns.getDomainsArray();
    for (int i = 0; i < domains.length; i++) out.println(domains[i]);
    return domains;
  }
}
