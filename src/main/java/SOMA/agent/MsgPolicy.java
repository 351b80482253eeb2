package SOMA.agent;

import SOMA.naming.AgentID;

/** comando del coordinatore a un agente con politiche: il tipo di comando e la politica (nome della classe) */
public abstract class MsgPolicy extends Message {

    public final String kind;

    public MsgPolicy(AgentID sender, AgentID receiver, String kind, String polID) {
        super(polID, sender, receiver);
        this.kind = kind;
    }

    /** esegue il comando sull'agente */
    public abstract void Action(PolicyAgent ag);

    public String toString() {
        return "[" + kind + " " + message + " to " + to + "]";
    }
}
