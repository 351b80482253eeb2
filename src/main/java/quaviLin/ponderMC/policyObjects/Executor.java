package quaviLin.ponderMC.policyObjects;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingException;

import quaviLin.eventService.events.PonderEventI;
import quaviLin.ponderMC.PonderMCimpl;
import quaviLin.ponderMC.gui.MainWindow;
import quaviLin.ponderMC.refrains.EffectiveActionTarget;

import cyreLia.compiler.codeGen.interfaces.CompositeObligActionI;
import cyreLia.compiler.codeGen.interfaces.ConcurrencyOpI;
import cyreLia.compiler.codeGen.interfaces.ObligActionI;
import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.SingleObligActionI;
import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;

/**
 * Handles the execution of a given obligation policies.
 */
public class Executor {
  private ObligationI obligation;
  private PonderMCimpl pmc;
  private MainWindow mainWin;
  
  public Executor(PonderMCimpl pmc, MainWindow m, ObligationI obligation) {
    this.pmc = pmc;
    this.mainWin = m;
    this.obligation = obligation; // required for Actual params
  }

  /**
   * Executes the obligation <code>action</code> for the given
   * <code>event</code>.
   */
  public boolean execute(PonderEventI event, ObligActionI action, Hashtable effectiveActions) {
      boolean result1 = false, result2 = true; // a single action sets only result1

      mainWin.setMessage("Executing Actions: " + action.getString());
      System.out.println("Executing Actions: " + action.getString());
      System.out.println("EffectiveActions: ");
      // This loop only logs each action name and its effective targets; it leaves the table
      // unchanged.
      Enumeration keys = effectiveActions.keys();
      Vector targets = new Vector();
      Object key; 
      int l ;

	int i=0;
      while (keys.hasMoreElements())  {
	key = keys.nextElement();
        System.out.println("action name: " + key.toString());

	targets = ((EffectiveActionTarget) effectiveActions.get(key.toString())).getTargetSet();
	l = targets.size();
        for (i=0; i<l; i++) {
		System.out.println(key.toString()+"------"+targets.get(i).toString());
	}
      }
      
      // Are we single or composite
      if (action instanceof SingleObligActionI) {
      
	result1 = executeSingleAction(event, (SingleObligActionI) action, effectiveActions);
      
      } else {
	  // Define the concurrency mode
	  boolean r1 = true, r2 = true;
	  ConcurrencyOpI c = ((CompositeObligActionI) action).getConcurrencyOp();
	  // Op codes: 1000 runs left then right; 1001 starts both branches and waits until either
	  // finishes, a branch still running counting as not failed; 1002 waits until both finish;
	  // 1003 runs the right branch only if the left returns false.
	  if (c.getOp() == 1000) {
			// Execute sequentially
			r1 = execute(event, ((CompositeObligActionI) action).getLeftAction(), effectiveActions);
			r2 = execute(event, ((CompositeObligActionI) action).getRightAction(), effectiveActions);
	  } else if (c.getOp() == 1001) {
			// Execute concurrently
			
			ExecThread t1 = new ExecThread(this, event, ((CompositeObligActionI) action).getLeftAction() , effectiveActions);
			ExecThread t2 = new ExecThread(this, event, ((CompositeObligActionI) action).getRightAction(), effectiveActions);
			t1.start();
			t2.start();
			// Wait until either thread has terminated
			
			while (t1.done() == false && t2.done() == false) {
			  // spin
			}
			if (t1.done()) r1 = t1.getResult();
			if (t2.done()) r2 = t2.getResult();
	  } else if (c.getOp() == 1002) {
			// Execute in lockstep
			ExecThread t1 = new ExecThread(this, event, ((CompositeObligActionI) action).getLeftAction() , effectiveActions);
			ExecThread t2 = new ExecThread(this, event, ((CompositeObligActionI) action).getRightAction(), effectiveActions);
			t1.start();
			t2.start();
			
			// Wait until both threads have terminated
			while (t1.done() == false || t2.done() == false) {
			  // spin 
			}
			r1 = t1.getResult();
			r2 = t2.getResult();
	  } else if (c.getOp() == 1003) {
			r1 = execute(event, ((CompositeObligActionI) action).getLeftAction(), effectiveActions);
			// If the left branch succeeds, r2 keeps its initial true, so this composite reports
			// success.
			if (r1 == false) { 
			  // Only execute the second half if the first failed.
			  r2 = execute(event, ((CompositeObligActionI) action).getRightAction(), effectiveActions);
			} 
	  }
    
		// An unrecognised op code runs neither branch, and both results stay true.
		result1 = r1;
		result2 = r2;
    }

    return result1 && result2;
  }

  private boolean executeSingleAction(PonderEventI event, SingleObligActionI action, Hashtable effectiveActions) {
    ActualParameterListI params;
	System.out.println("Executing SingleObligAction: " + action.getString() + " - " + effectiveActions);
    Vector targetSet = new Vector();
    EffectiveActionTarget effTarget;

    String ns, actionName;
    int i=0;
    int type;
    Object obj;
    Context ctx = null;

    // Extract the action name for EffAction lookup
    ns = action.getString();
    // The lookup key is the text before the first '(', e.g. "notify(a, b)" gives "notify".
    // getString() must contain '(', or substring throws.
    actionName = ns.substring(0, ns.indexOf('('));

    type = action.getType();
	
			// Arguments are evaluated before the internal/external split, so both paths get them.
			// An expected type of -1 skips the type check.
			params = action.getParameters();
			LinkedList jparams = new LinkedList();
			int paramCount = params.getSize();

			for (int j=0; j<paramCount; j++) {
				obj = Utils.getExpressionValue(params.getParameterAt(j), -1, null, event, obligation);
        		jparams.add(obj);
			}

    // Is it an Internal or External Obligation Action?
    if (type == 1000) {
    	// this will invoke a PonderMCimpl method
    	return pmc.execAction(action.getName(), jparams);
    }

    // It's external, check if it is allowable
    effTarget = (EffectiveActionTarget) effectiveActions.get(actionName);  
    targetSet = effTarget.getTargetSet();
    ns = null;
    int a;

    a = targetSet.size();
    // Validity is tested before emptiness, so a disallowed action reports "not Allowed" even when
    // it has no targets.
    if (effTarget.getValidity() == false) {
      // don't execute the action if it is not allowed
      mainWin.setMessage("Cannot execute action: " + actionName + " - Action is not Allowed");
      return false;
    }
  
    if (a == 0 ) {   // no targets in the target set, don't execute
      mainWin.setMessage("No effective targets for: " + actionName + " - Action is not executed");
      return false;
    }  
    
    // To execute method on resource need to obtain a reference
    Remote remtarget;
    Vector remoteTargets = new Vector();

    try {
      ctx = quaviLin.Utils.getInitDirContext();
      // Holding the context's monitor serialises these lookups with any other thread that uses the
      // same context object.
      synchronized (ctx) {

		for (i=0; i<a; i++) {
			ns = targetSet.get(i).toString();
			System.err.println(actionName + "->Trying to get the reference for: " + ns);
			// Every name must resolve to a Remote. A failed lookup or cast aborts the whole action
			// before any target is invoked.
			remtarget = (Remote) ctx.lookup(ns);
			remoteTargets.add(remtarget);
		}
      }
		mainWin.setMessage("Got the references OK from Directory");
		
    } catch (NamingException e) {
		mainWin.setMessage("Lookup failed: " + e);
		e.printStackTrace();
		return false;
    } catch (Exception e) {
      System.err.println("Lookup failed");
      e.printStackTrace();
      return false;
    }

    /// execute a method of the remote object
    String arg = action.getName();  
    Class clazz;
    Method method = null, methodlist[];
    
    try {
      // obtain the method from the class
      clazz = remoteTargets.get(0).getClass();

      methodlist = clazz.getMethods();
      for (int z=0; z<methodlist.length; z++) {
		if (methodlist[z].getName().equals(arg) && methodlist[z].getParameterTypes().length == jparams.size()) {
		  method = methodlist[z];
		  break;
		}
      }
 
      if (method == null)  {
		mainWin.setMessage("No such method on target objects: " + arg);
		return false;
      }
      
      // OK, invoke the method
      for (int h=0; h<a; h++) {
		// Targets are invoked in order. An exception from one target skips the rest, and calls
		// already made are not undone.
		method.invoke(remoteTargets.get(h), jparams.toArray());
      }

      return true;
    } catch (IllegalAccessException e) {
			
		mainWin.setMessage(e.toString());
    } catch (InvocationTargetException e) {
      mainWin.setMessage(e.toString());
    }
	
    return false;
  }

  /**
   * Runs one branch of a composite action on its own thread. done becomes true only after execute
   * has returned.
   */
  public static class ExecThread extends Thread {
    private PonderEventI event;
    private ObligActionI actions;
    private Hashtable effectiveActions;
    private volatile boolean done, result;
    private final Executor executor;

    public ExecThread (Executor executor, PonderEventI event, ObligActionI actions, Hashtable effectiveActions) {
      this.executor = executor;
      this.event = event;
      this.actions = actions;
      this.effectiveActions = effectiveActions;
      this.done = false;
    }

    public void run() {
      this.done = false;
      try {
        result = executor.execute(event, actions, this.effectiveActions);
      } finally {
        this.done = true;
      }
    }

    public boolean done() {
      return this.done;
    }

    public boolean getResult() {
      return this.result;
    }
  }
}
