/*
 * Stand-in for SOMA.gui.Finestra of the mobile-agent platform's graphical host (in no folder): the
 * base of the place windows. It builds the frame with its centre panel and default menu bar, loads
 * the window's language file (next to its class, under the folder the classes are loaded from),
 * and sets the texts again when the language changes.
 */
package SOMA.gui;

import SOMA.gui.lingua.Lingua;
import SOMA.gui.lingua.LinguaListener;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public abstract class Finestra implements LinguaListener {
  /** the folder the classes and their files are loaded from */
  public static final String CARTELLA = cartella();
  public static final String PICTURE_PATH = CARTELLA + "SOMA" + File.separator + "gui" + File.separator + "picture" + File.separator;
  public static final Cursor cursoreBottone = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

  public JFrame mioFrame;
  protected JPanel PanCentro;
  protected int posX, posY;
  protected String titolo;
  protected JMenu menuFinestra;
  protected JMenuItem voceChiudi;

  public Finestra(int posX, int posY) {
    this(posX, posY, "");
  }

  public Finestra(int posX, int posY, String titolo) {
    this.posX = posX;
    this.posY = posY;
    this.titolo = titolo;
  }

  public abstract void costruisciFinestra();

  protected abstract void impostaFrasi();

  protected abstract void creaBarraMenu();

  static String cartella() {
    try {
      return new File(Finestra.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath() + File.separator;
    } catch (Exception e) {
      return "";
    }
  }

  /** the base name of a class's language file */
  public static String fileDiLingua(Class cls) {
    return CARTELLA + cls.getName().replace('.', File.separatorChar);
  }

  /** the frame and its centre panel, the texts of this window and of the default menu */
  protected void InizioCostruisciFinestra() {
    Lingua.caricaFileDiLingua(fileDiLingua(Finestra.class));
    Lingua.caricaFileDiLingua(fileDiLingua(getClass()));
    mioFrame = new JFrame(titolo);
    mioFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    mioFrame.addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent e) {
        Lingua.removeLinguaListener(Finestra.this);
      }
    });
    PanCentro = new JPanel();
    mioFrame.getContentPane().add(PanCentro, BorderLayout.CENTER);
    menuFinestra = null;
    creaBarraMenu();
    Lingua.addLinguaListener(this);
  }

  /** 0: no menu bar; otherwise a bar with the Window menu, which closes the window */
  protected void creaBarraMenuDefault(int tipo) {
    if (tipo == 0) return;
    JMenuBar barra = new JMenuBar();
    menuFinestra = new JMenu();
    voceChiudi = new JMenuItem();
    voceChiudi.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        distruggiFinestra();
      }
    });
    menuFinestra.add(voceChiudi);
    barra.add(menuFinestra);
    mioFrame.setJMenuBar(barra);
  }

  /** the texts of the default menu; a window already shown is laid out again */
  protected void FineImpostaFrasi() {
    if (menuFinestra != null) {
      menuFinestra.setText(Lingua.frase("FIN_MENU_FINESTRA"));
      voceChiudi.setText(Lingua.frase("FIN_MENU_CHIUDI"));
    }
    if (mioFrame.isVisible()) mioFrame.pack();
  }

  protected void FineCostruisciFinestra() {
    mioFrame.pack();
    mioFrame.setLocation(posX, posY);
    mioFrame.setVisible(true);
  }

  public void linguaCambiata() {
    impostaFrasi();
  }

  public void distruggiFinestra() {
    Lingua.removeLinguaListener(this);
    mioFrame.dispose();
  }

  public void abilitaFinestra() {
    mioFrame.setEnabled(true);
  }

  public void disabilitaFinestra() {
    mioFrame.setEnabled(false);
  }

  public void inPrimoPiano() {
    mioFrame.toFront();
  }
}
