package SOMA.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** Riceve i messaggi di debug e li scrive sull'uscita standard e, se aperta, nella finestra di debug. */
public class Debug {
  protected static JFrame finestra;
  protected static PrintStream uscitaFinestra;

  /** scrive un messaggio di debug seguito da un a capo */
  public static void outln(String s) {
    System.out.println(s);
    PrintStream f = uscitaFinestra;
    if (f != null) f.println(s);
  }

  /** apre la finestra di debug, se non e' gia' aperta */
  public static synchronized void apriFinestra() {
    if (finestra != null) return;
    JTextArea testo = new JTextArea(20, 60);
    testo.setEditable(false);
    finestra = new JFrame("SOMA Debug");
    finestra.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { chiudiFinestra(); }
    });
    finestra.getContentPane().add(new JScrollPane(testo));
    finestra.pack();
    uscitaFinestra = new PrintStream(new TextAreaOutputStream2(testo), true);
    finestra.setVisible(true);
  }

  public static synchronized void chiudiFinestra() {
    if (finestra == null) return;
    uscitaFinestra = null;
    finestra.dispose();
    finestra = null;
  }
}
