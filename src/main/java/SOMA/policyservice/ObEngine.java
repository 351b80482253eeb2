/*
 * Abstract engine keeping a Vector table of TabPolicy entries and two pluggable translators:
 * tester evaluates constraints and esecutore runs action strings. loadPolicy appends a new,
 * disabled entry named after the policy's class. checkPolicy returns the first entry whose policy
 * ID matches. Unload, enable and disable act on that first match and return it, or null when
 * nothing matches.
 */
package SOMA.policyservice;

import SOMA.EventService.SomaEvent;

import java.io.Serializable;
import java.security.SecureClassLoader;
import java.util.Vector;

import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;
import cyreLia.compiler.codeGen.policyObjects.Obligation;

public abstract class ObEngine extends SecureClassLoader implements Serializable {

    public abstract void triggerPolicy(SomaEvent evento);

    public interface OEtesttranslator extends Serializable {

	public boolean run(ConstraintI vincoli);
    }
    public interface OEtranslator extends Serializable {
    
	public void run(String azioni);
    }
    /**
     * The table accepts duplicate entries, and lookups stop at the first match.
     */
    protected Vector TabellaPolitiche = new Vector();
    public OEtesttranslator tester = null;
    public OEtranslator esecutore = null;
    


    public Vector readTab(){
	// Vector.clone is shallow: callers get their own list but share the TabPolicy entries.
	Vector nuova = (Vector) TabellaPolitiche.clone();
	return nuova;
    }

  
    
    public TabPolicy checkPolicy(String searchString){
	TabPolicy posiz = null;
	int dim = TabellaPolitiche.size();
	for(int i = 0; i < dim; i++){
	    posiz = (TabPolicy) TabellaPolitiche.get(i);
	    if (posiz.getPolicyID().equals(searchString)){
		return posiz;
	    }
	}
	return null;
    }
 

    public TabPolicy loadPolicy(SomaEvent evento,Obligation pol) {
	String tmpString = (pol.getClass()).getName();
	TabPolicy nuovo_elemento=new TabPolicy(evento,tmpString,pol,false);
	TabellaPolitiche.add(nuovo_elemento);
	return nuovo_elemento;
    }

    public TabPolicy unloadPolicy(String policyID){
	TabPolicy posiz = checkPolicy(policyID);
	if (posiz!=null){
	    TabellaPolitiche.remove(posiz);
	}
	return posiz;
    }
    
    public TabPolicy enablePolicy(String policyID){
	TabPolicy posiz = checkPolicy(policyID);
	if (posiz!=null){
	    posiz.setEnFlag(true);
	}
	return posiz;
    }
    

    public TabPolicy disablePolicy(String policyID){
	TabPolicy posiz = checkPolicy(policyID);
	if (posiz!=null){
	    posiz.setEnFlag(false);
	}
	return posiz;
    }
}
