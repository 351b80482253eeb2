package SOMA.agent;

import SOMA.policyservice.AgentObbEngine;
import SOMA.policyservice.ObbEngine;

/** Agente con un motore di politiche descritte da stringhe (ObPolicy). */
public abstract class ObbAgent extends Agent {
    public ObbEngine OE = new AgentObbEngine(this);
}
