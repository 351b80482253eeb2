package cyreLia.editor.actions;

import java.awt.event.ActionEvent;

import cyreLia.domainBrowser.browserApplication.htv1.HtDomainChooser;
import cyreLia.domainBrowser.browserApplication.v3.DomainChooser;
import cyreLia.editor.EditorAction;
import cyreLia.editor.ResourceStringMan;
import cyreLia.editor.TextFrame;
import cyreLia.plainDomainBrowser.PlainDomainChooser;
import quaviLin.policyService.LocalPolicyService;

/**
 * Picks a policy stored in the domain service through a domain chooser and inserts its source
 * text into the window.
 */
public class RetrievePolicyAction extends EditorAction {

	private TextFrame textFrame;
	private boolean useDB;
	private boolean useHDB;

	/**
	 * The choosers are not kept: each pick takes the window's chooser, which the window builds
	 * again when the directory settings have changed.
	 */
	public RetrievePolicyAction(String idString, ResourceStringMan rsm, TextFrame textFrame,
			boolean useDB, boolean useHDB, DomainChooser domainChooser, HtDomainChooser htDomainChooser,
			PlainDomainChooser plainDomainChooser) {
		super(idString, rsm);
		this.textFrame = textFrame;
		this.useDB = useDB;
		this.useHDB = useHDB;
	}

	public void actionPerformed(ActionEvent e) {
		String path;
		if (!useDB && !useHDB) {
			path = textFrame.updatePlainDomainChooser().invoke();
		} else {
			if (useDB)
				path = textFrame.updateDomainChooser().invokeSelectPolicy();
			else
				path = textFrame.updateHtDomainChooser().invokeSelectPolicy();
			// drop the root domain's name
			if (path != null)
				path = path.indexOf("/", 1) == -1 ? "/" : path.substring(path.indexOf("/", 1));
		}
		if (path == null || path.equals("/"))
			return;
		String source = retrieve(path);
		if (!source.equals(""))
			textFrame.insertText(source);
	}

	/**
	 * The source text of the policy at the path, e.g. "/a/b/p" for policy p in domain /a/b;
	 * when it can't be had, the reason goes to the Output pane and the result is empty.
	 */
	public String retrieve(String path) {
		int slash = path.lastIndexOf('/');
		try {
			return new LocalPolicyService().retrievePolicy(path.substring(slash + 1), path.substring(0, slash));
		} catch (Exception ex) {
			textFrame.showOutputWin();
			textFrame.selectOutputWin();
			textFrame.getOutputWin().setText(textFrame.getOutputWin().getText()
				+ "Could not retrieve the policy " + path + ": " + ex + "\n");
			return "";
		}
	}
}
