package SOMA.resourceManagement;

import SOMA.naming.AgentID;

import java.io.PrintStream;

/**
 * Una variante di AgentInfo che permette di mantenere anche 
 * informazioni relative al thread in esecuzione.
 */
public class FilteredInfo extends AgentInfo {

  /** Thread di riferimento per le informazioni memorizzate. */
  public Thread thread;

  /** Costruttore. */
  public FilteredInfo()
  {
    // AgentInfo() runs first, so all counters are zero and agID null.
    thread = null;
  }
  /** Costruttore di copia di oggetti FilteredInfo. */
  public FilteredInfo(FilteredInfo info)
  {
    // Resolves to AgentInfo(FilteredInfo), which copies the inherited fields; thread then refers
    // to the same Thread as the source.
    super(info);
    this.thread = info.thread;
  }
  /** Altra variante del costruttore, molto comoda per inizializzare
   * un oggetto FilteredInfo prendendo direttamente come parametri i valori
   * che vi devono essere memorizzati.
   * Utilizzare con cautela perche` nessun controllo viene effettuato
   * sui parametri ricevuti.
   */
  public FilteredInfo(
    AgentID agID,
    Thread thread,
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
    // thread comes second, right after agID, unlike the AgentInfo constructor; values are stored
    // unchecked.
    this.agID = agID;
    this.thread = thread;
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

  /** Metodo comodo per la stampa di oggetti FilteredInfo. */
  public void print(PrintStream out)
  {
    out.println("agID = "+agID);
    // The thread line is written only when a thread is set.
    if (thread != null) out.println("Thread: " + thread.getName() );
    out.println("cpu = "+cpu);
    out.println("time = "+time);
    out.println("mem = "+mem);
    out.println("file_in / file_out = "+file_in+" / "+file_out);
    out.println("tcp_in  / tcp_out = " +tcp_in +" / "+tcp_out);
    out.println("udp_in  / udp_out = " +udp_in +" / "+udp_out);

  }

  public String printString()
  {
    // The thread name shares the first line with agID.
    return new StringBuffer()
      .append("agID     = ")  .append(agID)  .append("   Thread: ").append(thread != null ? thread.getName() : null).append("\n")
      .append("cpu      = ")  .append(cpu)   .append("\n")
      .append("time     = ")  .append(time)  .append("\n")
      .append("mem      = ")  .append(mem)   .append("\n")
      .append("file_in / file_out = ") .append(file_in) .append(" / ")
                                       .append(file_out).append("\n")
      .append("tcp_in  / tcp_out  = ") .append(tcp_in)  .append(" / ")
                                       .append(tcp_out) .append("\n")
      .append("udp_in  / udp_out  = ") .append(udp_in)  .append(" / ")
                                       .append(udp_out) .append("\n")

                                 .toString();
  }

}
