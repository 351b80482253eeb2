/*
 * Stand-in for SOMA.gui.lingua.LinguaListener of the mobile-agent platform's graphical host (in no
 * folder): told by Lingua when the language changes.
 */
package SOMA.gui.lingua;

import java.util.EventListener;

public interface LinguaListener extends EventListener {
  void linguaCambiata();
}
