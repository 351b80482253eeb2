/*
 * Stand-in for the -hdb (hyperbolic) domain chooser (cyreLia.domainBrowser.browserApplication.htv1,
 * not shipped): the same plain chooser over the directory as the -db stand-in.
 */
package cyreLia.domainBrowser.browserApplication.htv1;

import java.awt.Frame;

import cyreLia.domainBrowser.browserApplication.v3.DomainChooser;
import cyreLia.domainBrowser.toolkit.tool.HtClipBoard;

public class HtDomainChooser extends DomainChooser {

	public HtDomainChooser(Frame owner, HtClipBoard clipBoard, String hostAndPort, String domainName,
			String root, String dirManName, String dirManCredentials) {
		super(owner, null, hostAndPort, domainName, root, dirManName, dirManCredentials);
	}
}
