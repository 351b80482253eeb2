package welletor.jedi.util;

public class ServiceMessage {
  /**
   * the message name
   */
  protected String name;
  /**
   * the message parameter
   */
  protected String parameter;
  /**
   * the JEDI record
   */
  protected JEDIRecord jr;

  /**
   * Constructor.
   */
  public ServiceMessage() {
    this.clear();
  }

  /**
   * Constructor.
   * @param name the message name.
   */
  public ServiceMessage(String name) {
    this();
    this.name = name;
  }

  /**
   * Constructor.
   * @param name the message name.
   * @param param the message parameter.
   */
  public ServiceMessage(String name,String param) {
    this(name);
    this.parameter = param;
  }

  /**
   * Constructor.
   * @param name the message name.
   * @param jr is the JEDI event.
   */
  public ServiceMessage(String name,JEDIEvent jr) {
    this(name);
    this.jr = jr;
  }

  /**
   * Constructor.
   * @param name the message name.
   * @param jr is the event profile.
   */
  public ServiceMessage(String name,EventProfile jr) {
    this(name);
    this.jr = jr;
  }

  /**
   * Sets the message name.
   * @param name the message name.
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Sets the message parameter and clears the JEDI record.
   * @param param the message parameter.
   */
  public void setParameter(String param) {
    jr = null;
    this.parameter=param;
  }

  /**
   * Sets the JEDI event and clears the parameter.
   * @param jr is the JEDI event.
   */
  public void setJEDIEvent(JEDIEvent jr) {
    parameter = null;
    this.jr = jr;
  }

  /**
   * Sets the Event Profile and clears the parameter.
   * @param jr is the event profile.
   */
  public void setEventProfile(EventProfile jr) {
    parameter = null;
    this.jr = jr;
  }

  /**
   * Returns the message name.
   * @return the message name (null if the name is not setted).
   */
  public String getName() {
    return name;
  }

  /**
   * Returns the message parameter.
   * @return the message parameter (null if the parameter is not setted).
   */
  public String getParameter() {
    return parameter;
  }

  /**
   * Returns the JEDI record.
   * @return the JEDI record (null if the JEDI record is not setted).
   */
  public JEDIRecord getJEDIRecord() {
    return jr;
  }

  /**
   * Returns the string representation.
   * @return the string representation, as follow:
   *  'Message name: 'name' parameter: 'parameter' (if it is not null)
   *  'Message name: 'name' parameter: 'jr.toString()' (if the JEDI record is not null)
   *  'Message name: 'name'
   */
  public String toString() {
    String par=null;
    if(parameter!=null)
      par=parameter;
    else if(jr!=null)
      par=jr.toString();
    if(par!=null)
      return "Message name: "+name+" parameter: "+par;
    else
      return "Message name: "+name;
  }

  /**
   * Clears the message.
   */
  public void clear() {
    name=null;
    parameter=null;
    jr=null;
  }

}
