package cyreLia.mgmtConsole;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import cyreLia.mainConsole.PonderToolI;
import cyreLia.mainConsole.ToolOwnerI;
import cyreLia.mgmtConsole.gui.MainWindow;

/**
 * Wraps the management console's main window and its Connector as a Ponder tool of the main
 * console: it reports open and close to the owner.
 */
public class MgmtConsole implements PonderToolI
{
	private MainWindow mainWin;
	private ToolOwnerI toolOwner;
	/**
	 * Records whether the owner has been told the tool is open, so toolIsActivated reports it at
	 * most once until a close resets it.
	 */
	private boolean isOpened;

	/**
	 * @param useSubtreeBrowser pick with the v3 domain chooser
	 * @param useHtBrowser      pick with the htv1 domain chooser
	 */
	public MgmtConsole(ToolOwnerI toolOwner, boolean useSubtreeBrowser, boolean useHtBrowser)
	{
		this.toolOwner = toolOwner;
		// A tool run by an owner keeps the owner's look and feel and fonts. The window is built on
		// the event thread, where its views switch the menu bar as they are shown.
		onEventThread(new Runnable() {
			public void run() {
				mainWin = new MainWindow("Ponder Management Console", MgmtConsole.this,
						new Connector(useSubtreeBrowser, useHtBrowser), false);
			}
		});
		isOpened = false;
	}

	/**
	 * Runs the job on the event thread and waits for it.
	 */
	public static void onEventThread(Runnable job)
	{
		if (SwingUtilities.isEventDispatchThread()) {
			job.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(job);
		}
		catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new RuntimeException(e);
		}
	}

	public void setVisible(boolean visible)
	{
		mainWin.setVisible(visible);
		// Hiding counts as closing.
		if (! visible) {
			toolOwner.closingTool(this);
			isOpened = false;
		}
	}

	public void toolIsClosing()
	{
		setVisible(false);
	}

	public void toolIsOpened()
	{
		toolIsActivated();
	}

	public void toolIsActivated()
	{
		if (!isOpened) {
			toolOwner.openedTool(this);
			isOpened = true;
		}
	}

	public String getName()
	{
		return "Management Console";
	}

	public void closeTool()
	{
		setVisible(false);
	}

	public void toolToTop()
	{
		setVisible(true);
	}
}
