package cyreLia.mgmtConsole;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.naming.directory.DirContext;

import quaviLin.BasicPolControlObject;
import quaviLin.ControlObject;
import quaviLin.RoleControlObject;
import quaviLin.Utils;
import quaviLin.policyService.LocalPolicyService;
import quaviLin.policyService.LocalPolicyServiceI;
import quaviLin.ponderMC.PonderMC;

import cyreLia.configuration.PropertiesManager;
import cyreLia.domainBrowser.browserApplication.htv1.HtDomainChooser;
import cyreLia.domainBrowser.browserApplication.v3.DomainChooser;
import cyreLia.domainBrowser.toolkit.tool.HtClipBoard;
import cyreLia.domainBrowser.toolkit.tool.SubtreeClipBoard;
import cyreLia.mgmtConsole.gui.MainWindow;
import cyreLia.mgmtConsole.gui.PmcView;
import cyreLia.mgmtConsole.gui.PolicyView;
import cyreLia.plainDomainBrowser.PlainDomainChooser;

/**
 * The management console's client of the Policy Service and of the Ponder management components
 * (PMCs). Policies and roles are started through the Policy Service, found over RMI at the host
 * and name of the settings (policyService.hostName, policyService.serverName), and are then driven
 * through their control objects. A PMC is found over RMI at the URL its directory entry holds.
 * Policies, roles, domains and PMCs are picked with the domain chooser; every outcome is reported
 * in the main window's messages.
 */
public class Connector {

	private static final String[] CONTROL_ACTIONS = { "load", "unload", "enable", "disable" };

	private LocalPolicyServiceI localPS;
	private PropertiesManager propertiesMan;
	private boolean useDB;
	private boolean useHDB;

	private MainWindow mainWindow;
	private PolicyView policyViewer;
	private PmcView pmcViewer;

	/**
	 * @param useDB  pick with the v3 domain chooser
	 * @param useHDB pick with the htv1 domain chooser; with neither, the plain chooser is used
	 */
	public Connector(boolean useDB, boolean useHDB) {
		this.useDB = useDB;
		this.useHDB = useHDB;
		localPS = new LocalPolicyService();
		propertiesMan = new PropertiesManager();
	}

	public void setMainWindow(MainWindow mainWindow) {
		this.mainWindow = mainWindow;
	}

	public void setPolicyViewer(PolicyView policyViewer) {
		this.policyViewer = policyViewer;
	}

	public void setPmcViewer(PmcView pmcViewer) {
		this.pmcViewer = pmcViewer;
	}

	//---------------------------------------------------------------------
	//							Policy Service
	//---------------------------------------------------------------------

	public void connectToPolicyService() {
		propertiesMan.getProperties();
		String url = "//" + propertiesMan.getProperty("policyService.hostName") + "/"
				+ propertiesMan.getProperty("policyService.serverName");
		try {
			localPS.connectToPolicyService();
			mainWindow.setMessage("Connected to the Policy Service: " + url);
		} catch (Exception e) {
			mainWindow.setMessage("Could not connect to the Policy Service: " + url);
		}
	}

	/**
	 * Starts the policy picked with the domain chooser.
	 */
	public void startPolicy() {
		String[] policy = choosePolicy();
		if (policy != null)
			start(policy[0], policy[1], false);
	}

	/**
	 * Starts the role picked with the domain chooser.
	 */
	public void startRole() {
		String[] role = choosePolicy();
		if (role != null)
			start(role[0], role[1], true);
	}

	/**
	 * Starts every policy instance in the domain picked with the domain chooser and below it.
	 */
	public void startPoliciesInDomain() {
		String domain = choose();
		if (domain == null)
			return;
		Vector policies = Utils.getPoliciesFromDomain(domain);
		if (policies.isEmpty()) {
			mainWindow.setMessage("No policies to start in domain: " + domain);
			return;
		}
		// each element is { policy name, its domain }
		for (int i = 0; i < policies.size(); i++) {
			String[] policy = (String[]) policies.get(i);
			start(policy[0], policy[1], false);
		}
	}

	/**
	 * The name and the domain of the policy picked with the domain chooser: "/a/b/p" is policy p
	 * in domain /a/b, "/p" policy p in the root domain "/"; null when none is picked.
	 */
	private String[] choosePolicy() {
		String path = choose();
		if (path == null || path.equals("/"))
			return null;
		int slash = path.lastIndexOf('/');
		return new String[] { path.substring(slash + 1), slash == 0 ? "/" : path.substring(0, slash) };
	}

	/**
	 * Starts a policy or a role through the Policy Service and adds its control object to the
	 * navigator.
	 */
	private void start(String name, String domain, boolean role) {
		String kind = role ? "role" : "policy";
		try {
			ControlObject co = role ? (ControlObject) localPS.startRole(name, domain) : localPS.startPolicy(name, domain);
			// The service starts obligations, refrains and roles only.
			if (co == null) {
				mainWindow.setMessage("No control object for the " + kind + ": " + name + " @" + domain);
				return;
			}
			if (role)
				policyViewer.addRole((RoleControlObject) co);
			else
				policyViewer.addPolicy((BasicPolControlObject) co);
			mainWindow.setMessage("Started the " + kind + ": " + name + " @" + domain);
		} catch (Exception e) {
			mainWindow.setMessage("Could not start the " + kind + ": " + name + " @" + domain);
		}
	}

	/**
	 * Stops the selected policy and takes it off the navigator. The service knows a started
	 * policy by its domain path, e.g. "/a/b/p".
	 */
	public void stopPolicy() {
		ControlObject co = policyViewer.getSelectedCO();
		if (co == null) {
			mainWindow.setMessage("Control Object for a Policy not selected");
			return;
		}
		String path = "";
		try {
			String domain = co.getDomainPath();
			path = (domain.equals("/") ? "" : domain) + "/" + co.getName();
			localPS.stopPolicy(path);
			policyViewer.removePolicy(co);
			mainWindow.setMessage("Policy stopped: " + path);
		} catch (Exception e) {
			mainWindow.setMessage("Could not stop the policy: " + path);
		}
	}

	public boolean loadPolicy() {
		return control(0);
	}

	public boolean unloadPolicy() {
		return control(1);
	}

	public boolean enablePolicy() {
		return control(2);
	}

	public boolean disablePolicy() {
		return control(3);
	}

	/**
	 * Applies one of CONTROL_ACTIONS to the selected control object.
	 * @return whether the control object carried it out
	 */
	private boolean control(int action) {
		ControlObject co = policyViewer.getSelectedCO();
		String name = "";
		try {
			name = co.getName();
			switch (action) {
				case 0: co.load(); break;
				case 1: co.unload(); break;
				case 2: co.enable(); break;
				default: co.disable();
			}
			mainWindow.setMessage("Policy " + name + ": " + CONTROL_ACTIONS[action] + " done");
			return true;
		} catch (Exception e) {
			mainWindow.setMessage("Could not " + CONTROL_ACTIONS[action] + " the policy " + name + ": " + e);
			return false;
		}
	}

	//---------------------------------------------------------------------
	//					Ponder Management Components
	//---------------------------------------------------------------------

	/**
	 * Connects to the PMC picked with the domain chooser. A started PMC's entry holds its RMI URL
	 * in javareferenceaddress, as "#0#URL#rmi://host/name"; a stopped one holds "#0#URL#".
	 */
	public void pmcConnect() {
		String path = choose();
		if (path == null)
			return;
		String url = "";
		try {
			DirContext ctx = Utils.getInitDirContext();
			String ref;
			synchronized (ctx) {
				ref = ctx.getAttributes(Utils.domainToLdapName(path)).get("javareferenceaddress").get().toString();
			}
			url = ref.substring(ref.indexOf("#URL#") + 5);
			if (url.equals("")) {
				mainWindow.setMessage("The PMC is not started: " + path);
				return;
			}
			pmcViewer.addPMC((PonderMC) Naming.lookup(url), path);
			mainWindow.setMessage("Connected to the PMC: " + path);
		} catch (Exception e) {
			mainWindow.setMessage("Could not connect to the PMC: " + path + " " + url);
		}
	}

	public void pmcGetObligPolicies() {
		PonderMC pmc = pmcViewer.getSelectedPMC();
		if (pmc == null) {
			mainWindow.setMessage("Select a PMC first");
			return;
		}
		try {
			pmcViewer.setObligs(pmc.getObligsInfo());
		} catch (RemoteException e) {
			mainWindow.setMessage("Failed to connect to PMC");
		}
	}

	public void pmcGetRefrainPolicies() {
		PonderMC pmc = pmcViewer.getSelectedPMC();
		if (pmc == null) {
			mainWindow.setMessage("Select a PMC first");
			return;
		}
		try {
			pmcViewer.setRefrains(pmc.getRefrainsInfo());
		} catch (RemoteException e) {
			mainWindow.setMessage("Failed to connect to PMC");
		}
	}

	/**
	 * Shows the domain chooser over the directory of the current settings.
	 * @return the path picked, e.g. "/a/b", or null when cancelled
	 */
	private String choose() {
		propertiesMan.getProperties();
		String host = propertiesMan.getProperty("domainService.LDAP.hostName");
		String port = propertiesMan.getProperty("domainService.LDAP.port");
		String domainName = propertiesMan.getProperty("domainService.LDAP.domainName");
		String rootDN = propertiesMan.getProperty("domainService.LDAP.rootDN");
		String path;
		if (useDB) {
			DomainChooser chooser = new DomainChooser(mainWindow, new SubtreeClipBoard(), host + ":" + port,
					domainName, rootDN, "", "");
			path = chooser.invokeSelectPolicy();
			chooser.dispose();
		} else if (useHDB) {
			HtDomainChooser chooser = new HtDomainChooser(mainWindow, new HtClipBoard(), host + ":" + port,
					domainName, rootDN, "", "");
			path = chooser.invokeSelectPolicy();
			chooser.dispose();
		} else {
			PlainDomainChooser chooser = new PlainDomainChooser(mainWindow, host, port, domainName, rootDN);
			path = chooser.invoke();
			chooser.dispose();
			return path;
		}
		// drop the root domain's name
		if (path != null)
			path = path.indexOf("/", 1) == -1 ? "/" : path.substring(path.indexOf("/", 1));
		return path;
	}
}
