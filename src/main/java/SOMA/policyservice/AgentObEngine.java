package SOMA.policyservice;

import SOMA.EventService.SomaEvent;
import SOMA.agent.PolicyAgent;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import welletor.jedi.util.EventProfile;

import cyreLia.compiler.codeGen.interfaces.constraints.CompositeConstraintI;
import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;
import cyreLia.compiler.codeGen.interfaces.constraints.EventConstraintI;
import cyreLia.compiler.codeGen.interfaces.expressions.CompositeExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionOpI;
import cyreLia.compiler.codeGen.interfaces.expressions.LiteralExprI;
import cyreLia.compiler.codeGen.interfaces.expressions.LogicalExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.RelationalExpressionI;
import cyreLia.compiler.codeGen.policyObjects.Obligation;
import cyreLia.compiler.semantics.objects.ParameterIdent;

/**
 * Motore delle politiche di un PolicyAgent: carica le obbligazioni compilate (PonderPolicies) e,
 * a ogni evento, per ogni politica abilitata il cui evento corrisponde prova il vincolo (tester) e
 * ne esegue le azioni (esecutore). Il tester predefinito valuta i vincoli sui parametri
 * dell'evento; l'esecutore predefinito chiama sull'agente il metodo che l'azione nomina, con i
 * suoi argomenti come stringhe (t.go(p2) chiama go("p2")).
 */
public class AgentObEngine extends ObEngine {

    private PolicyAgent agente;
    /** l'evento che si sta trattando, i cui parametri i vincoli leggono */
    transient SomaEvent corrente;

    public AgentObEngine(PolicyAgent agente) {
	this.agente = agente;
	tester = new ConstraintTester(this);
	esecutore = new ActionCaller(agente);
    }

    /** le classi delle politiche vengono dal deposito delle politiche del Place */
    protected Class findClass(String className) throws ClassNotFoundException {
	try {
	    byte[] classData = agente.agentSystem.getEnvironment().agentManager.policyClassManager.loadClassFile(className);
	    return defineClass(className, classData, 0, classData.length);
	} catch (IOException e) {
	    throw new ClassNotFoundException(className, e);
	}
    }

    public synchronized void triggerPolicy(SomaEvent evento) {
	Vector tabella = readTab();
	for (int i = 0; i < tabella.size(); i++) {
	    TabPolicy riga = (TabPolicy) tabella.get(i);
	    EventProfile profilo = new EventProfile();
	    profilo.fromString(riga.getEvent().getProfile());
	    if (!riga.isEnabled() || !profilo.eventMatch(evento)) continue;
	    corrente = evento;
	    boolean flag = tester == null || tester.run(riga.getPolicy().getConstraint());
	    if (flag && esecutore != null) esecutore.run(riga.getPolicy().getActions().getString());
	}
    }

    /**
     * L'evento della classe SOMA.EventService.es che l'obbligazione nomina, con ogni attributo
     * "*", per sottoscriversi: il costruttore con piu' argomenti, tutti stringhe.
     */
    public static SomaEvent subscriptionEvent(Obligation pol) throws Exception {
	Class classe = Class.forName("SOMA.EventService.es." + pol.getEvent().getString());
	Constructor scelto = null;
	Constructor[] costruttori = classe.getConstructors();
	for (int i = 0; i < costruttori.length; i++) {
	    Class[] tipi = costruttori[i].getParameterTypes();
	    boolean stringhe = true;
	    for (int j = 0; j < tipi.length; j++) stringhe &= tipi[j] == String.class;
	    if (stringhe && (scelto == null || tipi.length > scelto.getParameterTypes().length)) scelto = costruttori[i];
	}
	Object[] valori = new Object[scelto.getParameterTypes().length];
	java.util.Arrays.fill(valori, "*");
	return (SomaEvent) scelto.newInstance(valori);
    }

    /** il parametro pos (da 1) dell'evento corrente: i suoi attributi dopo Sender e Name, in ordine */
    String parametro(int pos) {
	Enumeration nomi = corrente.getAttributeNames();
	for (int i = 0; nomi.hasMoreElements(); ) {
	    String nome = (String) nomi.nextElement();
	    if (nome.equals("Sender") || nome.equals("Name") || nome.startsWith("JEDI_")) continue;
	    if (++i == pos) return corrente.getAttributeValue(nome);
	}
	return null;
    }

    /** valuta i vincoli sugli eventi (anche composti con and, or); un vincolo di altro tipo e' falso */
    static class ConstraintTester implements OEtesttranslator {
	final AgentObEngine engine;

	ConstraintTester(AgentObEngine engine) {
	    this.engine = engine;
	}

	public boolean run(ConstraintI vincoli) {
	    if (vincoli == null) return true;
	    if (vincoli instanceof CompositeConstraintI) {
		CompositeConstraintI c = (CompositeConstraintI) vincoli;
		return logica(c.getLogicalOp().getOp(), run(c.getLeftConstraint()), run(c.getRightConstraint()));
	    }
	    if (vincoli instanceof EventConstraintI)
		return Boolean.TRUE.equals(valore(((EventConstraintI) vincoli).getConstraintExpr()));
	    System.out.println("OE: vincolo non valutabile, falso: " + vincoli.getString());
	    return false;
	}

	Object valore(ExpressionI e) {
	    if (e instanceof LiteralExprI) {
		Object v = ((LiteralExprI) e).getValue();
		return v instanceof ParameterIdent ? engine.parametro(((ParameterIdent) v).getPosition()) : v;
	    }
	    if (e instanceof CompositeExpressionI) {
		CompositeExpressionI c = (CompositeExpressionI) e;
		Object a = valore(c.getLeftExpression()), b = valore(c.getRightExpression());
		int op = c.getExpressionOp().getOp();
		if (e instanceof LogicalExpressionI)
		    return Boolean.valueOf(logica(op, Boolean.TRUE.equals(a), Boolean.TRUE.equals(b)));
		if (e instanceof RelationalExpressionI && a != null && b != null)
		    return Boolean.valueOf(relazione(op, confronta(a.toString(), b.toString())));
	    }
	    return null;
	}

	static int confronta(String a, String b) {
	    try {
		return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
	    } catch (NumberFormatException e) {
		return a.compareTo(b);
	    }
	}

	static boolean relazione(int op, int c) {
	    switch (op) {
	    case ExpressionOpI.RELATIONAL_OP_EQUALS: return c == 0;
	    case ExpressionOpI.RELATIONAL_OP_NOT_EQUALS: return c != 0;
	    case ExpressionOpI.RELATIONAL_OP_GREATER_THAN: return c > 0;
	    case ExpressionOpI.RELATIONAL_OP_LESS_THAN: return c < 0;
	    case ExpressionOpI.RELATIONAL_OP_GREATER_THAN_EQUALS: return c >= 0;
	    default: return c <= 0;
	    }
	}

	static boolean logica(int op, boolean a, boolean b) {
	    switch (op) {
	    case ExpressionOpI.LOGICAL_OP_AND: return a && b;
	    case ExpressionOpI.LOGICAL_OP_OR: return a || b;
	    case ExpressionOpI.LOGICAL_OP_XOR: return a ^ b;
	    default: return !a || b;
	    }
	}
    }

    /** esegue le azioni (a -> b in sequenza) chiamando sull'agente il metodo che ognuna nomina */
    static class ActionCaller implements OEtranslator {
	final PolicyAgent agente;

	ActionCaller(PolicyAgent agente) {
	    this.agente = agente;
	}

	public void run(String azioni) {
	    String[] sequenza = azioni.split("->");
	    for (int i = 0; i < sequenza.length; i++) {
		// la sequenza compilata sta tra parentesi: (a->b)
		String azione = sequenza[i].trim().replaceFirst("^\\(+", "");
		int aperta = azione.indexOf('(');
		String nome = aperta < 0 ? azione : azione.substring(0, aperta);
		nome = nome.substring(nome.lastIndexOf('.') + 1).trim();
		String dentro = aperta < 0 ? "" : azione.substring(aperta + 1, azione.indexOf(')', aperta)).trim();
		String[] argomenti = dentro.equals("") ? new String[0] : dentro.split(",");
		Class[] tipi = new Class[argomenti.length];
		for (int j = 0; j < argomenti.length; j++) {
		    argomenti[j] = argomenti[j].trim().replace("\"", "");
		    tipi[j] = String.class;
		}
		try {
		    Method metodo = agente.getClass().getMethod(nome, tipi);
		    metodo.invoke(agente, (Object[]) argomenti);
		} catch (Exception e) {
		    System.out.println("OE: azione " + azione + " non eseguita: " + e);
		}
	    }
	}
    }
}
