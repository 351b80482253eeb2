/*
 * Runs a background loop that, when the policy says an update is due and the infrastructure
 * address is online, refreshes the certificate and CRL list for the profile, logs the time taken,
 * then sleeps for the policy's interval. start launches a new thread and records it in
 * myServerDaemon; stop only sets status to OFF. A thread exits at its next check once status is
 * OFF or a newer thread has replaced it.
 */
package SOMA.security.infrastructure.updatePolicy;

import SOMA.network.connection.Daemon;
import SOMA.security.infrastructure.Infrastructure;
import SOMA.security.infrastructure.ProfileManager;

import java.io.PrintStream;

public class UpdateDaemon implements Runnable, Daemon {

  private Object status = OFF;
  private UpdatePolicy policy;
  private Infrastructure pki;
  private PrintStream out;
  private ProfileManager profile;
  Thread myServerDaemon;

  public UpdateDaemon(ProfileManager profile, UpdatePolicy pol, Infrastructure pki, PrintStream out){
    this.profile = profile;
    policy = pol;
    this.pki = pki;
    this.out = out;
  }


  public Object getStatus(){
    return status;
  }


  /**
   * Synchronized so these non-volatile fields are read under the same lock that start, stop and
   * setUpdatePolicy use when writing them.
   */
  private synchronized boolean keepRunning(){
    return status == ON && myServerDaemon == Thread.currentThread();
  }


  /**
   * Ends when status is OFF at the top of a pass, or when a newer daemon thread has been started.
   * Exceptions are logged and the loop continues.
   */
  public void run(){
    long t1, t2;

    while (keepRunning()){
      try{
        if ( policy.update() ){
          if( pki.getInfrastructureAddress().onLine ){

            out.println("Updating certificate into local list.");
            t1 = System.currentTimeMillis();

            pki.updateCertificateCRLList( profile );

            t2 = System.currentTimeMillis();
            out.println(new StringBuffer("Update certificate into local list t = ").append(t2-t1).append(" ms").toString());

          }// fine if(verifica connessione)
        }// end if()

        Thread.sleep( policy.getSleepTime() );

      }catch(Exception e){out.println("Certificate update error.");}
    }// while(status)
  }


  public synchronized void setUpdatePolicy( UpdatePolicy pol ) throws PolicyException{
    Object objecttmp = status;
    if( pol == null ) throw new PolicyException("Null policy value.");

    // status is restored before the lock is released, so a running loop never sees OFF and simply
    // uses the new policy on its next pass.
    if( status == ON ) status = OFF;
    policy = pol;
    status = objecttmp;
  }


  public synchronized void start() throws PolicyException{
    if (status != ON){
      myServerDaemon = new Thread(this, this.toString());
      status = ON;
      myServerDaemon.start();
    }
    else { throw new PolicyException("Server already ON"); }
  }


  public synchronized void stop() throws PolicyException{
    if (status != OFF){ status = OFF; }
    else { throw new PolicyException("Server already OFF"); }
  }


  public String toString(){
    return new StringBuffer("<UpdateDaemon: status = ").append(status).append("\n  Policy = ").append(policy).append(">").toString();
  }

}
