/*
 * Serializes agent objects and collects the names of classes defined by the agent's own loader,
 * which getClassToLoadSet exposes to the caller.
 */
package SOMA.agent.classLoading;

import SOMA.agent.Agent;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.TreeSet;

public class AgentOutputStream extends ObjectOutputStream {

    private AgentClassLoader loader=null;
    private Set classToLoadSet=new TreeSet();

    public AgentOutputStream (OutputStream out, Agent ag) throws IOException {
        super(out);
        // A ClassCastException is thrown if the agent's class came from any loader other than an
        // AgentClassLoader.
        this.loader=(AgentClassLoader) ag.getClass().getClassLoader();
    }

    public void writeObjectOverride (Object o,Class c)throws IOException {
        // Records c explicitly. ObjectOutputStream also calls annotateClass for each class
        // descriptor written.
        this.annotateClass(c);
        super.writeObject(o);
    }

    protected void annotateClass (Class c) throws IOException {
        // Only classes from the agent's loader are recorded, and the TreeSet drops duplicates.
        if(loader!=null && loader.equals(c.getClassLoader()))
            classToLoadSet.add(c.getName());
    }

    public Set getClassToLoadSet(){
        return classToLoadSet;
    }
}
