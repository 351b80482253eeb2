package SOMA.utility;

/** Semaforo: chi chiama Wait() attende che un altro thread chiami Done(), al piu' per il tempo dato. */
public class WaitAndTimeout {
  /** tempo massimo di attesa in millisecondi */
  long timeout;
  /** 0 in attesa, 1 segnalato con Done(), 2 scaduto il tempo */
  int status = 0;

  /** costruttore
   * @param timeout tempo massimo di attesa in millisecondi
   */
  public WaitAndTimeout(long timeout) {
    this.timeout = timeout;
  }

  /** attende Done() o lo scadere del tempo */
  public synchronized void Wait() {
    long end = System.currentTimeMillis() + timeout, left;
    while (status == 0 && (left = end - System.currentTimeMillis()) > 0) {
      try {
        wait(left);
      } catch (InterruptedException e) {
        break;
      }
    }
    if (status == 0) status = 2;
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
