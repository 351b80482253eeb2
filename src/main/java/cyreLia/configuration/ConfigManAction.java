package cyreLia.configuration;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Base action used with this tool, maintains an
 * ID string used to index the dictionary of
 * available actions.
 **/
public abstract class ConfigManAction extends AbstractAction {

	private static final String ACCELERATOR_KEY = "acceleratorKey";
	private static final String NAME = "Name";

	private String idString;

	/**
	 * The id is the ActionsBuilder dictionary key, so it must be non-null and unique.
	 */
	public ConfigManAction(String idString) {
		this.idString = idString;
	}

	public String getIdString() {
		return this.idString;
	}

	// Subclasses must implement this method to do something
	public void actionPerformed(ActionEvent event) {}

}
