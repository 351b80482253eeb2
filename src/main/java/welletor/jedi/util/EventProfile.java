package welletor.jedi.util;

import java.util.Arrays;
import java.util.Comparator;

/**
 * An event profile: a JEDI record whose values are patterns. A value "*" matches any value, a
 * value ending in "*" matches the values that begin with what precedes it, any other value
 * matches itself. A token after the record (as in "|TR1#*|true|") is read and not kept.
 */
public class EventProfile extends JEDIRecord {

  public EventProfile() {
    super();
  }

  /**
   * Returns true if the event holds every attribute of this profile with a matching value.
   *
   * @param event the event to match.
   */
  public boolean eventMatch(JEDIEvent event) {
    for (int i = 0; i < sequence.length; i++) {
      String value = event.getAttributeValue(sequence[i].getName());
      String pattern = sequence[i].getValue();
      if (value == null)
        return false;
      if (pattern.endsWith("*")) {
        if (!value.startsWith(pattern.substring(0, pattern.length() - 1)))
          return false;
      } else if (!value.equals(pattern))
        return false;
    }
    return true;
  }

  /**
   * Sorts the attributes by name, so that equal profiles have the same string representation.
   */
  public void sortAttributes() {
    Arrays.sort(sequence, new Comparator() {
      public int compare(Object a, Object b) {
        return ((Attribute) a).getName().compareTo(((Attribute) b).getName());
      }
    });
  }
}
