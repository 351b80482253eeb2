package SOMA.resourceManagement;

import SOMA.naming.AgentID;

import java.io.PrintStream;
import java.io.Serializable;

/**
 * Classe per l'incapsulazione delle informazioni di uso 
 * delle risorse richieste dagli agenti.
 * Questa classe viene utilizzata per conservare in maniera
 * strutturata dati di ogni sorta relativi alla situazione di 
 * utilizzo di risorse da parte di un agente.
 */
public class AgentInfo implements Serializable { 

  /** AgentID dell'agente a cui si riferiscono le informazioni. */
  public AgentID agID;

  /** Consumo complessivo di CPU. */
  public float cpu;
  /** Tempo di esecuzione relativo alla rilevazione delle informazioni. */
  public long time;
  /** Stima della memoria occupata.*/
  public float mem;

  /** Stima del numero di operazioni di scrittura su file. */
  public float file_in;

  /** Stima del numero di operazioni di lettura su file. */
  public float file_out;

  /** Stima del numero di messaggi TCP ricevuti. */
  public float tcp_in;
  /** Stima del numero di messaggi TCP inviati. */
  public float tcp_out;
  /** Stima del numero di messaggi UDP ricevuti. */
  public float udp_in;
  /** Stima del numero di messaggi UDP inviati. */
  public float udp_out;


  /** Costruttore. */
  public AgentInfo()
  { agID = null;
    // Every counter starts at zero and agID at null; print then shows "agID = null" rather than
    // failing.
    cpu = 0.0f;
    time = 0L;
    mem = 0.0f;
    file_in = 0.0f;
    file_out = 0.0f;
    tcp_in = 0.0f;
    tcp_out = 0.0f;
    udp_in = 0.0f;
    udp_out = 0.0f;
  }
  /** Costruttore di copia di oggetti AgentInfo. */
  public AgentInfo(AgentInfo info)
  {
    // Shallow copy: the primitive values are duplicated, but agID refers to the same AgentID
    // object as the source. A null info throws NullPointerException.
    agID = info.agID;
    cpu = info.cpu;
    time = info.time;
    mem = info.mem;
    file_in = info.file_in;
    file_out = info.file_out;
    tcp_in = info.tcp_in;
    tcp_out = info.tcp_out;
    udp_in = info.udp_in;
    udp_out = info.udp_out;
  }
  /** Ulteriore variante del costruttore di copia,
   * che accetta come parametro oggetti di sottoclassi di AgentInfo.
   */
  public AgentInfo(FilteredInfo info)
  {
    // Chosen over AgentInfo(AgentInfo) when the argument's static type is FilteredInfo, being the
    // more specific overload. It copies the same fields, so thread is not carried over and the
    // result is a plain AgentInfo.
    agID = info.agID;
    cpu = info.cpu;
    time = info.time;
    mem = info.mem;
    file_in = info.file_in;
    file_out = info.file_out;
    tcp_in = info.tcp_in;
    tcp_out = info.tcp_out;
    udp_in = info.udp_in;
    udp_out = info.udp_out;
  }
  /** Altra variante del costruttore, molto comoda per inizializzare
   * un oggetto AgentInfo prendendo direttamente come parametri i valori
   * che vi devono essere memorizzati.
   * Utilizzare con cautela perche` nessun controllo viene effettuato
   * sui parametri ricevuti.
   */
  public AgentInfo(
    AgentID agID,
    float cpu,
    long time,
    float mem,
    float file_in,
    float file_out,
    float tcp_in,
    float tcp_out,
    float udp_in,
    float udp_out)
  {
    // Values are stored as given, so negative or NaN figures are kept unchanged.
    this.agID = agID;
    this.cpu = cpu;
    this.time = time;
    this.mem = mem;
    this.file_in = file_in;
    this.file_out = file_out;
    this.tcp_in = tcp_in;
    this.tcp_out = tcp_out;
    this.udp_in = udp_in;
    this.udp_out = udp_out;
  }
  
  
  /** Metodo comodo per la stampa di oggetti AgentInfo. */
  public void print(PrintStream out)
  {
    // Writes seven lines, pairing each inbound counter with its outbound one on a single line.
    out.println("agID = "+agID);
    out.println("cpu = "+cpu);
    out.println("time = "+time);
    out.println("mem = "+mem);
    out.println("file_in / file_out = "+file_in+" / "+file_out);
    out.println("tcp_in  / tcp_out = " +tcp_in +" / "+tcp_out);
    out.println("udp_in  / udp_out = " +udp_in +" / "+udp_out);
  }
  /** Metodo comodo per la stampa di oggetti AgentInfo.
   * La stringa di caratteri stampata puo` essere utilizzata
   * per visualizzare il contenuto di un oggetto AgentInfo
   * all'interno di un TextArea o di una Label.
   */
  public String printString()
  {
    // A null agID is appended as the text "null"; every line, including the last, ends with a
    // newline.
    return new StringBuffer()
      .append("agID     = ")  .append(agID)      .append("\n")
      .append("cpu      = ")  .append(cpu)       .append("\n")
      .append("time     = ")  .append(time)      .append("\n")
      .append("mem      = ")  .append(mem) .append("\n")
      .append("file_in / file_out = ") .append(file_in) .append(" / ")
                                       .append(file_out).append("\n")
      .append("tcp_in  / tcp_out  = ") .append(tcp_in)  .append(" / ")
                                       .append(tcp_out) .append("\n")
      .append("udp_in  / udp_out  = ") .append(udp_in)  .append(" / ")
                                       .append(udp_out) .append("\n")
        .toString();
  }
}
