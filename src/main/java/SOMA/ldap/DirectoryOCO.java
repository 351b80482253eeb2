package SOMA.ldap;

import SOMA.policyservice.ObligationControlObject;

import java.util.Vector;

import cyreLia.compiler.codeGen.policyObjects.Obligation;

/**
 * Directory degli oggetti di controllo delle obbligazioni del coordinatore, tenuta in memoria (il
 * coordinatore non imposta alcun percorso di directory): un oggetto per classe di politica.
 */
public class DirectoryOCO {
    private final Vector ocos = new Vector();

    /** in memoria non c'e' nulla da aprire */
    public void open() throws ldapError {
    }

    public void close() throws ldapError {
    }

    public synchronized void addOCO(ObligationControlObject oco) throws ldapError {
	if (getOCO(oco.getPolicy()) != null)
	    throw new ldapError("OCO of " + oco.getPolicy().getClass().getName() + " already stored");
	ocos.add(oco);
    }

    /** l'oggetto di controllo della politica della stessa classe, o null */
    public synchronized ObligationControlObject getOCO(Obligation policy) throws ldapError {
	for (int i = 0; i < ocos.size(); i++) {
	    ObligationControlObject oco = (ObligationControlObject) ocos.get(i);
	    if (oco.getPolicy().getClass().getName().equals(policy.getClass().getName())) return oco;
	}
	return null;
    }

    /** gli oggetti di controllo delle politiche il cui soggetto e' l'agente, o null se non ce ne sono */
    public synchronized ObligationControlObject[] getOCO_agent(String agent) {
	Vector v = new Vector();
	for (int i = 0; i < ocos.size(); i++) {
	    ObligationControlObject oco = (ObligationControlObject) ocos.get(i);
	    if (oco.getPolicy().getSubject().getString().equals(agent)) v.add(oco);
	}
	return v.isEmpty() ? null : (ObligationControlObject[]) v.toArray(new ObligationControlObject[v.size()]);
    }

    /** le politiche degli oggetti di controllo, come le mostra la tabella del coordinatore */
    public synchronized Vector readDirectory() {
	Vector v = new Vector();
	for (int i = 0; i < ocos.size(); i++) v.add(((ObligationControlObject) ocos.get(i)).getPolicy());
	return v;
    }
}
