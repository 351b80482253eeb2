// Stand-in for the crypto toolkit's iaik.utils.Factory: implementation classes registered by
// interface and key, and instances made from them (kept when asked to).
package iaik.utils;

import java.util.Hashtable;

public class Factory {

  /** interface -> (key -> implementation class) */
  protected static Hashtable interfaces = new Hashtable();
  private static final Hashtable instances = new Hashtable();

  protected Factory() {
  }

  /** an instance of the class registered for the key, the same one each time when cached */
  protected Object create(Class interf, Object key, boolean cached) throws InstantiationException {
    Hashtable table = (Hashtable) interfaces.get(interf);
    Class implementation = table == null ? null : (Class) table.get(key);
    if (implementation == null) throw new InstantiationException("nothing registered for " + key);
    synchronized (instances) {
      Object instance = cached ? instances.get(implementation) : null;
      if (instance == null) {
        try {
          instance = implementation.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
          throw new InstantiationException(e.toString());
        }
        if (cached) instances.put(implementation, instance);
      }
      return instance;
    }
  }

  protected void register(Class implementation, Object key, Class interf) {
    synchronized (interfaces) {
      Hashtable table = (Hashtable) interfaces.get(interf);
      if (table == null) interfaces.put(interf, table = new Hashtable());
      table.put(key, implementation);
    }
  }
}
