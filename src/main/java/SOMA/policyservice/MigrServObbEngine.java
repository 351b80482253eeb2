/*
 * Fires migration-service obligation policies. For an event, each table entry with an equal event
 * is instantiated, and it is kept only if its target equals the migrating agent's class name. A
 * kept policy's constraints go to the service's tester and, when they pass, its actions go to the
 * esecutore. If no policy targets the agent, the fixed action goByNeed() is run instead.
 */
package SOMA.policyservice;

import SOMA.EventService.SomaEventGia;
import SOMA.agent.Agent;
import SOMA.agent.mobility.MigrationService;

import java.io.Serializable;

public class MigrServObbEngine extends ObbEngine implements Serializable {

    MigrationService MS;

    public MigrServObbEngine() {
	super();
    }

    public MigrServObbEngine(MigrationService vMS) {
	super();
	MS = vMS;
    }

    /**
     * The one-argument form only prints a warning; the policy work is done by the form that also
     * takes the agent.
     */
    public void triggerPolicy(SomaEventGia evento) {
	System.out.println("ATTENZONE :Servizio non disponibile in MigrServObbEngine!");
	System.out.println("Contattare il programmatore!");
    }



    public void triggerPolicy(SomaEventGia evento, Agent vAgent) {

	System.out.println("MIGRAZIONE Triggering politiche... ");
	int dim = TabellaPolitiche.size();
	System.out.println("Dimensione Tabella : " + dim);
	Politica_in_Tabella posiz = null;
	ObPolicy istanzaClasse = null;

	int found = 0;
	boolean flag = false;
	for (int j = 0; j < dim; j++) {
	    posiz = (Politica_in_Tabella) TabellaPolitiche.get(j);
	    if (posiz.getEvent().equals(evento)) {
		istanzaClasse = (ObPolicy) Policy_ClassLoad(posiz);
		System.out.println(istanzaClasse);
		String path[] = istanzaClasse.getConstraint();
		String actionPerf[] = istanzaClasse.getAction();
		String target = istanzaClasse.getTarget();
		System.out.println("Test target : " + target + " equals " + vAgent.getClass().getName());
		if (target.equals(vAgent.getClass().getName())) {
		    System.out.println("Ho trovato una politica per questo target");
		    found = 1;
		    if (MS.MSOE.tester != null) {
			flag = MS.MSOE.tester.run(path);
		    } 
		    System.out.println("OE:'risultato test sui vincoli:" + flag + "'");
		
		    if (flag) {
			System.out.println("OE:'Esecuzione della politica:" + istanzaClasse.getClass() + "'");
			if (MS.MSOE.esecutore != null) {
			    MS.MSOE.esecutore.run(actionPerf);
			}
		    }
		}
	    }
	}
	
	// found is set as soon as a target matches, so a matching policy whose constraints fail still
	// stops the goByNeed() fallback.
	if (found == 0) {
	    System.out.println("Migration Service: Non ho trovato politiche associate");
	    String location[] = new String[1];
	    location[0] = "goByNeed()";
	    if (MS.MSOE.esecutore != null) {
		MS.MSOE.esecutore.run(location);
	    }
	}
    }
}
