/*
 * Client-side proxy for an event dispatcher reached over Java RMI. Each EventDispatcher method
 * sends its arguments through the inherited RemoteRef, then returns the decoded result or rethrows
 * the remote failure. A static initializer picks one calling style for the whole class. One is the
 * reflective RemoteRef.invoke with a cached Method and a per-method hash. The other is the older
 * RemoteCall protocol, which writes arguments to a stream and names the method by its index in
 * $ops together with interfaceHash. The cached Class and Method fields, $ops and useNewInvoke are
 * all set during class initialization and read by every remote method.
 */
package welletor.jedi.dispatcher;

import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

import welletor.jedi.EventListener;
import welletor.jedi.dispatcher.IDNotFoundException;
import welletor.jedi.dispatcher.SuspendedConnNotFoundException;
import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;

/**
 * Extends RemoteStub to inherit the ref field, which every method uses for transport. Implementing
 * Remote lets the proxy itself be passed and returned in remote calls.
 */
public final class RMIBasedED_Stub extends RemoteStub implements EventDispatcher, Remote {

	
	/**
	 * Fixed serialization version, so a proxy written by one JVM can be read by a peer that loads
	 * this same class.
	 */
	private static final long serialVersionUID = 2;
	/**
	 * True only if RemoteRef.invoke(Remote, Method, Object[], long) exists and every
	 * EventDispatcher method lookup below succeeded. A failed lookup resets it to false, and every
	 * call then takes the RemoteCall path.
	 */
	private static boolean useNewInvoke;
	/**
	 * Method handles for the reflective path, one per remote operation. They stay null when
	 * useNewInvoke is false, and that path never reads them then.
	 */
	private static java.lang.reflect.Method $method_addSubscription_0;
	private static java.lang.reflect.Method $method_connect_1;
	private static java.lang.reflect.Method $method_disconnect_2;
	private static java.lang.reflect.Method $method_endTransitory_3;
	private static java.lang.reflect.Method $method_enqueue_4;
	private static java.lang.reflect.Method $method_enqueue_5;
	private static java.lang.reflect.Method $method_getEventProfiles_6;
	private static java.lang.reflect.Method $method_getHierarchicPath_7;
	private static java.lang.reflect.Method $method_moveIn_8;
	private static java.lang.reflect.Method $method_moveOut_9;
	private static java.lang.reflect.Method $method_removeAllSubscriptions_10;
	private static java.lang.reflect.Method $method_removeMultipleSubscriptions_11;
	private static java.lang.reflect.Method $method_removeSubscription_12;
	private static java.lang.reflect.Method $method_showStatus_13;
	/**
	 * Lazily filled class caches. Each ternary in the static block loads a class only when its
	 * field is still null, so each name is resolved once and the result is reused by later
	 * lookups.
	 */
	static Class remoteRefClass;
	static Class remoteClass;
	static Class methodClass;
	static Class objectArrayClass;
	static Class eventDispatcherClass;
	static Class eventProfileClass;
	static Class eventListenerClass;
	static Class stringClass;
	static Class jediEventArrayClass;
	static Class jediEventClass;
	static Class eventProfileArrayClass;
	
	static {
		// Probing for the four-argument invoke first decides the calling style. If it is absent,
		// NoSuchMethodException skips every Method lookup below.
		try {
			// Use the reflective RemoteRef.invoke when available, otherwise fall back to RemoteCall
			(remoteRefClass != null ? remoteRefClass
					: (remoteRefClass = classForName("java.rmi.server.RemoteRef"))).getMethod(
					"invoke",
					new Class[] { (remoteClass != null ? remoteClass
									: (remoteClass = classForName("java.rmi.Remote"))),
							(methodClass != null ? methodClass
									: (methodClass = classForName("java.lang.reflect.Method"))),
							(objectArrayClass != null ? objectArrayClass
									: (objectArrayClass = classForName("[Ljava.lang.Object;"))),
							long.class });
			// Set before the Method lookups. Any later NoSuchMethodException still lands in the
			// catch and turns it back to false.
			useNewInvoke = true;

			// Each signature must match the EventDispatcher declaration exactly, parameter types
			// included. A mismatch throws NoSuchMethodException and forces the whole class onto
			// the RemoteCall path.
			$method_addSubscription_0 = (eventDispatcherClass != null ? eventDispatcherClass : (eventDispatcherClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.dispatcher.EventDispatcher"))).
					getMethod("addSubscription",new Class[] { (eventProfileClass != null ? eventProfileClass : (eventProfileClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.util.EventProfile"))), (eventListenerClass != null ? eventListenerClass : (eventListenerClass = classForName("welletor.jedi.EventListener"))) });
			$method_connect_1 = (eventDispatcherClass != null ? eventDispatcherClass : (eventDispatcherClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.dispatcher.EventDispatcher"))).
					getMethod("connect",new Class[] { (eventListenerClass != null ? eventListenerClass : (eventListenerClass = classForName("welletor.jedi.EventListener"))) });
			$method_disconnect_2 = (eventDispatcherClass != null ? eventDispatcherClass : (eventDispatcherClass = classForName("welletor.jedi.dispatcher.EventDispatcher"))).
					getMethod("disconnect",new Class[] { (eventListenerClass != null ? eventListenerClass : (eventListenerClass = classForName("welletor.jedi.EventListener"))) });
			$method_endTransitory_3 = (eventDispatcherClass != null ? eventDispatcherClass : (eventDispatcherClass = classForName("welletor.jedi.dispatcher.EventDispatcher"))).
					getMethod("endTransitory",new Class[] { (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (jediEventArrayClass != null ? jediEventArrayClass : (jediEventArrayClass = classForName("[Lwelletor.jedi.util.JEDIEvent;"))) });
			// The one-argument enqueue is looked up on EventListener, not EventDispatcher, so
			// EventListener must declare enqueue(JEDIEvent) for the reflective path to be enabled.
			$method_enqueue_4 = (eventListenerClass != null ? eventListenerClass : (eventListenerClass = classForName("welletor.jedi.EventListener"))).
					getMethod("enqueue",new Class[] { (jediEventClass != null ? jediEventClass : (jediEventClass = classForName("welletor.jedi.util.JEDIEvent"))) });
			$method_enqueue_5 = (eventDispatcherClass != null ? eventDispatcherClass : (eventDispatcherClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.dispatcher.EventDispatcher"))).
					getMethod("enqueue",new Class[] { (jediEventClass != null ? jediEventClass : (jediEventClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.util.JEDIEvent"))), (stringClass != null ? stringClass : (stringClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("java.lang.String"))) });
			$method_getEventProfiles_6 = (eventDispatcherClass != null ? eventDispatcherClass : (eventDispatcherClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.dispatcher.EventDispatcher"))).
					getMethod("getEventProfiles",new Class[] { (stringClass != null ? stringClass : (stringClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("java.lang.String"))) });
			// An empty parameter array matches the no-argument method. showStatus below uses the
			// same form.
			$method_getHierarchicPath_7 = (eventDispatcherClass != null ? eventDispatcherClass : (eventDispatcherClass = classForName("welletor.jedi.dispatcher.EventDispatcher"))).
					getMethod("getHierarchicPath",new Class[0]);
			$method_moveIn_8 = (eventDispatcherClass != null ? eventDispatcherClass : (eventDispatcherClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.dispatcher.EventDispatcher"))).
					getMethod("moveIn",new Class[] { (eventListenerClass != null ? eventListenerClass : (eventListenerClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.EventListener"))), (stringClass != null ? stringClass : (stringClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("java.lang.String"))) });
			$method_moveOut_9 = (eventDispatcherClass != null ? eventDispatcherClass : (eventDispatcherClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.dispatcher.EventDispatcher"))).
					getMethod("moveOut",new Class[] { (eventListenerClass != null ? eventListenerClass : (eventListenerClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.EventListener"))), Boolean.TYPE });
			$method_removeAllSubscriptions_10 = (eventDispatcherClass != null ? eventDispatcherClass : (eventDispatcherClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.dispatcher.EventDispatcher"))).
					getMethod("removeAllSubscriptions",new Class[] { (eventListenerClass != null ? eventListenerClass : (eventListenerClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.EventListener"))) });
			$method_removeMultipleSubscriptions_11 = (eventDispatcherClass != null ? eventDispatcherClass : (eventDispatcherClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.dispatcher.EventDispatcher"))).
					getMethod("removeMultipleSubscriptions",new Class[] { (eventProfileArrayClass != null ? eventProfileArrayClass : (eventProfileArrayClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("[Lwelletor.jedi.util.EventProfile;"))), (eventListenerClass != null ? eventListenerClass : (eventListenerClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.EventListener"))) });
			$method_removeSubscription_12 = (eventDispatcherClass != null ? eventDispatcherClass : (eventDispatcherClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.dispatcher.EventDispatcher"))).
					getMethod("removeSubscription",new Class[] { (eventProfileClass != null ? eventProfileClass : (eventProfileClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.util.EventProfile"))), (eventListenerClass != null ? eventListenerClass : (eventListenerClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.EventListener"))) });
			$method_showStatus_13 = (eventDispatcherClass != null ? eventDispatcherClass : (eventDispatcherClass = welletor.jedi.dispatcher.RMIBasedED_Stub.classForName("welletor.jedi.dispatcher.EventDispatcher"))).
					getMethod("showStatus",new Class[0]);
		} catch (NoSuchMethodException ex) {
			// A class that cannot be found is not handled here: classForName turns it into
			// NoClassDefFoundError, which escapes this catch and fails class initialization.
			useNewInvoke = false;
		}
	}

	/**
	 * The position of each entry is the operation number passed to newCall, 0 through 13. Every
	 * method below hard-codes its index, so reordering, inserting or removing an entry would make
	 * calls reach the wrong remote method.
	 */
	private static final Operation[] $ops = { new Operation("void addSubscription(welletor.jedi.util.EventProfile, welletor.jedi.EventListener)"), new Operation("java.lang.String connect(welletor.jedi.EventListener)"), new Operation("void disconnect(welletor.jedi.EventListener)"), new Operation("void endTransitory(java.lang.String, welletor.jedi.util.JEDIEvent[])"), new Operation("void enqueue(welletor.jedi.util.JEDIEvent)"), new Operation("void enqueue(welletor.jedi.util.JEDIEvent, java.lang.String)"), new Operation("welletor.jedi.util.EventProfile getEventProfiles(java.lang.String)[]"), new Operation("java.util.Vector getHierarchicPath()"), new Operation("void moveIn(welletor.jedi.EventListener, java.lang.String)"), new Operation("void moveOut(welletor.jedi.EventListener, boolean)"), new Operation("void removeAllSubscriptions(welletor.jedi.EventListener)"), new Operation("void removeMultipleSubscriptions(welletor.jedi.util.EventProfile[], welletor.jedi.EventListener)"), new Operation("void removeSubscription(welletor.jedi.util.EventProfile, welletor.jedi.EventListener)"), new Operation("void showStatus()") };

	/**
	 * Passed with every newCall on the RemoteCall path, together with the operation index. It must
	 * match the value the server side expects for this interface.
	 */
	private static final long interfaceHash = -6761081932018677990L;

	/**
	 * Leaves ref unset, so remote calls work only after ref has been supplied, for example when a
	 * serialized proxy is read back.
	 */
	public RMIBasedED_Stub() {
	}

	/**
	 * The usual way to build a working proxy: every call goes through the given reference.
	 */
	public RMIBasedED_Stub(RemoteRef ref) {
		super(ref);
	}

	/**
	 * On the reflective path the arguments travel as an Object array in declared order. On the
	 * RemoteCall path they are written one by one in the same order, and that order must match
	 * what the server reads.
	 */
	public void addSubscription(EventProfile eventProfile, EventListener listener) throws RemoteException, IDNotFoundException {
		try {
			if (useNewInvoke) {
				// The long is this method's hash, which the server uses to pick the target method.
				// It must stay paired with $method_addSubscription_0.
				ref.invoke(this, $method_addSubscription_0, new java.lang.Object[] { eventProfile, listener }, -1561331723178943169L);
			} else {
				// Index 0 selects the addSubscription entry in $ops.
				java.rmi.server.RemoteCall call = ref.newCall(this, $ops, 0, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeObject(eventProfile);
					out.writeObject(listener);
				} catch (java.io.IOException e) {
					// Stream failures while sending arguments become MarshalException, a
					// RemoteException, so callers see a remote failure rather than a raw
					// IOException.
					throw new MarshalException("error marshalling arguments",e);
				}
				// Runs the call and raises any exception the server threw. done is reached only
				// when invoke returns normally.
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			// RuntimeExceptions and RemoteExceptions pass through unchanged. These catches must
			// come before the Exception catch, or they would be wrapped.
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (IDNotFoundException e) {
			// IDNotFoundException is declared by this method, so a server-side one reaches the
			// caller as is.
			throw e; 
		}
		 catch (java.lang.Exception e) {
			// Any other checked exception is not declared here. It is wrapped in
			// UnexpectedException, which callers receive as a RemoteException.
			throw new java.rmi.UnexpectedException("undeclared checked exception",e);
		}
	}

	/**
	 * Converts a missing class into NoClassDefFoundError. As an Error, it is not caught by the
	 * static block's NoSuchMethodException handler or by the methods' Exception handlers.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * The only String-returning call. On both paths the reply is cast to String.
	 */
	public String connect(EventListener evtLstn) throws RemoteException {
		try {
			if (useNewInvoke) {
				return (String) ref.invoke(this, $method_connect_1, new java.lang.Object[] { evtLstn }, -6031787758762388130L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, $ops, 1, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeObject(evtLstn);
				} catch (java.io.IOException e) {
					throw new MarshalException("error marshalling arguments",e);
				}
				// The call runs first, and only then is the reply stream opened to read the
				// returned String.
				ref.invoke(call);
				java.lang.String $result;
				try {
					java.io.ObjectInput in = call.getInputStream();
					$result = (java.lang.String) in.readObject();
				} catch (java.io.IOException e) {
					// Decoding failures of the reply become UnmarshalException, another
					// RemoteException.
					throw new java.rmi.UnmarshalException("error unmarshalling return",e);
				} catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return",e);
				} finally {
					// In finally, so the call is released even when reading the reply fails.
					ref.done(call);
				}
				return $result;
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception",e);
		}
	}

	/**
	 * Sends one listener with operation index 2.
	 */
	public void disconnect(EventListener eventListener) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_disconnect_2, new java.lang.Object[] { eventListener }, 2761174138926324583L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, $ops, 2, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeObject(eventListener);
				} catch (java.io.IOException e) {
					throw new MarshalException("error marshalling arguments",e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception",e);
		}
	}

	/**
	 * Sends the id and then the event array, with operation index 3. The array travels as a single
	 * object.
	 */
	public void endTransitory(String listenerId, JEDIEvent[] evts) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_endTransitory_3, new java.lang.Object[] { listenerId, evts }, 2008493377496477016L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, $ops, 3, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeObject(listenerId);
					out.writeObject(evts);
				} catch (java.io.IOException e) {
					throw new MarshalException("error marshalling arguments",e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception",e);
		}
	}

	/**
	 * Operation index 4, one event.
	 */
	public void enqueue(JEDIEvent evt) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_enqueue_4, new java.lang.Object[]{evt}, 244341536627977897L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, $ops, 4, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeObject(evt);
				} catch (java.io.IOException e) {
					throw new MarshalException("error marshalling arguments",e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception",e);
		}
	}

	/**
	 * The overload with a listener id uses index 5 and its own Method and hash. The two enqueue
	 * methods are told apart by these, not by name.
	 */
	public void enqueue(JEDIEvent evt, String lstnId) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_enqueue_5, new java.lang.Object[] { evt, lstnId }, -2720429463040155788L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, $ops, 5, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeObject(evt);
					out.writeObject(lstnId);
				} catch (java.io.IOException e) {
					throw new MarshalException("error marshalling arguments",e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception",e);
		}
	}

	/**
	 * Same shape as connect, but the reply is cast to an EventProfile array.
	 */
	public EventProfile[] getEventProfiles(String listenerId) throws RemoteException {
		try {
			if (useNewInvoke) {
				return (EventProfile[]) ref.invoke(this, $method_getEventProfiles_6, new java.lang.Object[] { listenerId }, 2395291373530501032L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, $ops, 6, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeObject(listenerId);
				} catch (java.io.IOException e) {
					throw new MarshalException("error marshalling arguments",e);
				}
				ref.invoke(call);
				welletor.jedi.util.EventProfile[] $result;
				try {
					java.io.ObjectInput in = call.getInputStream();
					// The reply is read as one object and cast. A reply of another type throws
					// ClassCastException, which the RuntimeException catch passes through.
					$result = (welletor.jedi.util.EventProfile[]) in.readObject();
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return",e);
				} catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return",e);
				} finally {
					ref.done(call);
				}
				return $result;
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception",e);
		}
	}

	/**
	 * Takes no arguments, so the reflective path passes null in place of an argument array.
	 */
	public Vector getHierarchicPath() throws RemoteException {
		try {
			if (useNewInvoke) {
				return(Vector) ref.invoke(this, $method_getHierarchicPath_7, null, 7254205265899838334L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, $ops, 7, interfaceHash);
				// No output stream is opened because there is nothing to write. The call runs
				// straight away.
				ref.invoke(call);
				java.util.Vector $result;
				try {
					java.io.ObjectInput in = call.getInputStream();
					$result = (java.util.Vector) in.readObject();
				} catch (java.io.IOException e) {
					throw new java.rmi.UnmarshalException(	"error unmarshalling return",e);
				} catch (java.lang.ClassNotFoundException e) {
					throw new java.rmi.UnmarshalException("error unmarshalling return", e);
				} finally {
					ref.done(call);
				}
				return $result;
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Like addSubscription, it rethrows one declared checked exception, here
	 * SuspendedConnNotFoundException, instead of wrapping it.
	 */
	public void moveIn(EventListener el, String address) throws RemoteException, SuspendedConnNotFoundException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_moveIn_8, new java.lang.Object[] { el, address }, -6933782517449050925L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, $ops, 8, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeObject(el);
					out.writeObject(address);
				} catch (java.io.IOException e) {
					throw new MarshalException("error marshalling arguments",e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SuspendedConnNotFoundException e) {
			// Must stay ahead of the Exception catch so that callers can catch it directly.
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * The boolean is sent differently on each path: boxed as a Boolean inside the Object array for
	 * reflective invoke, or written as a raw boolean with writeBoolean for the RemoteCall stream.
	 */
	public void moveOut(EventListener el, boolean b) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_moveOut_9, new java.lang.Object[] { el,
						new Boolean(b) }, 3608949488258114850L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, $ops, 9, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeObject(el);
					// writeBoolean rather than writeObject, so the server must read a primitive
					// boolean at this position.
					out.writeBoolean(b);
				} catch (java.io.IOException e) {
					throw new MarshalException("error marshalling arguments",e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception",e);
		}
	}

	/**
	 * Operation index 10, one listener.
	 */
	public void removeAllSubscriptions(EventListener evtlst) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_removeAllSubscriptions_10, new java.lang.Object[] { evtlst }, 3261073796722070039L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, $ops, 10, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeObject(evtlst);
				} catch (java.io.IOException e) {
					throw new MarshalException("error marshalling arguments",e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception",e);
		}
	}

	/**
	 * The profile array and the listener are sent in that order, with operation index 11.
	 */
	public void removeMultipleSubscriptions(
			EventProfile[] eventProfile, EventListener listener)
			throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_removeMultipleSubscriptions_11,
						new java.lang.Object[] { eventProfile, listener },
						8181681771186983043L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(
						this, $ops, 11,
						interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeObject(eventProfile);
					out.writeObject(listener);
				} catch (java.io.IOException e) {
					throw new MarshalException("error marshalling arguments", e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * Operation index 12. The arguments are in the same order as addSubscription, but the hash and
	 * index differ.
	 */
	public void removeSubscription(EventProfile eventProfile,EventListener listener) throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_removeSubscription_12, new java.lang.Object[] { eventProfile, listener }, -867674609964317975L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, $ops, 12, interfaceHash);
				try {
					java.io.ObjectOutput out = call.getOutputStream();
					out.writeObject(eventProfile);
					out.writeObject(listener);
				} catch (java.io.IOException e) {
					throw new MarshalException("error marshalling arguments",e);
				}
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception",e);
		}
	}

	/**
	 * A no-argument void call. The RemoteCall path opens neither stream and simply runs and
	 * releases the call.
	 */
	public void showStatus() throws RemoteException {
		try {
			if (useNewInvoke) {
				ref.invoke(this, $method_showStatus_13, null, 1093591211824161709L);
			} else {
				java.rmi.server.RemoteCall call = ref.newCall(this, $ops, 13, interfaceHash);
				ref.invoke(call);
				ref.done(call);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (java.lang.Exception e) {
			throw new java.rmi.UnexpectedException("undeclared checked exception",e);
		}
	}

}
