/*
 * Client-side proxy that forwards each RefrainControlObject and ORControlObject call to a remote
 * control object through RMI. A static initializer looks up the reflective Method for every remote
 * operation once, when the class loads. Each proxy method then passes that Method, its boxed
 * arguments and a fixed operation hash to RemoteRef.invoke, and casts or unboxes the result.
 * Runtime exceptions, remote exceptions and a declared ControlObjectException are rethrown
 * unchanged, and any other checked exception comes back as UnexpectedException.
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
import cyreLia.compiler.codeGen.interfaces.RefrainI;

final public class RefrainControlObjectImpl_Stub extends RemoteStub implements RefrainControlObject, ORControlObject, Remote {
	/**
	 * Stubs travel by Java serialization, so the sending and receiving ends must agree on this
	 * value.
	 */
	final static private long serialVersionUID = 2L;

	/**
	 * Each Method is looked up on the interface that declares it, once per class load, and every
	 * stub instance shares it.
	 */
	static private Method methodDisable;
	static private Method methodDomainChange;
	static private Method methodEnable;
	static private Method methodGetDomainPath;
	static private Method methodGetJavaBytecode;
	static private Method methodGetName;
	static private Method methodGetPolicyObject;
	static private Method methodGetStatus;
	static private Method methodGetTypeName;
	static private Method methodGetTypePath;
	static private Method methodLoad;
	static private Method methodParentChange;
	static private Method methodSetPolicyObject;
	static private Method methodSetStatus;
	static private Method methodUnload;
	/**
	 * Class objects the static block fills on first use and reuses for later lookups within the
	 * same block.
	 */
	static Class classControlObject, classORControlObject, classPonderMC, classString, classBasicPolControlObject,
			classRefrainControlObject, classRefrainI;

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so the static block needs no
	 * handler for it, and the error stops this stub class from loading.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static {
		// Each ternary resolves a class only once. Lifecycle and accessor methods come from
		// ControlObject, the domain callbacks from ORControlObject, the bytecode and policy
		// getters from BasicPolControlObject, and setPolicyObject from RefrainControlObject.
		try {
			methodDisable = (classControlObject != null ? classControlObject
					: (classControlObject = classForName("quaviLin.ControlObject")))
					.getMethod("disable", new Class[0]);
			// The parameter list must match exactly, PonderMC, String and primitive boolean
			// (Boolean.TYPE), or getMethod fails.
			methodDomainChange = (classORControlObject != null ? classORControlObject
					: (classORControlObject = classForName("quaviLin.ORControlObject")))
					.getMethod("domainChange",
							new Class[] { classPonderMC != null ? classPonderMC
									: (classPonderMC = classForName("quaviLin.ponderMC.PonderMC")),
									classString != null ? classString : (classString = classForName("java.lang.String")),
									Boolean.TYPE });
			methodEnable = (classControlObject != null ? classControlObject
					: (classControlObject = classForName("quaviLin.ControlObject")))
					.getMethod("enable", new Class[0]);
			methodGetDomainPath = (classControlObject != null ? classControlObject
					: (classControlObject = classForName("quaviLin.ControlObject")))
					.getMethod("getDomainPath", new Class[0]);
			methodGetJavaBytecode = (classBasicPolControlObject != null ? classBasicPolControlObject : (classBasicPolControlObject = classForName("quaviLin.BasicPolControlObject")))
					.getMethod("getJavaBytecode", new Class[0]);
			methodGetName = (classControlObject != null ? classControlObject
					: (classControlObject = classForName("quaviLin.ControlObject")))
					.getMethod("getName", new Class[0]);
			methodGetPolicyObject = (classBasicPolControlObject != null ? classBasicPolControlObject
					: (classBasicPolControlObject = classForName("quaviLin.BasicPolControlObject")))
					.getMethod("getPolicyObject", new Class[0]);
			methodGetStatus = (classControlObject != null ? classControlObject
					: (classControlObject = classForName("quaviLin.ControlObject"))).getMethod("getStatus",
					new Class[0]);
			methodGetTypeName = (classControlObject != null ? classControlObject
					: (classControlObject = classForName("quaviLin.ControlObject")))
					.getMethod("getTypeName", new Class[0]);
			methodGetTypePath = (classControlObject != null ? classControlObject
					: (classControlObject = classForName("quaviLin.ControlObject")))
					.getMethod("getTypePath", new Class[0]);
			methodLoad = (classControlObject != null ? classControlObject
					: (classControlObject = classForName("quaviLin.ControlObject"))).getMethod("load",
					new Class[0]);
			methodParentChange = (classORControlObject != null ? classORControlObject
					: (classORControlObject = classForName("quaviLin.ORControlObject")))
					.getMethod("parentChange", new Class[] {
							classString != null ? classString : (classString = classForName("java.lang.String")),
							Boolean.TYPE });
			methodSetPolicyObject = (classRefrainControlObject != null ? classRefrainControlObject
					: (classRefrainControlObject = classForName("quaviLin.RefrainControlObject")))
					.getMethod("setPolicyObject",
							new Class[] { classRefrainI != null ? classRefrainI : (classRefrainI = classForName("cyreLia.compiler.codeGen.interfaces.RefrainI")) });
			// setStatus takes a primitive int, so Integer.TYPE is used rather than Integer.
			methodSetStatus = (classControlObject != null ? classControlObject
					: (classControlObject = classForName("quaviLin.ControlObject")))
					.getMethod("setStatus", new Class[] { Integer.TYPE });
			methodUnload = (classControlObject != null ? classControlObject
					: (classControlObject = classForName("quaviLin.ControlObject"))).getMethod("unload",
					new Class[0]);
		} catch (NoSuchMethodException e) {
			// If any single lookup fails, the whole stub is unusable, and this is reported as an
			// Error while the class is loading.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	/**
	 * The inherited ref field that every method below uses holds this reference to the exported
	 * server object.
	 */
	public RefrainControlObjectImpl_Stub(RemoteRef remoteRef) {
		super(remoteRef);
	}

	public void disable() throws RemoteException, ControlObjectException {
		try {
			// With no arguments, null is passed; the last argument is the operation hash that
			// RemoteRef.invoke takes to name the remote method.
			ref.invoke(this, methodDisable, null, -1356663048572393057L);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ControlObjectException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	public void domainChange(PonderMC ponderMC, String s, boolean flag) throws RemoteException {
		try {
			// The boolean is boxed because invoke takes its arguments as an Object array.
			ref.invoke(this, methodDomainChange, new Object[] { ponderMC, s, new Boolean(flag) },
					-3346093750832787246L);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	public void enable() throws RemoteException, ControlObjectException {
		try {
			// This follows the same pattern as disable, including passing ControlObjectException
			// through.
			ref.invoke(this, methodEnable, null, -8596057377050164266L);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ControlObjectException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	public String getDomainPath() throws RemoteException {
		String s;
		try {
			Object result = ref.invoke(this, methodGetDomainPath, null, -8124647099080608602L);
			// A ClassCastException from this cast is a RuntimeException, so the first catch
			// rethrows it unchanged.
			s = (String) result;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
		return s;
	}

	public byte[] getJavaBytecode() throws RemoteException {
		byte [] bytecode;
		try {
			// The array arrives by value, so a caller who changes it does not change the server's
			// copy.
			Object result = ref.invoke(this, methodGetJavaBytecode, null, 913979482690400052L);
			bytecode = (byte [])result;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
		return bytecode;
	}

	public String getName() throws RemoteException {
		String s;
		try {
			Object result = ref.invoke(this, methodGetName, null, 6317137956467216454L);
			s = (String) result;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
		return s;
	}

	public BasicPolicyI getPolicyObject() throws RemoteException {
		BasicPolicyI policy;
		try {
			Object result = ref.invoke(this, methodGetPolicyObject, null, 2125183719442729997L);
			// The result is typed as BasicPolicyI, so a caller that needs RefrainI has to cast it
			// again.
			policy = (BasicPolicyI) result;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
		return policy;
	}

	public int getStatus() throws RemoteException {
		int i;
		try {
			Object result = ref.invoke(this, methodGetStatus, null, 5311013277333051704L);
			// The int comes back boxed as an Integer and is unboxed here; a null result would
			// throw NullPointerException, which passes through as a runtime exception.
			i = ((Integer) result).intValue();
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
		return i;
	}

	public String getTypeName() throws RemoteException {
		String s;
		try {
			Object result = ref.invoke(this, methodGetTypeName, null, 9042736657527136840L);
			s = (String) result;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
		return s;
	}

	public String getTypePath() throws RemoteException {
		String s;
		try {
			Object result = ref.invoke(this, methodGetTypePath, null, 1670974863770410296L);
			s = (String) result;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
		return s;
	}

	public void load() throws RemoteException, ControlObjectException {
		try {
			// load's state errors, such as an empty subject domain, arrive as
			// ControlObjectException.
			ref.invoke(this, methodLoad, null, -3552061589345062840L);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ControlObjectException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	public void parentChange(String s, boolean flag) throws RemoteException {
		try {
			// The boolean is boxed here just as in domainChange.
			ref.invoke(this, methodParentChange, new Object[] { s, new Boolean(flag) }, 4168869606676553275L);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	public void setPolicyObject(RefrainI refrainI) throws RemoteException {
		try {
			// The policy is marshalled to the server, whose setPolicyObject swaps it without
			// telling any component.
			ref.invoke(this, methodSetPolicyObject, new Object[] { refrainI }, -9052539837597752957L);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	public void setStatus(int i) throws RemoteException {
		try {
			// The server stores this value with no range check.
			ref.invoke(this, methodSetStatus, new Object[] { new Integer(i) }, -6351359262559720857L);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}

	public void unload() throws RemoteException, ControlObjectException {
		try {
			// unload's state errors, such as calling it on an enabled policy, pass through as
			// ControlObjectException.
			ref.invoke(this, methodUnload, null, -4724228894437968215L);
		} catch (RuntimeException ex) {
			throw ex;
		} catch (RemoteException ex) {
			throw ex;
		} catch (ControlObjectException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new UnexpectedException("undeclared checked exception", ex);
		}
	}
}
