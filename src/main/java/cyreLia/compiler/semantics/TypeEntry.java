/*
 * An Entry that also carries an ordered list of formal parameters, each added as a FormalParam
 * with or without a mode.
 */
package cyreLia.compiler.semantics;

import java.util.LinkedList;

import cyreLia.compiler.semantics.objects.FormalParam;
import cyreLia.compiler.semantics.types.Type;

public class TypeEntry extends Entry {

  private LinkedList formalParams = new LinkedList();



  public TypeEntry(Object value, Type type) {
    super(value, type);
  }

  public TypeEntry() {
    super();
  }

  public void insertFormalParam(String name, Type type) {
    formalParams.add(new FormalParam(name, type));
  }

  public void insertFormalParam(String name, Type type, int mode) {
    formalParams.add(new FormalParam(name, type, mode));
  }

  /**
   * position is zero-based in insertion order; an index outside the list throws
   * IndexOutOfBoundsException.
   */
  public FormalParam getFormalParamAt(int position) {
    return (FormalParam) formalParams.get(position);
  }

  /**
   * Returns the internal list itself, so any change the caller makes alters this entry.
   */
  public LinkedList getFormalParams() {
    return formalParams;
  }

}
