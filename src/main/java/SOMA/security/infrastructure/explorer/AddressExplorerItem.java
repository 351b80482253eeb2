package SOMA.security.infrastructure.explorer;

import SOMA.explorer.DirExplorerItem;
import SOMA.explorer.ExplorerItem;
import SOMA.security.SecurityEnvironment;
import SOMA.security.infrastructure.Infrastructure;
import SOMA.security.infrastructure.ProfileManager;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;

/**
 * The place's CA_address command: shows the address of the CA that keeps the profile's store of
 * certificates and CRLs, or points the profile at another CA.
 */
public class AddressExplorerItem extends ExplorerItem {
  final ProfileManager profile;

  public AddressExplorerItem(SecurityEnvironment env, DirExplorerItem dir, ProfileManager profile) {
    super("[host port]");
    this.profile = profile;
  }

  public Object Execute(Collection args, PrintStream out) {
    Infrastructure pki = profile.infrastructure;
    Iterator it = args.iterator();
    if (args.size() == 2) pki.setInfrastructureAddress((String) it.next(), Integer.parseInt((String) it.next()));
    else if (args.size() != 0) return Help(out);
    out.println("CA: " + pki.getInfrastructureAddress());
    return pki.getInfrastructureAddress();
  }

  public String Help(PrintStream out) {
    out.println("Shows the CA's address, or sets it to host and port.");
    return getSyntax();
  }
}
