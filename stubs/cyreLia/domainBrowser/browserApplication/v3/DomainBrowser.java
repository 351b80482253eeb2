/*
 * Stand-in for the -db domain browser (cyreLia.domainBrowser.browserApplication.v3, not
 * shipped): the plain domain browser over the directory. The directory manager's name and
 * credentials come from the settings, as for the plain browser.
 */
package cyreLia.domainBrowser.browserApplication.v3;

import javax.swing.JFrame;

import cyreLia.domainBrowser.toolkit.tool.SubtreeClipBoard;
import cyreLia.plainDomainBrowser.PlainDomainBrowser;

public class DomainBrowser extends PlainDomainBrowser {

	/**
	 * @param hostAndPort the directory server as "host:port"
	 */
	public DomainBrowser(SubtreeClipBoard clipBoard, String hostAndPort, String domainName, String root,
			String dirManName, String dirManCredentials, int mode, JFrame owner) {
		super(owner, hostAndPort.substring(0, hostAndPort.lastIndexOf(':')),
			hostAndPort.substring(hostAndPort.lastIndexOf(':') + 1), domainName, root);
	}
}
