/*
 * Stand-in for SOMA.gui.Creatore of the mobile-agent platform's graphical host (in no folder):
 * creates a new place of a domain in this JVM from its invocation ("<domain>/<name> <port>"), and
 * keeps the last one created among the options.
 */
package SOMA.gui;

import SOMA.Environment;
import SOMA.explorer.DirExplorerItem;
import SOMA.naming.PlaceID;
import SOMA.network.NetworkManager;

public class Creatore {
  public static String invocaPlaceMobile(String dominio, String nome, String porta, String indirIP,
      String portaDominio, boolean sicuro) throws Exception {
    if (sicuro) throw new Exception("The secure place can't be created from this window");
    PlaceID domain = new PlaceID(dominio);
    if (!domain.isDomain()) throw new Exception(dominio + " is not a domain");
    if (!NetworkManager.isRunning(domain)) throw new Exception("The domain " + dominio + " doesn't run");
    if (nome.length() == 0 || nome.indexOf('/') >= 0) throw new Exception("Wrong place name: " + nome);
    return new PlaceID(dominio + "/" + nome) + " " + Integer.parseInt(porta.length() == 0 ? "0" : porta);
  }

  public static Environment crea(String invocazione, Anagrafe anagrafe) throws Exception {
    String[] parti = invocazione.split(" ");
    PlaceID id = new PlaceID(parti[0]);
    if (NetworkManager.isRunning(id)) throw new Exception("The place " + id + " runs already");
    return new Environment(id, new DirExplorerItem(parti[0]), Integer.parseInt(parti[1]), System.in,
        System.out, System.err);
  }

  public static void salvaConfigPlace(String invocazione, boolean advanced) {
    Config.modifProp("PlaceSalvato", invocazione);
  }

  public static boolean esisteConfigSalvata() {
    return Config.cheProp("PlaceSalvato") != null;
  }

  public static void cancellaConfigPlace() {
    Config.resetProp("PlaceSalvato");
  }
}
