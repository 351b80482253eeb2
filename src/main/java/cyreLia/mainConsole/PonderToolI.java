package cyreLia.mainConsole;

/**
 * A tool that the console lists while it is open and can bring to the top or close.
 */
public interface PonderToolI
{
	/** The name the console lists the tool under. */
	public String getName();

	public void closeTool();

	public void toolToTop();
}
