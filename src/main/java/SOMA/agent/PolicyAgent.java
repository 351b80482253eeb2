package SOMA.agent;

import SOMA.EventService.JediInterface.EventManager;
import SOMA.EventService.SomaEvent;
import SOMA.naming.PlaceID;
import SOMA.policyservice.AgentObEngine;
import SOMA.policyservice.ObEngine;
import SOMA.policyservice.TabPolicy;

import cyreLia.compiler.codeGen.policyObjects.Obligation;

/**
 * Agente controllato dalle proprie politiche: il coordinatore del dominio gli manda i comandi
 * (LoadPolicy, EnablePolicy, DisablePolicy, UnloadPolicy) nella mailbox, gli eventi che le sue
 * obbligazioni nominano arrivano nella eventBox e il suo motore (OE) ne esegue le azioni.
 */
public abstract class PolicyAgent extends Agent {
    /** connessione al dispatcher, aperta dal ReceiveThreadManager del Place */
    public transient EventManager eventManager = null;
    /** ID assegnato dal dispatcher, che l'agente porta con se' negli spostamenti */
    public String DispatchID = null;
    /** gli eventi ricevuti dal dispatcher */
    public Mailbox eventBox = new Mailbox();
    /** il motore delle politiche */
    public ObEngine OE = new AgentObEngine(this);

    public PolicyAgent() {
        // the coordinator's commands reach the agent through its mailbox
        mailbox = new Mailbox();
    }

    /** carica l'obbligazione dalle politiche compilate e si sottoscrive al suo evento */
    public void loadPolicy(String className) {
        try {
            Obligation pol = (Obligation) OE.loadClass(className).newInstance();
            SomaEvent evento = AgentObEngine.subscriptionEvent(pol);
            eventManager.conn.subscribe(evento);
            OE.loadPolicy(evento, pol);
        } catch (Exception e) {
            agentSystem.getErr().println(getID() + " can't load policy " + className + ": " + e);
        }
    }

    public void unloadPolicy(String className) {
        TabPolicy tolta = OE.unloadPolicy(className);
        try {
            if (tolta != null) eventManager.conn.unsubscribe(tolta.getEvent());
        } catch (Exception e) {
            agentSystem.getErr().println(getID() + " can't unsubscribe " + tolta.getEvent() + ": " + e);
        }
    }

    public void enablePolicy(String className) {
        OE.enablePolicy(className);
    }

    public void disablePolicy(String className) {
        OE.disablePolicy(className);
    }

    /** va in un Place del proprio dominio ("p2") o nel Place dato per esteso ("/dom1/p2") */
    public void go(String place) throws Exception {
        go(place.startsWith("/") ? new PlaceID(place) : new PlaceID(agentSystem.getPlaceID().domain, place), start);
    }
}
