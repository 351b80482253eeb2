package SOMA.policyservice;

import SOMA.EventService.SomaEventGia;

import java.io.Serializable;
import java.util.Vector;

/**
 * Motore di politiche descritte da stringhe (ObPolicy): una tabella di Politica_in_Tabella e i
 * traduttori che provano i vincoli ed eseguono le azioni.
 */
public abstract class ObbEngine implements Serializable {

    public interface OEtesttranslator extends Serializable {
	public boolean run(String[] vincoli);
    }

    public interface OEtranslator extends Serializable {
	public void run(String[] azioni);
    }

    protected Vector TabellaPolitiche = new Vector();
    public OEtesttranslator tester = null;
    public OEtranslator esecutore = null;

    public abstract void triggerPolicy(SomaEventGia evento);

    /** aggiunge la riga alla tabella delle politiche; fornisce la riga */
    public Object loadPolicy(Politica_in_Tabella riga) {
	TabellaPolitiche.add(riga);
	return riga;
    }

    /** un'istanza della classe della politica di una riga, dal class loader del thread */
    public Object Policy_ClassLoad(Politica_in_Tabella riga) {
	try {
	    return Class.forName(riga.getClassName(), true, Thread.currentThread().getContextClassLoader()).newInstance();
	} catch (Exception e) {
	    throw new IllegalStateException("Can't load policy " + riga.getClassName(), e);
	}
    }
}
