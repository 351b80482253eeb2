package SOMA.security.infrastructure.updatePolicy;

import SOMA.network.connection.Daemon;
import SOMA.security.infrastructure.Infrastructure;

import java.io.PrintStream;

/**
 * Background loop that refreshes the local certificate list whenever the policy asks for it and
 * the infrastructure is on line.
 */
public class UpdateCertificate implements Runnable, Daemon {

  private volatile Object status = OFF;
  private UpdatePolicy policy;
  private Infrastructure pki;
  private PrintStream out;
  volatile Thread myServerDaemon;

  public UpdateCertificate( UpdatePolicy pol, Infrastructure pki, PrintStream out){
    policy = pol;
    this.pki = pki;
    this.out = out;
  }


  public Object getStatus(){
    return status;
  }


  /**
   * Runs until stop() sets status OFF or a later start() replaces this thread. The flag is read once per pass, so stopping takes effect
   * after the current update and sleep. Any exception, including an interrupted sleep, is only
   * logged and the loop goes on.
   */
  public void run(){
    long t1, t2;

    while (status == ON && Thread.currentThread() == myServerDaemon){
      try{
        if ( policy.update() ){ // verifica se č necessario avviare l'aggiornamento
          if( pki.getInfrastructureAddress().onLine ){ // verifica se l'aggiornamento č possibile

            out.println("Updating certificate into local list.");
            t1 = System.currentTimeMillis();  //  orario di inizio operazione

            pki.updateCertList();

            t2 = System.currentTimeMillis();   // orario di fine operazione
            out.println(new StringBuffer("Update certificate into local list t = ").append(t2-t1).append(" ms").toString());

          }// fine if(verifica connessione)
        }// end if()

        Thread.sleep( policy.getSleepTime() );

      }catch(Exception e){out.println("Certificate update error.");}
    }// while(status)
  }


  public synchronized void start() throws PolicyException{
    if (status != ON){
      // status is set ON before the thread starts, so the loop condition already holds on its
      // first check.
      myServerDaemon = new Thread(this, this.toString());
      status = ON;
      myServerDaemon.start();
    }
    else { throw new PolicyException("Server already ON"); }
  }


  public void stop() throws PolicyException{
    if (status != OFF){ status = OFF; }
    else { throw new PolicyException("Server already OFF"); }
  }


  public String toString(){
    return new StringBuffer("<UpdateCertificate: status = ").append(status).append("\n  Policy = ").append(policy).append(">").toString();
  }
}
