package quaviLin.ponderMC.actions;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * This is the base class for all PonderMC action objects.
 */
public abstract class PmcAction implements Serializable {

	/**
	 * Set once by the constructor and never changed by this class. getName returns it as given,
	 * even if it is null.
	 */
	private String name;

	public PmcAction	(String in_name) {
		name = in_name;
	}

	public String getName() {
		return name;
	}

	// every implementation subclassed from this class
	// must implement this method.
	public abstract void execute(LinkedList in_arrgs) throws Exception;
}
