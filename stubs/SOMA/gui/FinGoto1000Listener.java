/*
 * Stand-in for SOMA.gui.FinGoto1000Listener of the mobile-agent platform's graphical host (in no
 * folder): the window of an agent that the Goto and place-list windows move.
 */
package SOMA.gui;

import SOMA.naming.PlaceID;

public interface FinGoto1000Listener {
  void eseguiAzioneGoto(PlaceID place) throws Exception;

  void abilitaFinestra();

  void disabilitaFinestra();

  void inPrimoPiano();
}
