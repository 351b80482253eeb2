/*
 * Keeps the domain's obligation control objects and tells agents which policies to load, enable,
 * disable or unload. A background thread reads service events from the event dispatcher and
 * resends each sender agent the commands its stored policies need. The loadPolicy, unloadPolicy,
 * enablePolicy and disablePolicy calls each instantiate the policy class through a
 * PolicyClassLoader for the given place and take the subject agent from it. Each then updates the
 * matching control object's status in myDictionary, refreshes the coordinator GUI if one exists,
 * and finally sends the matching command to that agent. Load sets LOADED, enable sets ENABLED,
 * disable returns to LOADED, and unload sets DORMANT.
 */
package SOMA.policyservice;

import SOMA.Environment;
import SOMA.EventService.JediInterface.SomaConnectionToED;
import SOMA.EventService.SomaEvent;
import SOMA.EventService.es.ServiceEvent;
import SOMA.agent.DisablePolicy;
import SOMA.agent.EnablePolicy;
import SOMA.agent.LoadPolicy;
import SOMA.agent.UnloadPolicy;
import SOMA.gui.Debug;
import SOMA.ldap.DirectoryOCO;
import SOMA.ldap.ldapError;
import SOMA.naming.AgentID;
import SOMA.naming.NameException;
import SOMA.naming.PlaceID;

import java.util.Vector;

import welletor.jedi.EDConnectionException;

import cyreLia.compiler.codeGen.policyObjects.BasicPolicy;
import cyreLia.compiler.codeGen.policyObjects.Obligation;

public class Coordinator extends Thread {

    private Environment env;
    /**
     * Dispatcher connection, opened and subscribed in the constructor; run() pulls events from it.
     */
    SomaConnectionToED conn;
    /**
     * When non-null, each status change opens myDictionary before the update and closes it after;
     * when null, the dictionary is used without open or close.
     */
    String ldapPath = null;
    
    /**
     * Store of control objects, used by every policy operation and by run() through
     * loadAllPolicies_Agent.
     */
    DirectoryOCO myDictionary = new DirectoryOCO();
 
    public Coordinator(Environment vEnv) {
      super();
      env = vEnv;
      conn = new SomaConnectionToED();
      // A failed open or subscribe only prints a debug line, and the constructor still completes.
      try {
	  conn.open();
	  // The subscription pattern is this place's domain ID followed by "*", with a second "*"
	  // argument.
	  conn.subscribe(new ServiceEvent(env.placeID.getDomainID().toString() + "*", "*"));
      } catch (EDConnectionException jedie) {
	  Debug.outln("Coordinator can not open the dispatcher connection");
      }
    }

    public String toString() {
      return "POLICY COORDINATOR in " + (env.placeID);
    }

    /**
     * Loops forever polling the connection; a null event is ignored and polling goes on.
     */
    public void run() {

	while (true) {
	    SomaEvent eventoRicevuto = conn.getEvent();
	    if (eventoRicevuto != null) {

		// Only a ServiceEvent triggers work: its sender string is parsed as an AgentID, and that
		// agent is sent its stored policies again. Any other event type is only reported to the
		// GUI.
		if (eventoRicevuto instanceof ServiceEvent) {
		    if (env.coordinatorGui != null) {
			env.coordinatorGui.output.append(new String("\nEvent Received!->" + eventoRicevuto.toString() + " from " + eventoRicevuto.getSender()));
		    }
		    String eventSender = eventoRicevuto.getSender();
		    try {
			AgentID evSender = new AgentID(eventSender);
			loadAllPolicies_Agent(evSender);
		    } catch (NameException e) {
			System.out.println("Anomalia di sistema.Eccezione impossibile.Coordinator.java:158");
			Debug.outln("Anomalia di sistema.Eccezione impossibile.Coordinator.java:158");
			// A sender that is not a valid agent name ends the whole process with exit status 10.
			System.exit(10);
		    }
		} else {
		    if (env.coordinatorGui != null) {
			env.coordinatorGui.output.append(new String("\nCoordinator: evento ricevuto non riconosciuto!\n"));
		    }
		}
	    }
	    

	}

    }

    public Vector readDirectory() {
	return myDictionary.readDirectory();
    }
    
    /**
     * Returns the status of the first control object of this agent whose policy name equals
     * policyName. It returns DORMANT when the agent has no objects or no name matches; for
     * example, a matching object that is ENABLED yields "ENABLED".
     */
    public String readOCOStatus(String mioAgente, String policyName) {
	String returnStatus = "DORMANT";
	ObligationControlObject[] arrayOCO = myDictionary.getOCO_agent(mioAgente);
	
	if (arrayOCO == null) {
	    return returnStatus;
	}
	for (int i = 0; i < arrayOCO.length; i++) {
	    if (!((BasicPolicy)arrayOCO[i].getPolicy()).getName().equals(policyName)) {
		continue;
	    } else {
		if (arrayOCO[i].getStatus().equals("DORMANT")) {
		    returnStatus = "DORMANT";
		} else {
		    returnStatus = arrayOCO[i].getStatus();
		}
		break;
	    }
	}

	return returnStatus;
	
	
	
    }

    /**
     * If the dictionary already holds an object for this policy, that object is reused and set to
     * LOADED; otherwise the new oco is set to LOADED and added. A lookup error is swallowed and
     * treated as not found, so the new object is added.
     */
    public synchronized void loadPolicy(String className, PlaceID mioPlaceID) throws NameException {
  	ClassLoader newClassLoader = null;
	boolean contenuto = false;
	BasicPolicy istanzaClasse = null;
	ObligationControlObject searchedOCO = null;
	// A new PolicyClassLoader is built on every call for the given place.
	newClassLoader = new PolicyClassLoader(env, mioPlaceID);
	try {
	    istanzaClasse = (BasicPolicy) newClassLoader.loadClass(className).newInstance();
	} catch (ClassNotFoundException cls) {
	    System.out.println("Coordinator : " + cls.toString());
	} catch (InstantiationException ins) {
	    System.out.println("Coordinator : " + ins.toString());
	} catch (IllegalAccessException ill) {
	    System.out.println("Coordinator : " + ill.toString());
	}
	// Any load or instantiation failure is only printed, and the method returns without touching
	// the dictionary, the GUI or the agent.
	if (istanzaClasse == null) {
	    return;
	}
	// The subject's string form must be a valid agent name; otherwise NameException propagates to
	// the caller.
	AgentID agentFromPolicy = new AgentID(istanzaClasse.getSubject().getString());
	if (agentFromPolicy == null) {
	    return;
	}
	// Built before the lookup so it is ready to add when no stored object matches.
	ObligationControlObject oco = new ObligationControlObject((Obligation) istanzaClasse);
	try {
	    if (ldapPath != null) { 
		myDictionary.open();
		try{
		    searchedOCO = myDictionary.getOCO((Obligation) istanzaClasse);
		    if(searchedOCO!=null){contenuto=true;searchedOCO.setStatus("LOADED");}
		} catch (ldapError dirExc){
		}
		if (contenuto==false){
		    oco.setStatus("LOADED");
		    myDictionary.addOCO(oco);
		} 
		myDictionary.close();
	    }

	    else {
		try{
		    searchedOCO = myDictionary.getOCO((Obligation) istanzaClasse);
		    if(searchedOCO!=null){contenuto=true;searchedOCO.setStatus("LOADED");}
		} catch (ldapError dirExc){
		}
		if (contenuto==false){
		    oco.setStatus("LOADED");
		    myDictionary.addOCO(oco);
		}
	    }
	} catch (ldapError directoryExc) {
	    Debug.outln("\nErrore nella memorizzazione del OCO della politica nel LDAP server\n");
	    System.out.println("\nErrore nella memorizzazione del OCO della politica nel LDAP server\n");
	}
	// The GUI entry is replaced by the stored object when one was found; otherwise the new object
	// is added.
	if (env.coordinatorGui != null) {
	    if (contenuto) {
		env.coordinatorGui.remOCO((Obligation) istanzaClasse);
		env.coordinatorGui.addOCO(searchedOCO);
	    } else {
		
		env.coordinatorGui.addOCO(oco);
		
	    }
	}
	// The agent is sent the load command even when the directory update failed.
	loadPolicy_Agent(agentFromPolicy, className);
    }
  

    /**
     * Sets the stored object's status to DORMANT, refreshes the GUI and sends UnloadPolicy to the
     * subject agent. When no stored object is found the directory is left unchanged, but the agent
     * is still sent the command.
     */
    public void unloadPolicy(String className, PlaceID mioPlaceID) throws NameException {
	ClassLoader newClassLoader = null;
	BasicPolicy istanzaClasse = null;
	ObligationControlObject searchedOCO = null;
	newClassLoader = new PolicyClassLoader(env, mioPlaceID);
	try {
	    istanzaClasse = (BasicPolicy) newClassLoader.loadClass(className).newInstance();
	} catch (ClassNotFoundException cls) {
	    System.out.println("Coordinator : " + cls.toString());
	} catch (InstantiationException ins) {
	    System.out.println("Coordinator : " + ins.toString());
	} catch (IllegalAccessException ill) {
	    System.out.println("Coordinator : " + ill.toString());
	}
	if (istanzaClasse == null) {
	    return;
	}
	AgentID agentFromPolicy = new AgentID(istanzaClasse.getSubject().getString());
	if (agentFromPolicy == null) {
	    return;
	}
	try {
	    if (ldapPath != null) {
		myDictionary.open();
		searchedOCO = myDictionary.getOCO((Obligation) istanzaClasse);
		
		if(searchedOCO!=null){
		searchedOCO.setStatus("DORMANT");
		}
		myDictionary.close();
	    }else {
		searchedOCO = myDictionary.getOCO((Obligation) istanzaClasse);
		
		if(searchedOCO!=null){
		searchedOCO.setStatus("DORMANT");
		}
	    }

	} catch (ldapError directoryExc2) {
	    Debug.outln("\nErrore nella memorizzazione del OCO della politica nel LDAP server\n");
	    System.out.println("\nErrore nella memorizzazione del OCO della politica nel LDAP server\n");
	}
	if (env.coordinatorGui != null) {
	    env.coordinatorGui.remOCO((Obligation) istanzaClasse);
	    env.coordinatorGui.addOCO(searchedOCO);
	}
	
        unloadPolicy_Agent(agentFromPolicy, className);
    }

    /**
     * Same steps as unloadPolicy, except that the status becomes ENABLED and the agent receives
     * EnablePolicy.
     */
    public synchronized void enablePolicy(String className, PlaceID mioPlaceID) throws NameException {
				 ClassLoader newClassLoader = null;
	BasicPolicy istanzaClasse = null;
	ObligationControlObject searchedOCO = null;
	newClassLoader = new PolicyClassLoader(env, mioPlaceID);
	try {
	    istanzaClasse = (BasicPolicy) newClassLoader.loadClass(className).newInstance();
	} catch (ClassNotFoundException cls) {
	    System.out.println("Coordinator : " + cls.toString());
	} catch (InstantiationException ins) {
	    System.out.println("Coordinator : " + ins.toString());
	} catch (IllegalAccessException ill) {
	    System.out.println("Coordinator : " + ill.toString());
	}
	if (istanzaClasse == null) {
	    return;
	}
	AgentID agentFromPolicy = new AgentID(istanzaClasse.getSubject().getString());
	if (agentFromPolicy == null) {
	    return;
	}
	try {
	    if (ldapPath != null) {
		myDictionary.open();
		searchedOCO = myDictionary.getOCO((Obligation) istanzaClasse);
		
		if(searchedOCO!=null){
		searchedOCO.setStatus("ENABLED");
		}
		myDictionary.close();
	    }else {
		searchedOCO = myDictionary.getOCO((Obligation) istanzaClasse);
		
		if(searchedOCO!=null){
		searchedOCO.setStatus("ENABLED");
		}
	    }


	} catch (ldapError directoryExc) {
	    Debug.outln("\nErrore nella memorizzazione del OCO della politica nel LDAP server\n");
	    System.out.println("\nErrore nella memorizzazione del OCO della politica nel LDAP server\n");
	}
	if (env.coordinatorGui != null) {
	    env.coordinatorGui.remOCO((Obligation) istanzaClasse);
	    env.coordinatorGui.addOCO(searchedOCO);
	}
	
        enablePolicy_Agent(agentFromPolicy, className);
    }

    /**
     * Disabling puts the status back to LOADED rather than DORMANT, and the agent then receives
     * DisablePolicy.
     */
    public void disablePolicy(String className, PlaceID mioPlaceID) throws NameException {
	
	ClassLoader newClassLoader = null;
	BasicPolicy istanzaClasse = null;
	ObligationControlObject searchedOCO = null;
	newClassLoader = new PolicyClassLoader(env, mioPlaceID);
	try {
	    istanzaClasse = (BasicPolicy) newClassLoader.loadClass(className).newInstance();
	} catch (ClassNotFoundException cls) {
	    System.out.println("Coordinator : " + cls.toString());
	} catch (InstantiationException ins) {
	    System.out.println("Coordinator : " + ins.toString());
	} catch (IllegalAccessException ill) {
	    System.out.println("Coordinator : " + ill.toString());
	}
	if (istanzaClasse == null) {
	    return;
	}
	AgentID agentFromPolicy = new AgentID(istanzaClasse.getSubject().getString());
	if (agentFromPolicy == null) {
	    return;
	}
	try {
	    if (ldapPath != null) {
		myDictionary.open();
		searchedOCO = myDictionary.getOCO((Obligation) istanzaClasse);
		
		if(searchedOCO!=null){
		searchedOCO.setStatus("LOADED");
		}
		myDictionary.close();
	    }else {
		searchedOCO = myDictionary.getOCO((Obligation) istanzaClasse);
		
		if(searchedOCO!=null){
		searchedOCO.setStatus("LOADED");
		}
	    }

	} catch (ldapError directoryExc) {
	    Debug.outln("\nErrore nella memorizzazione del OCO della politica nel LDAP server\n");
	    System.out.println("\nErrore nella memorizzazione del OCO della politica nel LDAP server\n");
	}
	if (env.coordinatorGui != null) {
	    env.coordinatorGui.remOCO((Obligation) istanzaClasse);
	    env.coordinatorGui.addOCO(searchedOCO);
	}
	
	disablePolicy_Agent(agentFromPolicy, className);
    }
    /**
     * Resends an agent's stored policies by class name. LOADED ones get a load command, and
     * ENABLED ones get a load followed by an enable, so the load reaches the agent first. DORMANT
     * or any other status sends nothing.
     */
    public void loadAllPolicies_Agent(AgentID evSender){
	ObligationControlObject[] array = null;
	array = myDictionary.getOCO_agent(evSender.toString());
	if (array == null) {
	    return;
	}
	for (int i = 0; i < array.length; i++) {
	    if (array[i].getStatus().equals("LOADED")) {
		
		loadPolicy_Agent(evSender, array[i].getPolicy().getClass().getName());
	    }
	    else if (array[i].getStatus().equals("ENABLED")) {
		 
		loadPolicy_Agent(evSender, array[i].getPolicy().getClass().getName());
		enablePolicy_Agent(evSender, array[i].getPolicy().getClass().getName());
	    }    
	}
    }
    /**
     * Each command is sent from AgentID(domain, 0) of this place's domain to the target agent
     * through the agent manager; the other three senders differ only in the command type.
     */
    public void loadPolicy_Agent(AgentID evSender, String className){
	
	LoadPolicy comando=new LoadPolicy(new AgentID(env.placeID.getDomainID(),0),evSender ,className);
	
	env.agentManager.sendMessage(comando);
    }
   
    public void unloadPolicy_Agent(AgentID evSender, String className){
	UnloadPolicy comando=new UnloadPolicy(new AgentID(env.placeID.getDomainID(),0),evSender,className);
	env.agentManager.sendMessage(comando);   
    }

    public void enablePolicy_Agent(AgentID evSender, String className){
	EnablePolicy comando=new EnablePolicy(new AgentID(env.placeID.getDomainID(),0),evSender ,className);
	
	env.agentManager.sendMessage(comando);   
    }
    public void disablePolicy_Agent(AgentID evSender, String className){
	DisablePolicy comando=new DisablePolicy(new AgentID(env.placeID.getDomainID(),0),evSender ,className);	
	env.agentManager.sendMessage(comando);
    }

    
    
}
