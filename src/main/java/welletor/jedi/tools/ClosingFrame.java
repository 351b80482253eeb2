package welletor.jedi.tools;

import java.awt.Event;
import java.awt.Frame;

/**
 * ClosingFrame is a <EM> Frame </EM> that answers for the <B><EM> close </EM>
 * </B> operation by putting out completely the application where it stands:
 * the <B>System.exit(1)</B> is performed when <EM>Close</EM> button is
 * pushed.
 */
class ClosingFrame extends Frame
{
 /**
  * A classical constructor taking the application name as input.
  */
 public ClosingFrame(String s) { 
  super(s);
 }

 public boolean handleEvent(Event evt) {

  // As in CloseFrame, closing this window terminates the whole process with exit status 1.
  if( evt.id== Event.WINDOW_DESTROY  ) {
   dispose();
   System.exit(1);
   return true;
  }

  return super.handleEvent(evt);
 }
    
}
