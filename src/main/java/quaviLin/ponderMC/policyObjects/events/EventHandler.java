/*
 * Links one enforcement object to the events of its policy: the constructor pairs it with a new
 * adapter in both directions, register and unregister pass through to that adapter, and
 * handleEvent is the callback the adapter invokes for each event, checking constraints, then
 * refrains, then executing.
 */
package quaviLin.ponderMC.policyObjects.events;

import java.util.Hashtable;
import java.util.Vector;

import quaviLin.eventService.events.PonderEventI;
import quaviLin.ponderMC.gui.MainWindow;
import quaviLin.ponderMC.policyObjects.ObligEnforcementObject;

import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.events.EventI;

public class EventHandler {

	private EventHandlerAdapterI eventHandlerAdapter;
	private EventI eventSpec;
	private ObligEnforcementObject oeo;
	private MainWindow mainWin;

	public EventHandler(ObligEnforcementObject oeo, EventI eventSpec,
			ObligationI obligation,MainWindow mainWin)
	{
		this.oeo = oeo;
		this.eventSpec = eventSpec;
		this.mainWin = mainWin;
		
		System.out.println("EventHandler: Constructor");
		
		EventHandlerAdapterImpl tempEventHandlerAdapterImpl;
		String handlerName = null;

		tempEventHandlerAdapterImpl = new EventHandlerAdapterImpl();
		System.out.println("Event handler running");

		eventHandlerAdapter = (EventHandlerAdapterI) tempEventHandlerAdapterImpl;

		// The adapter calls handleEvent back on this handler, and setPolicy calls getName on the
		// obligation, so the obligation must be non-null and both links must be set before
		// register.
		eventHandlerAdapter.setEventHandler(this);
		eventHandlerAdapter.setPolicy(obligation);
	}

	public void register() 
	{
		eventHandlerAdapter.register(eventSpec);
	}

	public void unregister() 
	{
		eventHandlerAdapter.unregister();
	}

	public void handleEvent(PonderEventI runtimeEvent) 
	{
		mainWin.setMessage("Event occured - Handling Event for policy: " + oeo.getName());
		System.out.println("Event occured - Handling Event for policy: "
				+ oeo.getName());
		Vector targets = oeo.checkConstraints(runtimeEvent);
		// An empty target list stands for a false constraint or an empty target domain; only a
		// non-empty list reaches checkRefrains and execute.
		if (targets.size()!=0)
		{
			System.out.println("Constraint of Policy evaluates to True");
			Hashtable execActionInfoList = oeo.checkRefrains(targets);
			oeo.execute(runtimeEvent, execActionInfoList);
		} else 
		{
			mainWin.setMessage("Constraint of Policy evaluates to False or no targets in Target domain. Cannot Execute");
			System.out.println("Constraint of Policy evaluates to False or no targets in Target domain. Cannot Execute");	
		}
	}

}
