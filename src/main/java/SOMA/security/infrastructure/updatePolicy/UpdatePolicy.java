/*
 * Base update policy: 90000 ms sleep between passes, localControl true, and update() always true,
 * so a daemon using it refreshes on each pass; subclasses override these.
 */
package SOMA.security.infrastructure.updatePolicy;

public abstract class UpdatePolicy {

  protected boolean localControl;
  protected long SleepTime;
  public String updatePolicy;

  public UpdatePolicy(String policy){
    SleepTime = 90000;   // default 1 minute and 30 seconds
    localControl = true;
    updatePolicy = policy;
  }

  public boolean getLocalControl(){
    return localControl;
  }

  public long getSleepTime(){
    return SleepTime;
  }

  public String toString(){
    return updatePolicy;
  }

  public boolean update(){
    return true;
  }


}
