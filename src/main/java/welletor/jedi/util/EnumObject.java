package welletor.jedi.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates the attributes of a JEDI record: their names, or the Attribute objects themselves.
 */
public class EnumObject implements Enumeration {
  private Attribute[] sequence;
  private boolean names;
  private int next = 0;

  /**
   * @param sequence the attributes to enumerate.
   * @param names    true to enumerate the names, false to enumerate the Attribute objects.
   */
  public EnumObject(Attribute[] sequence, boolean names) {
    this.sequence = sequence;
    this.names = names;
  }

  public boolean hasMoreElements() {
    return next < sequence.length;
  }

  public Object nextElement() {
    if (next >= sequence.length)
      throw new NoSuchElementException();
    Attribute a = sequence[next++];
    return names ? (Object) a.getName() : a;
  }
}
