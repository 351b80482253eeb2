package cyreLia.compiler.semantics;

import cyreLia.compiler.semantics.types.Type;

/**
 * An entry of the symbol table: the value bound to a name and its type.
 * TypeEntry holds type definitions and ValueEntry values and instances.
 */
public class Entry {
  private Object value;
  private Type type;

  public Entry(Object value, Type type) {
    this.value = value;
    this.type = type;
  }

  public Entry() {
    this(null, null);
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }
}
