package welletor.jedi.util;

/**
 * An event: a JEDI record whose attributes carry values.
 */
public class JEDIEvent extends JEDIRecord {

  public JEDIEvent() {
    super();
  }

  /**
   * Returns true if at least one of the given event profiles matches this event.
   *
   * @param profiles the EventProfiles to try.
   */
  public boolean amongManyMatches(Object[] profiles) {
    for (int i = 0; i < profiles.length; i++)
      if (((EventProfile) profiles[i]).eventMatch(this))
        return true;
    return false;
  }
}
