package SOMA.EventService;

import welletor.jedi.util.JEDIEvent;

/** evento del sistema: un evento JEDI con il mittente e il nome della sua classe in SOMA.EventService.es */
public abstract class SomaEvent extends JEDIEvent {

  /** costruttore vuoto */
  public SomaEvent() {
    super();
  }

  /** fornisce il profilo dell'evento, con cui ci si sottoscrive */
  public abstract String getProfile();

  /** fornisce il mittente */
  public String getSender() {
    return getAttributeValue("Sender");
  }

  /** fornisce il nome dell'evento */
  public String getName() {
    return getAttributeValue("Name");
  }
}
