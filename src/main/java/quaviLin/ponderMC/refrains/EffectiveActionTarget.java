package quaviLin.ponderMC.refrains;

import java.util.Vector;

// This class acts as a blackboard item used between the RefrainFilter and PolicyManager
public class EffectiveActionTarget 
{

    // The validity of the obligation can be 
    //      invalid        (false)
    //      for a target   (true)
    private boolean valid;
    // If valid == true then this is the valid target set
    private Vector     targetSet; 
    
    /**
     * Starts with an empty target set; the caller fills it later through setTargetSet.
     */
    public EffectiveActionTarget (boolean valid){
        this.valid = valid;
        targetSet  = new Vector();
    }
    
    /**
     * Keeps the given vector itself, not a copy, so later changes made through the caller's
     * reference show here.
     */
    public EffectiveActionTarget (boolean valid, Vector vec){
        this.valid = valid;
        targetSet  = vec;
    }
    public void setValidity (boolean valid){
        this.valid = valid;
    }
    
    public boolean getValidity (){
        return valid;
    }
    
    public void setTargetSet (Vector vec){
        this.targetSet = vec;
    }
    
    public Vector getTargetSet (){
        return targetSet;
    }
        
}
