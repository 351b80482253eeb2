/*
 * Stand-in for the -db domain chooser (cyreLia.domainBrowser.browserApplication.v3, not
 * shipped): the plain domain chooser over the directory. The directory manager's name and
 * credentials come from the settings, as for the plain chooser.
 */
package cyreLia.domainBrowser.browserApplication.v3;

import java.awt.Frame;

import cyreLia.domainBrowser.toolkit.tool.SubtreeClipBoard;
import cyreLia.plainDomainBrowser.PlainDomainChooser;

public class DomainChooser extends PlainDomainChooser {

	private String rootName;

	/**
	 * @param hostAndPort the directory server as "host:port"
	 * @param root the root domain's name, e.g. "cn=University"
	 */
	public DomainChooser(Frame owner, SubtreeClipBoard clipBoard, String hostAndPort, String domainName, String root,
			String dirManName, String dirManCredentials) {
		super(owner, hostAndPort.substring(0, hostAndPort.lastIndexOf(':')),
			hostAndPort.substring(hostAndPort.lastIndexOf(':') + 1), domainName, root);
		rootName = root.substring(root.indexOf('=') + 1);
	}

	/**
	 * @return the path of the selected object headed by the root domain's name, e.g.
	 *         "/University/a/b", or null when cancelled
	 */
	public String invokeSelectPolicy() {
		String path = invoke();
		if (path == null)
			return null;
		return "/" + rootName + (path.equals("/") ? "" : path);
	}
}
