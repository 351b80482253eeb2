/*
 * Stand-in for the -hdb (hyperbolic) domain browser (cyreLia.domainBrowser.browserApplication.htv1,
 * not shipped): the same plain browser over the directory as the -db stand-in.
 */
package cyreLia.domainBrowser.browserApplication.htv1;

import javax.swing.JFrame;

import cyreLia.domainBrowser.toolkit.tool.HtClipBoard;

public class DomainBrowser extends cyreLia.domainBrowser.browserApplication.v3.DomainBrowser {

	public DomainBrowser(HtClipBoard clipBoard, String hostAndPort, String domainName, String root,
			String dirManName, String dirManCredentials, int mode, JFrame owner) {
		super(null, hostAndPort, domainName, root, dirManName, dirManCredentials, mode, owner);
	}
}
