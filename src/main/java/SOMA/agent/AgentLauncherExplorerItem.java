/*
 * Turns an explorer command line into launch options, an agent class name and string arguments,
 * then asks the place's agent manager for a worker and starts it unless told not to. Execute
 * consumes the collection it is given, and createAgent is the single point where options become
 * manager flags, so a subclass can override it.
 */
package SOMA.agent;

import SOMA.Environment;
import SOMA.explorer.ExplorerItem;

import java.io.PrintStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public class AgentLauncherExplorerItem extends ExplorerItem {
    Environment env;
    
    /**
     * Flags are matched by exact string, and each counts only when it comes before the class name.
     */
    public static final String SYSTEM_CLASSLOADER = "-s";
    public static final String NOT_TRACEABLE = "-nt";
    public static final String NO_START = "-ns"; 

    public AgentLauncherExplorerItem(Environment env){
        super("[-s] [-nt] [-ns] \"Agent ID\" { \"Arg1\" \"Arg2\" ... }");
        this.env = env;
    }
	
    public Object Execute(Collection commands,PrintStream out){
        // Read the options
        HashSet options = new HashSet();
        Iterator it = commands.iterator();
        while( it.hasNext() ){
            String opt = (String)it.next();
            // Every token inspected is echoed before the check, including the first non-option
            // one, which is the class name.
            out.println(opt);
            // The first token without a leading dash ends option parsing and stays in the
            // collection. For "-s -nt Foo a b" the options become {-s, -nt} and "Foo a b" remains.
            // The caller's collection must therefore support removal through its iterator.
            if( ! opt.startsWith("-") ) break;
            it.remove();
            options.add(opt);
        }
        // Retrive class name and arguments        
        it = commands.iterator();
        // If only options were given, nothing is left, so the method prints a message and returns
        // null.
        if( it.hasNext() ){
            String agentClass = (String)it.next();
            it.remove();
            out.println("Agent class: "+agentClass);
            // The count is taken after the class token is removed, so "Foo a b" yields two
            // arguments.
            int agentArgs = commands.size();
            String ag[]  = new String[agentArgs];
            out.println("Creating agent: "+agentClass+" Parameters: "); 
            for( int i = 0; i < agentArgs; i++ ){
                ag[i]=(String)it.next();
                out.println("  "+i+")  "+ag[i]);
            }
        
            if( options.contains(SYSTEM_CLASSLOADER) ) 
                out.println("-s ==> Using System ClassLoader.");

            if( options.contains(NOT_TRACEABLE) ) 
                out.println("-nt ==> Not Traceable agent.");
            
            if( options.contains(NO_START) ) 
                out.println("-ns ==> No Start: the agent will not be started.");
                                

            // The no-start flag does not affect creation; it only skips the start call below.
            AgentWorker worker = createAgent(agentClass, ag, options);

            if( worker == null )
                out.println("ERROR: can't create agent.");
            else if( options.contains(NO_START) )
                out.println("Worker: "+worker+" created, but not started.");
            else{
                try{
                    // If start throws, the stack trace is printed, then the success message still
                    // prints and the worker is still returned.
                    worker.start();
                }catch( Exception e ){
                    e.printStackTrace(out);
                }
                out.println("Worker: "+worker+" created and started.");
            }
            return worker;
        }else{
            out.println("Invalid parameters.");
            return null;
        }
    }
    
    /** creates the agent through the place's agent manager */
    protected AgentWorker createAgent(String agentClass, String[] ag, HashSet options){
        // Agents are traceable unless -nt is given, and the system class loader is used only with
        // -s.
        return env.agentManager.createAgent(
                    agentClass, 
                    ag, 
                    options.contains(SYSTEM_CLASSLOADER),
                    (!options.contains(NOT_TRACEABLE)),
                    true
                );
    }

    public String Help(PrintStream out){
        out.println();
        out.println("Launch an agent with the specified options ");
        out.println("  and parameters: "+this.toString());
        out.println();
        out.println("\"agent ID\" --> Agent class name (no .class suffix).");
        out.println();
        out.println("{ \"Arg1\" \"Arg2\" ... } --> Optional arguments. They will be passed in a ");
        out.println("     String[] to Agent.putArgument( Object obj ).");
        out.println();
        out.println("-s --> Use System ClassLoader. The agent will use the default");
        out.println("     Java security protection mechanisms" );        
        out.println();        
        out.println("-nt --> Not Traceable agent. The agent will not be traceable and ");
        out.println("     he will not have a Mailbox to receive messages.");             
        out.println();
        out.println("-ns ==> No Start: the agent will not be started. It is possible to "); 
        out.println("     move the agent to another place (Worker.go(...)) or to start it later.");
        out.println();
        
        return this.getSyntax();
    }
}
