package iaik.utils;

/**
 * Contains name-value-pairs.
 *
 */
class NameValuePair {

  //- M E M B E R S

  /**
   * The name.
   */
  String name;

  /**
   * The value.
   */
  String value;

  //- C O N S T R U C T O R S

  /**
   * Constructor.
   *
   * @param name The name for the "pair".
   * @param value The value for the "pair".
   */
  public NameValuePair(String name, String value)
  {
    this.name = name;
    this.value = value;
  }


  public String toString()
  {
    // Example: name "a" and value "b" give "a <b>"; a null prints as "null".
    return (name + " <" + value + ">");
  }

}
