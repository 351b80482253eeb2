/*
 * Groups the domain, policy and event settings editors as tabs over one shared PropertiesManager,
 * and passes a reload on to every tab so each re-reads its fields from that store.
 */
package cyreLia.configuration;

import javax.swing.JTabbedPane;

public class ConfigsPane extends JTabbedPane 
{
	private ConfigManager mainWindow;	
	private DomainServicePanel domainServPanel;
	private PolicyServicePanel policyServPanel;
	private EventServicePanel eventServPanel;
	
	
	public ConfigsPane (ConfigManager	mainWindow,
			   		   	   PropertiesManager	propertiesMan)	
	{
		this.mainWindow = mainWindow;
		
		// Made before the domain panel, which takes it so that a domain Update can refresh it.
		policyServPanel = new PolicyServicePanel (propertiesMan);
		policyServPanel.setSize (100, 100);
		
		domainServPanel = new DomainServicePanel (propertiesMan, policyServPanel);
		domainServPanel.setSize (100, 100);
		
		eventServPanel = new EventServicePanel (propertiesMan);
		eventServPanel.setSize (100, 100);
		
		addTab ("Domain Service", domainServPanel);
		addTab ("Policy Service", policyServPanel);
		addTab ("Event Service", eventServPanel);
		
   	// Index 2 is the Event Service tab, so it is shown but cannot be selected.
   	setEnabledAt (2, false);
		setSelectedIndex (0);
	}
				
	
	public void reloadProperties ()
	{
		domainServPanel.reloadProperties ();
		policyServPanel.reloadProperties ();
		eventServPanel.reloadProperties ();
	}
}
