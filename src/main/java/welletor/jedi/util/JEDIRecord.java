package welletor.jedi.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class JEDIRecord implements Serializable {
  /**
   * the separator between the fields of a message
   */
  public static final String MESSAGE_FIELD_SEPARATOR = String.valueOf('!');

  /**
   * the separator between each pair attribute/value
   */
  public static final String FIELD_SEPARATOR = String.valueOf('#');

  /**
   * the begin and the end delimiter of the JEDI record
   */
  public static final String RECORD_SEPARATOR = String.valueOf('|');

  /**
   * the sequence of attributes values
   */
  Attribute[] sequence;

  /**
   * Constructor.
   */
  public JEDIRecord() {
    sequence = null;
  }

  /**
   * Constructor.
   * The source ID and progressive number attributes are appended to the given ones.
   *
   * @param sequence an array containing the names and values of the attributes used in the JEDI record.
   */
  public JEDIRecord(Attribute[] sequence) {
    int n = sequence.length;
    this.sequence = new Attribute[n + 2];
    for (int i = 0; i < n; i++)
      this.sequence[i] = (Attribute) sequence[i].clone();
    this.sequence[n] = new Attribute("JEDI_sourceID", "*");
    this.sequence[n + 1] = new Attribute("JEDI_progressiveNumber", "*");
  }


  /**
   * Constructor.
   * The source ID and progressive number attributes are appended to the given ones.
   *
   * @param names an array containing the names of the attributes used in the JEDI record.
   */
  public JEDIRecord(String[] names) {
    int n = names.length;
    sequence = new Attribute[n + 2];
    for (int i = 0; i < n; i++) {
      sequence[i] = new Attribute(names[i], null);
    }
    sequence[n] = new Attribute("JEDI_sourceID", "*");
    sequence[n + 1] = new Attribute("JEDI_progressiveNumber", "*");
  }

  /**
   * Returns an enumerator of the names of the attributes.
   *
   * @return an enumerator of the names of the attributes.
   */

  public Enumeration getAttributeNames() {
    return new EnumObject(sequence, true);
  }

  private Attribute searchName(String name) {
    int n = (sequence == null) ? 0 : sequence.length;
    for (int i = 0; i < n; i++) {
      if (sequence[i].getName().equals(name)) {
        return sequence[i];
      }
    }
    return null;
  }


  /**
   * Checks if a name is contained in the JEDI record.
   *
   * @param name the name to search for.
   * @return is true if the name is in the JEDI record.
   */
  protected boolean existName(String name) {
    if (searchName(name) != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns the value associated with the name.
   *
   * @param name the name to search for.
   * @return the string representation of the value of the attribute (null if the name is not contained in the JEDI record).
   */
  public String getAttributeValue(String name) {
    Attribute a;
    if ((a = searchName(name)) != null) {
      return a.getValue();
    } else {
      return null;
    }
  }

  /**
   * Fills the name with the value.
   *
   * @param name  the name to search for.
   * @param value the string representation of the value to be set.
   * @return is true if the name is in the JEDI record (false otherwise).
   */
  public boolean setAttributeValue(String name, String value) {
    Attribute a;
    if ((a = searchName(name)) != null) {
      a.setValue(value);
      return true;
    }
    return false;
  }


  /**
   * Returns an enumerator of the sequence of attribute/value pairs.
   *
   * @return an enumerator is of objects Attribute.
   */
  public Enumeration getSequence() {
    return new EnumObject(sequence, false);
  }

  /**
   * Receives a message, terminated by a line feed, from the given stream.
   *
   * @param is reads from the InputStream is
   * @return a two-element array of String containing the message title [0] and the message content [1] (null if absent)
   * @throws SocketException if the stream ends before the line feed
   */
  public static String[] receive(InputStream is) throws IOException, SocketException {
    int ch;
    ByteArrayOutputStream inMessage = new ByteArrayOutputStream();
    //we read until we find a line feed; a closed stream raises a SocketException.
    do {
      ch = is.read();
      if (ch == -1) throw new SocketException();
      if (ch != 10)
        inMessage.write(ch);
    } while (ch != 10);
    StringTokenizer st = new StringTokenizer(inMessage.toString(), MESSAGE_FIELD_SEPARATOR);
    String[] serviceMessage = new String[2];
    serviceMessage[0] = st.nextToken();
    if (st.hasMoreTokens())
      serviceMessage[1] = st.nextToken();
    else
      serviceMessage[1] = null;
    return serviceMessage;
  }

  /**
   * Sends a message made of the title only.<br>
   *
   * @param messageTitle the type of content delivered in the message
   * @param os           writes to the OutputStream os
   * @throws IOException when sending is not possible
   */
  public static void send(String messageTitle, OutputStream os) throws IOException {
    StringBuffer serviceMessage = new StringBuffer(MESSAGE_FIELD_SEPARATOR).append(messageTitle).append(MESSAGE_FIELD_SEPARATOR);
    writeToTheOS(serviceMessage, os);
  }

  /**
   * It sends a message composed of two fields: title and content.<br>
   *
   * @param messageTitle   the type of content delivered in the message
   * @param messageContent content of the service message
   * @param os             writes to the OutputStream os
   * @throws IOException when sending is not possible
   */
  public static void send(String messageTitle, String messageContent, OutputStream os) throws IOException {
    StringBuffer serviceMessage = new StringBuffer(MESSAGE_FIELD_SEPARATOR).append(messageTitle).append(MESSAGE_FIELD_SEPARATOR);
    serviceMessage.append(messageContent);
    serviceMessage.append(MESSAGE_FIELD_SEPARATOR);
    writeToTheOS(serviceMessage, os);
  }

  /**
   * It sends a message composed of two fields: title and content.<br>
   * Content is an event.<br>
   *
   * @param messageTitle the type of content delivered in the message
   * @param je           content of the service message
   * @param os           writes to the OutputStream os
   * @throws IOException when sending is not possible
   */
  public static void send(String messageTitle, JEDIEvent je, OutputStream os) throws IOException {
    StringBuffer serviceMessage = new StringBuffer(MESSAGE_FIELD_SEPARATOR).append(messageTitle).append(MESSAGE_FIELD_SEPARATOR);
    serviceMessage.append(je.toString());
    serviceMessage.append(MESSAGE_FIELD_SEPARATOR);
    writeToTheOS(serviceMessage, os);
  }

  /**
   * It sends a service message composed of two fields: title and content.<br>
   * Content is a profile.<br>
   *
   * @param messageTitle the type of content delivered in the message
   * @param ep           content of the service message
   * @param os           writes to the OutputStream os
   * @throws IOException when sending is not possible
   */
  public static void send(String messageTitle, EventProfile ep, OutputStream os) throws IOException {
    StringBuffer serviceMessage = new StringBuffer(MESSAGE_FIELD_SEPARATOR).append(messageTitle).append(MESSAGE_FIELD_SEPARATOR);
    serviceMessage.append(ep.toString());
    serviceMessage.append(MESSAGE_FIELD_SEPARATOR);
    writeToTheOS(serviceMessage, os);
  }

  /**
   * It writes to the OutputStream os the service message.<br>
   * It appends the line feed ("\n").<br>
   *
   * @param serviceMessage the message to write
   * @param os             writes to the OutputStream os
   * @throws IOException when sending is not possible
   */
  private static void writeToTheOS(StringBuffer serviceMessage, OutputStream os) throws IOException {
    os.write((serviceMessage.toString()).getBytes());
    os.write(10);
    os.flush();
  }

  /**
   * Returns the string representation.
   *
   * @return the string representation, formed as follow: '|' ('name' FIELD_SEPARATOR 'value' FIELD_SEPARATOR) * 'name' FIELD_SEPARATOR 'value' '|'
   * (null if the sequence is not set)
   */
  public String toString() {
    if (sequence != null) {
      StringBuffer s = new StringBuffer(RECORD_SEPARATOR);
      int i;
      for (i = 0; i < sequence.length - 1; i++) {
        s.append(sequence[i].getName() + FIELD_SEPARATOR + sequence[i].getValue() + FIELD_SEPARATOR);
      }
      s.append(sequence[i].getName() + FIELD_SEPARATOR + sequence[i].getValue() + RECORD_SEPARATOR);
      return s.toString();
    } else
      return null;
  }

  /**
   * Constructs the JEDI record from his string representation.<br>
   *
   * @param representation is the string representation of the JEDI record (analogous to the string returned by the toString method)
   */
  public void fromString(String representation) {
    parseFromString(representation);
  }

  /**
   * Constructs the JEDI record from his string representation.
   *
   * @param representation is the string representation of the JEDI record
   *                       (analogous to the string returned by the toString method).
   * @return the token left over after the name/value pairs, or null if there is none.
   */
  protected String parseFromString(String representation) {
    //the JEDI record definition can contain or not the source ID and the progressive number
    boolean sourceID = false, pn = false;
    boolean bothFieldsDefined = false;
    //a first scan finds out whether both the source ID and the progressive number are already present.
    Vector tokens = tokens(representation);
    Enumeration st = tokens.elements();
    String token;
    while (st.hasMoreElements() && !bothFieldsDefined) {
      token = (String) st.nextElement();
      if (token.equals("JEDI_sourceID"))
        sourceID = true;
      else if (token.equals("JEDI_progressiveNumber"))
        pn = true;
      if (sourceID && pn)
        bothFieldsDefined = true;
    }

    // the tokens are pairs (field name-value)
    st = tokens.elements();
    int token_n = tokens.size();
    if (token_n > 1) {
      if (bothFieldsDefined) {
        sequence = new Attribute[token_n / 2]; //the source ID and progressive number are already among the pairs
      } else {
        sequence = new Attribute[(token_n / 2 + 2)]; //room for the source ID and progressive number
      }
      for (int i = 0; i < token_n / 2; i++) {
        sequence[i] = new Attribute();
        sequence[i].setName((String) st.nextElement());
        sequence[i].setValue((String) st.nextElement());
      }
      if (!bothFieldsDefined) {
        sequence[(token_n / 2)] = new Attribute("JEDI_sourceID", "*");
        sequence[(token_n / 2 + 1)] = new Attribute("JEDI_progressiveNumber", "*");
      }
    } else {
      sequence = null;
    }
    if (st.hasMoreElements())
      return (String) st.nextElement();
    else
      return null;
  }

  /**
   * The tokens between the separators of a string representation. A field separator followed
   * directly by a separator stands for an empty token, so an empty value keeps its place.
   */
  private static Vector tokens(String representation) {
    Vector tokens = new Vector();
    StringTokenizer st = new StringTokenizer(representation, FIELD_SEPARATOR + RECORD_SEPARATOR, true);
    String last = RECORD_SEPARATOR;
    while (st.hasMoreTokens()) {
      String token = st.nextToken();
      if (!token.equals(FIELD_SEPARATOR) && !token.equals(RECORD_SEPARATOR))
        tokens.add(token);
      else if (last.equals(FIELD_SEPARATOR))
        tokens.add("");
      last = token;
    }
    return tokens;
  }


  //Test Methods

  public static void main(String[] argv) {
    System.out.println("_____________TEST del PRIMO COSTRUTTORE_______________");
    JEDIRecord j1 = new JEDIRecord();
    System.out.println("j1.sequence:" + j1.sequence + "---");
    System.out.println("_____________TEST del SECONDO COSTRUTTORE_______________");
    Attribute attrs[] = new Attribute[5];
    for (int i = 0; i < 5; i++) {
      attrs[i] = new Attribute();
      attrs[i].setName("nome" + i);
      attrs[i].setValue("valore" + String.valueOf(i));
    }
    JEDIRecord j2 = new JEDIRecord(attrs);
    for (int i = 0; i < 5; i++)
      System.out.println("j2.sequence[" + i + "]:---" + j2.sequence[i].getName() + "---" + j2.sequence[i].getValue());
    System.out.println("_____________TEST del TERZO COSTRUTTORE_______________");
    String[] names_attr = new String[5];
    for (int i = 0; i < 5; i++) {
      names_attr[i] = new String("nome20" + i);
    }
    JEDIRecord j3 = new JEDIRecord(names_attr);
    for (int i = 0; i < 5; i++)
      System.out.println("j3.sequence[" + i + "]:---" + j3.sequence[i].getName() + "---" + j3.sequence[i].getValue());
    System.out.println("_____________TEST del METODO getAttributeNames_______________");
    System.out.println("tutti i nomi contenuti in j2");
    Enumeration e = j2.getAttributeNames();
    while (e.hasMoreElements()) {
      System.out.println("---" + e.nextElement() + "---");
    }
    System.out.println("tutti i nomi contenuti in j3");
    e = j3.getAttributeNames();
    while (e.hasMoreElements()) {
      System.out.println("---" + e.nextElement() + "---");
    }
    System.out.println("_____________TEST del METODO existName_______________");
    System.out.println("Valore restituito dal metodo existName:---" + j2.existName("nome6"));
    System.out.println("Valore restituito dal metodo existName:---" + j2.existName("nome0"));
    System.out.println("Valore restituito dal metodo existName:---" + j3.existName("nome0"));
    System.out.println("Valore restituito dal metodo existName:---" + j3.existName("nome201"));
    System.out.println("_____________TEST del METODO getAttributeValue_______________");
    System.out.println("nome passato al metodo getAttributeValue (chiamato su j2):---nome3");
    System.out.println("valore restituito dal metodo getAttributeValue:---" + j2.getAttributeValue("nome3"));
    System.out.println("nome passato al metodo getAttributeValue (chiamato su j2):---nome7");
    System.out.println("valore restituito dal metodo getAttributeValue:---" + j2.getAttributeValue("nome7"));
    System.out.println("nome passato al metodo getAttributeValue (chiamato su j3):---nome3");
    System.out.println("valore restituito dal metodo getAttributeValue:---" + j3.getAttributeValue("nome3"));
    System.out.println("nome passato al metodo getAttributeValue (chiamato su j2):---nome2");
    System.out.println("valore restituito dal metodo getAttributeValue:---" + j2.getAttributeValue("nome2"));
    System.out.println("_____________TEST del METODO setAttributeValue_______________");
    for (int i = 0; i < 7; i++) {
      System.out.println("nome e valore passati al metodo setAttributeValue (chiamato su j3):---nome20" + i + "---valore20" + i);
      System.out.println("valore restituito dal metodo setAttributeValue:---" + j3.setAttributeValue("nome20" + i, "valore20" + i));
    }
    for (int i = 0; i < 5; i++)
      System.out.println("j3.sequence[" + i + "]:---" + j3.sequence[i].getName() + "---" + j3.sequence[i].getValue());
    System.out.println("_____________TEST del METODO getSequence_______________");
    System.out.println("tutti i nomi ed i valori contenuti in j2");
    Attribute attr;
    e = j2.getSequence();
    while (e.hasMoreElements()) {
      attr = (Attribute) e.nextElement();
      System.out.println("---" + attr.getName() + "---" + attr.getValue());
    }
    System.out.println("tutti i nomi ed i valori contenuti in j3");
    e = j3.getSequence();
    while (e.hasMoreElements()) {
      attr = (Attribute) e.nextElement();
      System.out.println("---" + attr.getName() + "---" + attr.getValue());
    }
    System.out.println("_____________TEST del METODO toString_______________");
    System.out.println("invocazione del metodo sull'oggetto j1");
    System.out.println("Stringa restituita:---" + j1.toString() + "---");
    System.out.println("invocazione del metodo sull'oggetto j3");
    System.out.println("Stringa restituita:---" + j3.toString() + "---");
    System.out.println("invocazione del metodo sull'oggetto j2");
    System.out.println("Stringa restituita:---" + j2.toString() + "---");
    System.out.println("_____________TEST del METODO fromString_______________");
    System.out.println("costruzione di un nuovo oggetto JEDIRecord vuoto,assegnato alla variabile j4");
    JEDIRecord j4 = new JEDIRecord();
    String rep_str = "|nome90#valore90#nome91#valore91#nome92#valore92#nome93#valore93|UtenteProva000/000000|";
    System.out.println("invocazione del metodo fromString sull'oggetto j4, passandogli la stringa:---" + rep_str + "---");
    System.out.println("valore restituito  [che e' l'ultimo token]:---" + j4.parseFromString(rep_str) + "---");
    System.out.println("Nomi e valori di j4:");
    for (int i = 0; i < j4.sequence.length; i++)
      System.out.println("j4.sequence[" + i + "]:---" + j4.sequence[i].getName() + "---" + j4.sequence[i].getValue());
  }
}
