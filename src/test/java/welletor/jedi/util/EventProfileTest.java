/*
 * Checks EventProfile matching against JEDIEvent and the JEDIRecord text and stream encoding. It
 * covers wildcard, prefix and exact values, the self-test output of JEDIRecord.main, records
 * without attributes, empty values and non-ASCII text.
 */
package welletor.jedi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class EventProfileTest {
  /**
   * Parses both from the "|name#value#name#value|" form and asks whether the profile matches the
   * event.
   */
  static boolean match(String profile, String event) {
    EventProfile p = new EventProfile();
    p.fromString(profile);
    JEDIEvent e = new JEDIEvent();
    e.fromString(event);
    return p.eventMatch(e);
  }

  @Test
  public void starMatchesAnyValueAPrefixStarItsPrefixOtherValuesThemselves() {
    // Attributes of the event that the profile does not name, such as b, do not stop a match.
    assertTrue(match("|a#*|true|", "|a#x#b#y|"));
    assertTrue(match("|a#ki*|", "|a#kitchen|"));
    assertFalse(match("|a#ki*|", "|a#bath|"));
    // Attribute order does not matter.
    assertTrue(match("|a#x#b#y|", "|b#y#a#x|"));
    assertFalse(match("|a#x|", "|a#xx|"));
    // A profile attribute missing from the event, here c, makes the match fail.
    assertFalse(match("|a#*#c#*|", "|a#x|"));
  }

  @Test
  public void theRecordSelfTestPrintsItsResults() {
    PrintStream out = System.out;
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    System.setOut(new PrintStream(b, true));
    try {
      JEDIRecord.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    assertTrue(b.toString().contains("[che e' l'ultimo token]:---UtenteProva000/000000---"));
    assertTrue(b.toString().contains("j4.sequence[5]:---JEDI_progressiveNumber---*"));
  }

  @Test
  public void aRecordWithoutAttributesAnswersNullAndFalse() {
    JEDIEvent e = new JEDIEvent();
    assertNull(e.getAttributeValue("a"));
    // Setting an attribute the record lacks is refused with false.
    assertFalse(e.setAttributeValue("a", "1"));
  }

  @Test
  public void anEmptyValueKeepsItsPlaceWhenTheRecordIsReadBack() {
    JEDIEvent e = new JEDIEvent();
    e.fromString("|a#x#b#y|");
    e.setAttributeValue("a", "");
    JEDIEvent back = new JEDIEvent();
    // The empty value for a survives the text round trip and does not shift b's value.
    back.fromString(e.toString());
    assertEquals("", back.getAttributeValue("a"));
    assertEquals("y", back.getAttributeValue("b"));
  }

  @Test
  public void aReceivedMessageKeepsItsNonAsciiCharacters() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // receive returns the message parts; element 1 is the text that send was given.
    JEDIRecord.send("JEDIEvent", "|citt\u00e0#Forl\u00ec|", out);
    assertEquals("|citt\u00e0#Forl\u00ec|",
        JEDIRecord.receive(new ByteArrayInputStream(out.toByteArray()))[1]);
  }
}
