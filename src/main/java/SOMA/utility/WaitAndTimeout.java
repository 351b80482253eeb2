package SOMA.utility;

import java.io.PrintStream;

/** Semaforo: chi chiama Wait() attende che un altro thread chiami Done(), al piu' per il tempo dato. */
public class WaitAndTimeout {
  /** tempo massimo di attesa in millisecondi */
  long timeout;
  /** 0 in attesa, 1 segnalato con Done(), 2 scaduto il tempo */
  int status = 0;
  /** cosa si attende, e dove dirlo se il tempo scade (null: non si dice) */
  String description;
  PrintStream out;

  /** costruttore
   * @param timeout tempo massimo di attesa in millisecondi
   */
  public WaitAndTimeout(long timeout) {
    this.timeout = timeout;
  }

  /** costruttore
   * @param timeout tempo massimo di attesa in millisecondi
   * @param description cosa si attende
   * @param out dove scrivere che il tempo e' scaduto
   */
  public WaitAndTimeout(long timeout, String description, PrintStream out) {
    this(timeout);
    this.description = description;
    this.out = out;
  }

  /** attende Done() o lo scadere del tempo; fornisce lo stato (1 segnalato, 2 tempo scaduto) */
  public synchronized int Wait() {
    long end = System.currentTimeMillis() + timeout, left;
    boolean interrupted = false;
    while (status == 0 && (left = end - System.currentTimeMillis()) > 0) {
      try {
        wait(left);
      } catch (InterruptedException e) {
        interrupted = true;
        Thread.currentThread().interrupt();
        break;
      }
    }
    if (status == 0) {
      status = 2;
      if (out != null && !interrupted) out.println("Timeout expired waiting for " + description);
    }
    return status;
  }

  /** segnala a chi attende */
  public synchronized void Done() {
    if (status == 0) status = 1;
    notifyAll();
  }

  /** fornisce lo stato: 0 in attesa, 1 segnalato, 2 tempo scaduto */
  public synchronized int getStatus() {
    return status;
  }
}
