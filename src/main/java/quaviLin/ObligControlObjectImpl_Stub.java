/*
 * Client-side proxy that forwards every ObligControlObject and ORControlObject call to a remote
 * object through the RemoteRef passed to the constructor. A static initializer runs once when the
 * class loads and resolves the Method for each remote operation from the interface that declares
 * it; the Class objects it needs are cached in static fields. Each public method hands ref.invoke
 * its Method, its arguments boxed into an Object array (or null when there are none) and a fixed
 * long that identifies the operation. Results are cast back to the declared return type. Runtime,
 * remote and declared exceptions pass through unchanged, and any other checked exception is
 * wrapped in UnexpectedException.
 */
package quaviLin;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import quaviLin.ponderMC.PonderMC;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.ObligationI;

/** 
 * ObligControlObjectImpl_Stub.
 *
 * @see	quaviLin.ObligControlObject
 * @see	quaviLin.ORControlObject
 */
public final class ObligControlObjectImpl_Stub extends RemoteStub 
					       implements ObligControlObject, ORControlObject, Remote {

    /**
     * Fixed version number for serialized stubs; a peer holding a different value rejects the
     * stream when deserializing.
     */
    private static final long serialVersionUID = 2L;
    
    /**
     * One Method per remote operation, all set by the static initializer before any instance
     * exists, and passed to ref.invoke to name the operation being called.
     */
    private static Method $method_disable_0;
    private static Method $method_domainChange_1;
    private static Method $method_enable_2;
    private static Method $method_getDomainPath_3;
    private static Method $method_getJavaBytecode_4;
    private static Method $method_getName_5;
    private static Method $method_getPolicyObject_6;
    private static Method $method_getStatus_7;
    private static Method $method_getTypeName_8;
    private static Method $method_getTypePath_9;
    private static Method $method_load_10;
    private static Method $method_parentChange_11;
    private static Method $method_setPolicyObject_12;
    private static Method $method_setStatus_13;
    private static Method $method_unload_14;

    // Classes resolved by name on first use
    static Class controlObjectClass;
    /**
     * Each stays null until the initializer first needs it and is then reused, so each name passes
     * through Class.forName once.
     */
    static Class orControlObjectClass;
    static Class ponderMCClass;
    static Class stringClass;
    static Class basicPolControlObjectClass;
    static Class obligControlObjectClass;
    static Class obligationIClass;
    
    static {
	// getMethod needs the exact name and parameter types declared on the interface; any mismatch
	// throws NoSuchMethodException and stops the initializer.
	try {
	    $method_disable_0 = 
		(controlObjectClass != null ? controlObjectClass : 
		 (controlObjectClass = classOf("quaviLin.ControlObject"))).getMethod("disable", new Class[] {});
	    // Boolean.TYPE is the class of primitive boolean, matching a boolean parameter;
	    // java.lang.Boolean would not match.
	    $method_domainChange_1 = 
		(orControlObjectClass != null ? orControlObjectClass : 
		 (orControlObjectClass = classOf("quaviLin.ORControlObject"))).getMethod("domainChange", new Class[] {(ponderMCClass != null ? ponderMCClass : (ponderMCClass = classOf("quaviLin.ponderMC.PonderMC"))), (stringClass != null ? stringClass : (stringClass = classOf("java.lang.String"))), Boolean.TYPE});
	    $method_enable_2 = 
		(controlObjectClass != null ? controlObjectClass : 
		 (controlObjectClass = classOf("quaviLin.ControlObject"))).getMethod("enable", new Class[] {});
	    $method_getDomainPath_3 = 
		(controlObjectClass != null ? controlObjectClass : 
		 (controlObjectClass = classOf("quaviLin.ControlObject"))).getMethod("getDomainPath", new Class[] {});
	    // getJavaBytecode and getPolicyObject are looked up on BasicPolControlObject rather than
	    // ControlObject.
	    $method_getJavaBytecode_4 = 
		(basicPolControlObjectClass != null ? basicPolControlObjectClass : 
		 (basicPolControlObjectClass = classOf("quaviLin.BasicPolControlObject"))).getMethod("getJavaBytecode", new Class[] {});
	    $method_getName_5 = 
		(controlObjectClass != null ? controlObjectClass : 
		 (controlObjectClass = classOf("quaviLin.ControlObject"))).getMethod("getName", new Class[] {});
	    $method_getPolicyObject_6 = 
		(basicPolControlObjectClass != null ? basicPolControlObjectClass : 
		 (basicPolControlObjectClass = classOf("quaviLin.BasicPolControlObject"))).getMethod("getPolicyObject", new Class[] {});
	    $method_getStatus_7 = 
		(controlObjectClass != null ? controlObjectClass : 
		 (controlObjectClass = classOf("quaviLin.ControlObject"))).getMethod("getStatus", new Class[] {});
	    $method_getTypeName_8 = 
		(controlObjectClass != null ? controlObjectClass : 
		 (controlObjectClass = classOf("quaviLin.ControlObject"))).getMethod("getTypeName", new Class[] {});
	    $method_getTypePath_9 = 
		(controlObjectClass != null ? controlObjectClass : 
		 (controlObjectClass = classOf("quaviLin.ControlObject"))).getMethod("getTypePath", new Class[] {});
	    $method_load_10 = 
		(controlObjectClass != null ? controlObjectClass : 
		 (controlObjectClass = classOf("quaviLin.ControlObject"))).getMethod("load", new Class[] {});
	    $method_parentChange_11 = 
		(orControlObjectClass != null ? orControlObjectClass : 
		 (orControlObjectClass = classOf("quaviLin.ORControlObject"))).getMethod("parentChange", new Class[] {(stringClass != null ? stringClass : (stringClass = classOf("java.lang.String"))), Boolean.TYPE});
	    // Only the setPolicyObject signature with an ObligationI parameter is bound here, and it
	    // is resolved on ObligControlObject.
	    $method_setPolicyObject_12 = 
		(obligControlObjectClass != null ? obligControlObjectClass : 
		 (obligControlObjectClass = classOf("quaviLin.ObligControlObject"))).getMethod("setPolicyObject", new Class[] {(obligationIClass != null ? obligationIClass : (obligationIClass = classOf("cyreLia.compiler.codeGen.interfaces.ObligationI")))});
	    // Integer.TYPE is the class of primitive int, matching setStatus(int).
	    $method_setStatus_13 = 
		(controlObjectClass != null ? controlObjectClass : 
		 (controlObjectClass = classOf("quaviLin.ControlObject"))).getMethod("setStatus", new Class[] {Integer.TYPE});
	    $method_unload_14 = 
		(controlObjectClass != null ? controlObjectClass : 
		 (controlObjectClass = classOf("quaviLin.ControlObject"))).getMethod("unload", new Class[] {});
	} catch (NoSuchMethodException cnfex) {
	    // Throwing an Error makes class initialization fail: the first use of the stub gets
	    // ExceptionInInitializerError and later uses get NoClassDefFoundError.
	    throw new NoSuchMethodError("stub class initialization failed");
	}
    }

    /** 
     * Constructs a stub with the specified stub reference.
     * @param	ref the RemoteRef.
     */
    public ObligControlObjectImpl_Stub(RemoteRef ref) {
	// RemoteStub keeps the reference in the inherited ref field, which every method below uses.
	super(ref);
    }

    /**
     * Converts ClassNotFoundException to NoClassDefFoundError, an Error, so a missing class
     * escapes the initializer without being caught by its NoSuchMethodException handler.
     */
    static Class classOf(String classname) {
	try {
	    return Class.forName(classname);
	} catch (ClassNotFoundException cnfex) {
	    throw new NoClassDefFoundError(cnfex.getMessage());
	}
    }
    
    /** 
     * See ControlObject.disable();
     */
    public void disable() throws RemoteException, ControlObjectException {
	try {
	    // A null argument array stands for a call with no arguments; the long must equal the value
	    // the server computes for the same method signature, or the call is rejected.
	    ref.invoke(this, $method_disable_0, null, -1356663048572393057L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (ControlObjectException re) {
	    throw re;
	} catch (Exception re) {
	    // Only checked exceptions that disable does not declare reach here. The narrower catches
	    // must come first because Java rejects a subclass catch placed after its superclass.
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    /** 
     * See ORControlObject.domainChange(PonderMC ponderMC, String parentDomainPath, boolean reverseOfDomainChange);
     */
    public void domainChange(PonderMC ponderMC, String parentDomainPath, boolean reverseOfDomainChange) throws RemoteException {
	try {
	    // The primitive boolean is boxed so it fits in the Object array; the element order must
	    // follow the parameter types bound to $method_domainChange_1.
	    ref.invoke(this, $method_domainChange_1, new Object[] { ponderMC, parentDomainPath, new Boolean(reverseOfDomainChange) }, -3346093750832787246L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (Exception re) {
	    // domainChange declares only RemoteException, so a ControlObjectException coming back from
	    // the remote side is wrapped here instead of rethrown.
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    /** 
     * See ControlObject.enable();
     */
    public void enable() throws RemoteException, ControlObjectException {
	try {
	    ref.invoke(this, $method_enable_2, null, -8596057377050164266L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (ControlObjectException re) {
	    throw re;
	} catch (Exception re) {
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    public String getDomainPath() throws RemoteException {
	try {
	    // The cast runs inside the try block, so a wrong result type raises ClassCastException,
	    // which the RuntimeException catch rethrows unchanged.
	    return (String) ref.invoke(this, $method_getDomainPath_3, null, -8124647099080608602L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (Exception re) {
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    /** 
     * See BasicPolControlObject.getJavaBytecode();
     */
    public byte[] getJavaBytecode() throws RemoteException {
	try {
	    // The result arrives as an Object and is cast to a byte array; no length or content check
	    // is made.
	    return (byte[]) ref.invoke(this, $method_getJavaBytecode_4, null, 913979482690400052L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (Exception re) {
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    public String getName() throws RemoteException {
	try {
	    return (String) ref.invoke(this, $method_getName_5, null, 6317137956467216454L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (Exception re) {
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    /** 
     * See BasicPolControlObject.getPolicyObject();
     */
    public BasicPolicyI getPolicyObject() throws RemoteException {
	try {
	    // The returned policy must be assignable to BasicPolicyI, or the cast fails with
	    // ClassCastException.
	    return (BasicPolicyI) ref.invoke(this, $method_getPolicyObject_6, null, 2125183719442729997L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (Exception re) {
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    public int getStatus() throws RemoteException {
	try {
	    // The remote int comes back boxed as an Integer and is unboxed here; a null result would
	    // throw NullPointerException.
	    return ((Integer) ref.invoke(this, $method_getStatus_7, null, 5311013277333051704L)).intValue();
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (Exception re) {
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    public String getTypeName() throws RemoteException {
	try {
	    return (String) ref.invoke(this, $method_getTypeName_8, null, 9042736657527136840L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (Exception re) {
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    public String getTypePath() throws RemoteException {
	try {
	    return (String) ref.invoke(this, $method_getTypePath_9, null, 1670974863770410296L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (Exception re) {
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    /** 
     * See ControlObject.load();
     */
    public void load() throws RemoteException, ControlObjectException {
	try {
	    // load declares ControlObjectException, so the catches rethrow it unwrapped, as they do
	    // for enable, disable and unload.
	    ref.invoke(this, $method_load_10, null, -3552061589345062840L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (ControlObjectException re) {
	    throw re;
	} catch (Exception re) {
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    /** 
     * See ORControlObject.parentChange(String parentDomainPath, boolean reverseOfParentChange);
     */
    public void parentChange(String parentDomainPath, boolean reverseOfParentChange) throws RemoteException {
	try {
	    // Arguments follow the (String, boolean) order bound to $method_parentChange_11, with the
	    // boolean boxed.
	    ref.invoke(this, $method_parentChange_11, new Object[] { parentDomainPath, new Boolean(reverseOfParentChange) }, 4168869606676553275L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (Exception re) {
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    /** 
     * See ObligControlObject.setPolicyObject(ObligationI obj);
     */
    public void setPolicyObject(ObligationI obj) throws RemoteException {
	try {
	    // RMI marshals obj by serializing it, or by passing its stub if it is exported; anything
	    // else fails with a RemoteException subclass.
	    ref.invoke(this, $method_setPolicyObject_12, new Object[] { obj }, -1041961006673965238L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (Exception re) {
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    /** 
     * See ControlObject.setStatus(int status);
     */
    public void setStatus(int status) throws RemoteException {
	try {
	    // The int is boxed because ref.invoke accepts only an Object array of arguments.
	    ref.invoke(this, $method_setStatus_13, new Object[] { new Integer(status) }, -6351359262559720857L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (Exception re) {
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

    /** 
     * See ControlObject.unload();
     */
    public void unload() throws RemoteException, ControlObjectException {
	try {
	    // unload declares ControlObjectException, so it propagates unwrapped just like in load.
	    ref.invoke(this, $method_unload_14, null, -4724228894437968215L);
	} catch (RuntimeException re) {
	    throw re;
	} catch (RemoteException re) {
	    throw re;
	} catch (ControlObjectException re) {
	    throw re;
	} catch (Exception re) {
	    throw new UnexpectedException("undeclared checked exception", re);

	}
    }

}
