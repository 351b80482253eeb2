/*
 * Fires an agent's obligation policies on an event. Every table entry whose event equals the
 * incoming one is instantiated through Policy_ClassLoad. The owning agent's tester checks its
 * constraints, and its actions go to the agent's esecutore only if that check passes.
 */
package SOMA.policyservice;

import SOMA.EventService.SomaEventGia;
import SOMA.agent.ObbAgent;

import java.io.Serializable;

public class AgentObbEngine extends ObbEngine implements Serializable {

    private ObbAgent agente = null;

    public AgentObbEngine(ObbAgent vagente){
	agente = vagente;
    }

    public void triggerPolicy(SomaEventGia evento){
	System.out.println("Triggering con evento "+evento);
	int dim=TabellaPolitiche.size();
	Politica_in_Tabella posiz=null;
	ObPolicy istanzaClasse=null;
	for(int j=0;j<dim;j++){
	    posiz=(Politica_in_Tabella) TabellaPolitiche.get(j);
	    if(posiz.getEvent().equals(evento)){
		System.out.println("TRIGGER!! C'è una politica associata: "+posiz);
		istanzaClasse = (ObPolicy) Policy_ClassLoad(posiz);
		System.out.println(istanzaClasse);
		String path[] = istanzaClasse.getConstraint();
		String actionPerf[] = istanzaClasse.getAction();
		boolean flag = false;
		// With no tester the flag stays false, so the policy's actions are skipped.
		if (agente.OE.tester != null) {
		    flag = agente.OE.tester.run(path);
		}
		System.out.println("OE:'risultato test sui vincoli:"+flag+"'");
		if (agente.OE.esecutore != null && flag) {
		    System.out.println("OE:'Esecuzione della politica:" +istanzaClasse.getClass()+"'");
		    agente.OE.esecutore.run(actionPerf);
		}
	    }
	}
    }
  
}
