package welletor.jedi.tools;

import java.awt.Event;
import java.awt.Frame;

/**
 * CloseFrame is a <EM> Frame </EM> that answers for the <B><EM> close </EM></B>
 * operation by putting out completely the application where it stands: the 
 * <B>System.exit(1)</B> will be performed when <EM>Close</EM> button is pushed.
 */
class CloseFrame extends Frame
{
 public CloseFrame(String s) { 
  super(s);
 }

 public boolean handleEvent(Event evt) {

  // Closing the window ends the whole JVM with status 1, not only this frame.
  if( evt.id== Event.WINDOW_DESTROY  ) {
   dispose();
   System.exit(1);
   return true;
  }

  return super.handleEvent(evt);
 }
    
}
