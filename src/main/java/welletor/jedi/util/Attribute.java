/*
 * Holds one name and one value as strings, either of which may be null.
 */
package welletor.jedi.util;

import java.io.Serializable;

/**
 * A name/value pair of a JEDI record.
 */
public class Attribute implements Serializable, Cloneable {
  private String name;
  private String value;

  public Attribute() {
    name = null;
    value = null;
  }

  public Attribute(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Strings are immutable, so sharing them gives an independent copy.
   */
  public Object clone() {
    return new Attribute(name, value);
  }
}
