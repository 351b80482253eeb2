package cyreLia.mainConsole;

/**
 * The owner of the tools, told when a tool opens and when it closes.
 */
public interface ToolOwnerI
{
	public void openedTool(PonderToolI tool);

	public void closingTool(PonderToolI tool);
}
