/*
 * Stand-in for SOMA.gui.ActionPlace of the mobile-agent platform's graphical host (in no folder):
 * the window of a place, which start() opens. It lists the agents at the place; its menus open the
 * explorer, the policy console, the coordinator table (at a domain), the place resource manager,
 * the agents' positions, the place, host and memory information, the options, the language, the
 * look and feel, about and a new place; for the agent chosen, its information, the place list, Goto
 * and its policies.
 */
package SOMA.gui;

import SOMA.Environment;
import SOMA.agent.AgentWorker;
import SOMA.agent.PolicyAgent;
import SOMA.gui.lingua.Lingua;
import SOMA.naming.AgentID;
import SOMA.naming.PlaceID;
import SOMA.network.NetworkManager;
import SOMA.policyservice.gui.FinAgentElencoPolitiche;
import SOMA.policyservice.gui.FinTabCoord;
import SOMA.policyservice.gui.PolicyConsole;
import SOMA.resourceManagement.windows.PRMWindow;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

public class ActionPlace extends Finestra implements FinGoto1000Listener, ActionListener {
  protected Environment env;
  /** the place windows made, each placed below the one before */
  protected static int aperte = 0;
  protected JList agenti = new JList();
  protected JButton botAggiorna;
  /** the menus and their items, by the key of their text */
  protected Hashtable voci = new Hashtable();
  protected static final String[][] MENU = {
    { "AP_MENU_PLACE", "AP_EXPLORER", "AP_POLICY_CONSOLE", "AP_COORD_TABLE", "AP_PRM", "AP_POSITIONS", "AP_NEW_PLACE", "AP_CLOSE" },
    { "AP_MENU_INFO", "AP_PLACE_INFO", "AP_HOST_INFO", "AP_MEMORY_INFO", "AP_ABOUT" },
    { "AP_MENU_AGENT", "AP_AGENT_INFO", "AP_AGENT_PLACES", "AP_AGENT_GOTO", "AP_AGENT_POLICIES" },
    { "AP_MENU_OPTIONS", "AP_OPTIONS", "AP_METAL", "AP_GIGI" } };

  public ActionPlace(Environment env) {
    super(0, 0, "SOMA " + env.placeID);
    this.env = env;
    posX = posY = 40 * (aperte++ % 10);
  }

  /** opens the window of the place, in the language and look of the options */
  public void start() {
    Lingua.defLingua(Config.chePropInt("Lingua"));
    if (!"Metal".equals(Config.cheProp("Apparenza"))) Apparenza.defApparenza(Config.cheProp("Apparenza"));
    if (Config.chePropBool("FinestraDiDebug")) Debug.apriFinestra();
    costruisciFinestra();
  }

  public void costruisciFinestra() {
    InizioCostruisciFinestra();
    botAggiorna = new JButton(new ImageIcon(PICTURE_PATH + "AgentUpdate.gif"));
    botAggiorna.setCursor(cursoreBottone);
    botAggiorna.setActionCommand("AP_REFRESH");
    botAggiorna.addActionListener(this);
    aggiorna();
    JScrollPane lista = new JScrollPane(agenti);
    lista.setPreferredSize(new Dimension(300, 160));
    PanCentro.setLayout(new BorderLayout());
    PanCentro.add(lista, BorderLayout.CENTER);
    PanCentro.add(botAggiorna, BorderLayout.SOUTH);
    impostaFrasi();
    FineCostruisciFinestra();
  }

  protected void creaBarraMenu() {
    JMenuBar barra = new JMenuBar();
    for (int m = 0; m < MENU.length; m++) {
      JMenu menu = new JMenu();
      voci.put(MENU[m][0], menu);
      for (int i = 1; i < MENU[m].length; i++) {
        JMenuItem voce = new JMenuItem();
        voce.setActionCommand(MENU[m][i]);
        voce.addActionListener(this);
        voci.put(MENU[m][i], voce);
        menu.add(voce);
      }
      if (m == MENU.length - 1) {
        String[] lingue = Lingua.cheElencoLingue(), icone = Lingua.cheIcoLingue();
        for (int i = 0; i < lingue.length; i++) {
          JMenuItem voce = new JMenuItem(lingue[i], new ImageIcon(CARTELLA + Lingua.LINGUA_PACKAGE_IMG + icone[i]));
          voce.setActionCommand("AP_LINGUA " + i);
          voce.addActionListener(this);
          menu.add(voce);
        }
      }
      barra.add(menu);
    }
    mioFrame.setJMenuBar(barra);
  }

  protected void impostaFrasi() {
    mioFrame.setTitle(Lingua.frase("AP_WIN_TITLE") + " " + env.placeID);
    for (int m = 0; m < MENU.length; m++)
      for (int i = 0; i < MENU[m].length; i++)
        ((JMenuItem) voci.get(MENU[m][i])).setText(Lingua.frase(MENU[m][i]));
    botAggiorna.setText(Lingua.frase("AP_REFRESH"));
    agenti.setToolTipText(Lingua.frase("AP_TIP_AGENTS"));
    FineImpostaFrasi();
  }

  /** the agents at the place */
  public void aggiorna() {
    AgentID[] ids = env.agentManager.agentWorkerStore.getAgentIDs();
    Arrays.sort(ids, (a, b) -> a.toString().compareTo(b.toString()));
    agenti.setListData(ids);
  }

  /** the agent chosen in the list */
  protected AgentWorker scelto() throws Exception {
    AgentID id = (AgentID) agenti.getSelectedValue();
    AgentWorker w = (id == null) ? null : env.agentManager.agentWorkerStore.getWorker(id);
    if (w == null) throw new Exception(Lingua.frase("AP_ERR_NO_AGENT"));
    return w;
  }

  public void actionPerformed(ActionEvent e) {
    String c = e.getActionCommand();
    try {
      if (c.equals("AP_REFRESH")) aggiorna();
      else if (c.equals("AP_EXPLORER")) env.openExplorer();
      else if (c.equals("AP_POLICY_CONSOLE")) new PolicyConsole(env);
      else if (c.equals("AP_COORD_TABLE")) {
        if (env.coordinatorGui == null) throw new Exception(Lingua.frase("AP_ERR_NO_COORD"));
        new FinTabCoord(env.coordinatorGui);
      } else if (c.equals("AP_PRM")) new PRMWindow(env);
      else if (c.equals("AP_POSITIONS")) new PosizioneAgenti(env);
      else if (c.equals("AP_NEW_PLACE")) new DefPlaceMob(this, true, env.placeID.getDomainID(), AdvConfig.anagrafeFutura);
      else if (c.equals("AP_CLOSE")) distruggiFinestra();
      else if (c.equals("AP_PLACE_INFO")) new FinPlaceInfo(env.placeID);
      else if (c.equals("AP_HOST_INFO")) {
        InetAddress indirizzo = null;
        try {
          indirizzo = InetAddress.getLocalHost();
        } catch (java.net.UnknownHostException sconosciuto) {
        }
        new FinLocalHost(indirizzo, indirizzo == null);
      } else if (c.equals("AP_MEMORY_INFO")) {
        Runtime r = Runtime.getRuntime();
        new FinMemory(r.totalMemory(), r.freeMemory(), r.totalMemory() - r.freeMemory());
      } else if (c.equals("AP_ABOUT")) new FinAbout(mioFrame);
      else if (c.equals("AP_OPTIONS")) new FinOpzioni();
      else if (c.equals("AP_METAL") || c.equals("AP_GIGI")) {
        String nome = c.equals("AP_GIGI") ? "Gigi" : "Metal";
        Config.modifProp("Apparenza", nome);
        Apparenza.defApparenza(nome);
      } else if (c.startsWith("AP_LINGUA ")) {
        int lingua = Integer.parseInt(c.substring(10));
        Config.modifPropInt("Lingua", lingua);
        Lingua.defLingua(lingua);
      } else if (c.equals("AP_AGENT_INFO")) new FinAgentInfo(scelto().agent.getID());
      else if (c.equals("AP_AGENT_PLACES")) {
        AgentID id = scelto().agent.getID();
        Vector places = new Vector(Arrays.asList(NetworkManager.runningPlaces()));
        new FinAgentElencoPlace(places, this, Lingua.frase("AP_PLACES_OF") + " " + id, id.getHome(), env.placeID);
      } else if (c.equals("AP_AGENT_GOTO")) {
        scelto();
        new FinGoto1000(this, this);
      } else if (c.equals("AP_AGENT_POLICIES")) {
        AgentWorker w = scelto();
        if (!(w.agent instanceof PolicyAgent)) throw new Exception(Lingua.frase("AP_ERR_NO_POLICY_AGENT"));
        new FinAgentElencoPolitiche((PolicyAgent) w.agent);
      }
    } catch (Exception errore) {
      OiDialogoi.mostraErrore(errore, mioFrame);
    }
  }

  /** moves the agent chosen to the place */
  public void eseguiAzioneGoto(PlaceID place) throws Exception {
    scelto().go(place);
    aggiorna();
  }
}
