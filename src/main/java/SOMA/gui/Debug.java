package SOMA.gui;

/** Riceve i messaggi di debug e li scrive sull'uscita standard. */
public class Debug {
  /** scrive un messaggio di debug seguito da un a capo */
  public static void outln(String s) {
    System.out.println(s);
  }
}
