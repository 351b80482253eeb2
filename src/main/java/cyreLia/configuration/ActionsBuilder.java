/*
 * Builds a string-keyed table of ConfigManAction objects. Each one is an anonymous subclass whose
 * actionPerformed forwards to the main window, the about dialog or a HelpExplorer. The constructor
 * stores its collaborators and creates the HelpExplorer before it fills the table, because the
 * help actions use that explorer when they fire. Callers then fetch actions by id through
 * getAction.
 */
package cyreLia.configuration;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Build a dictionary of actions that is available
 * to the config manager
 **/
public class ActionsBuilder {

	private Hashtable actionDictionary;
	AboutDialog aboutDialog;
	ConfigManager mainWindow;
	HelpExplorer helpExplorer;
	ResourceStringMan resourceStrMan;

	public ActionsBuilder(AboutDialog aboutDialog,
												ConfigManager mainWindow,
												ResourceStringMan resourceStrMan) {
		this.aboutDialog = aboutDialog;
		this.mainWindow = mainWindow;
		this.resourceStrMan = resourceStrMan;
		helpExplorer = new HelpExplorer(
			ClassLoader.getSystemResource(
				this.resourceStrMan.getString("system.help.readme")),
				this.resourceStrMan.getString("appIcon"),
				mainWindow
			);
		createActionDictionary();
	}
	
	/**
	 * Returns null for an unknown id. The cast succeeds because addToDict stores only
	 * ConfigManAction values.
	 */
	public ConfigManAction getAction(String idString) {
		return (ConfigManAction)actionDictionary.get(idString);
	}

	private void createActionDictionary() {
		actionDictionary = new Hashtable();

		addToDict(new ConfigManAction("save-properties") {
			public void actionPerformed(ActionEvent event) {
				mainWindow.saveProperties();
			}
		});

		// Hiding goes through ConfigManager.setVisible(false), which either notifies the tool
		// owner or exits the process.
		addToDict(new ConfigManAction("system-exit") {
			public void actionPerformed(ActionEvent event) {
				// Call setVisible to allow it to clean up first
				mainWindow.setVisible(false);
			}
		});

		addToDict(new ConfigManAction("help-about") {
			public void actionPerformed(ActionEvent event) {
				aboutDialog.show();
			}
		});

		addToDict(new ConfigManAction("help-license") {
			public void actionPerformed(ActionEvent event) {
				helpExplorer.display(
					ClassLoader.getSystemResource(
						resourceStrMan.getString("system.help.license")));
			}
		});

		addToDict(new ConfigManAction("help-readme") {
			public void actionPerformed(ActionEvent event) {
				helpExplorer.display(
					ClassLoader.getSystemResource(
						resourceStrMan.getString("system.help.readme")));
			}
		});

		addToDict(new ConfigManAction("help-user-guide") {
			public void actionPerformed(ActionEvent event) {
				helpExplorer.display(
					ClassLoader.getSystemResource(
						resourceStrMan.getString("system.help.userGuide")));
			}
		});
	}

	/**
	 * Keys each action by its own id, so a later action with the same id replaces the earlier one.
	 */
	private void addToDict(ConfigManAction action) {
		actionDictionary.put(action.getIdString(), action);
	}
}
