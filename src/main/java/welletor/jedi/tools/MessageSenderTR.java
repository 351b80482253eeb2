package welletor.jedi.tools;

import welletor.jedi.EDConnectionException;
import welletor.jedi.util.JEDIEvent;

/**
 * This is an auxiliary class. TR-like agents started with
 * automatic loop messaging option enabled use it.
 */
class MessageSenderTR extends Thread
{
 /**
  * Passed to Thread.sleep, so a negative value makes sleep throw IllegalArgumentException.
  */
 int delay;  //milliseconds between events' sendings
 TR father;
 
 //a flag to interrupt the thread from outside ...
 volatile boolean running= true;

 public MessageSenderTR(TR tTR, int delay)
 {
  this.delay= delay;
  this.father= tTR;
 }

 /**
  * This is the classic <EM> Java-thread </EM> run-method that cycles
  * sending events through the father agent.
  */
 public void run()
 {

  int i= 0;
  // One event object is refilled by fromString on every pass.
  JEDIEvent je= new JEDIEvent();

  //the loop continues until it is running
  try {
   while(running) {
	    // Creates the event, keeping the same TR name 
        // and with a fixed string and the indicator of the ciclyng step
	    je.fromString("|TR"+father.my_getID()+"#LOOP :  evento n."+i+"|");

        father.my_sendEvent(je);
        Thread.sleep(delay);

	// The counter runs from 0 to 2000 and then restarts at 0.
	if( i== 2000 ) i= 0;
    else i++;
   }

  } catch (EDConnectionException ecE) {
     // A failed send ends the loop for good; the thread only prints the exception and finishes.
     System.out.println("Eccezione: "+ecE);
  } catch (InterruptedException intE) {
     // An interrupt during sleep also ends the sender.
     System.out.println("Eccezione: "+intE);
  }
 }
}
