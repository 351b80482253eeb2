/*
 * Deserializes objects and resolves every class name through the given AgentClassLoader, so agent
 * classes come from its stores or the agent's home. readObjectOverride reads one object and then
 * resolves each listed descriptor the same way.
 */
package SOMA.agent.classLoading;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

public class AgentInputStream extends ObjectInputStream {

    private AgentClassLoader loader=null;

    public AgentInputStream (InputStream in, AgentClassLoader loader) throws IOException, StreamCorruptedException {
        super (in);
        this.loader=loader;
    }

    public Object readObjectOverride (ObjectStreamClass[] oscs) throws OptionalDataException, ClassNotFoundException, IOException {
        Object o=super.readObject();
        for(int i=0;i<oscs.length;i++)
            resolveClass(oscs[i]);
        return o;
    }

    protected Class resolveClass (ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        // initialize is false, so the class is loaded and linked by the agent loader but its
        // static initializers are not run here.
        return Class.forName(desc.getName(), false, loader);
    }
}
