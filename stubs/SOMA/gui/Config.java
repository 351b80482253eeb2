/*
 * Stand-in for SOMA.gui.Config of the mobile-agent platform's graphical host (in no folder): the
 * options of the place windows, kept in SOMA.cfg in the working folder so that they survive a
 * restart, each with its default value.
 */
package SOMA.gui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class Config {
  protected static final Properties predefiniti = new Properties();
  protected static Properties prop;

  static {
    predefiniti.setProperty("ChiediCaricaPlace", "0");
    predefiniti.setProperty("ChiediApriPlace", "0");
    predefiniti.setProperty("ApriInfoSu", "true");
    predefiniti.setProperty("ContinuaDopoUltima", "true");
    predefiniti.setProperty("UsaTestoSC", "false");
    predefiniti.setProperty("SliderModiFont", "false");
    predefiniti.setProperty("FinestraDiDebug", "false");
    predefiniti.setProperty("Lingua", "0");
    predefiniti.setProperty("Apparenza", "Metal");
  }

  static File file() {
    return new File(System.getProperty("user.dir"), "SOMA.cfg");
  }

  protected static synchronized Properties prop() {
    if (prop == null) {
      prop = new Properties(predefiniti);
      try (FileInputStream in = new FileInputStream(file())) {
        prop.load(in);
      } catch (IOException none) {
      }
    }
    return prop;
  }

  protected static synchronized void salva() {
    try (FileOutputStream out = new FileOutputStream(file())) {
      prop().store(out, "SOMA options");
    } catch (IOException e) {
      Debug.outln("Config: " + e);
    }
  }

  /** the default of an option that a window adds */
  public static void defPropVariabile(String chiave, String predefinito) {
    predefiniti.setProperty(chiave, predefinito);
  }

  public static String cheProp(String chiave) {
    return prop().getProperty(chiave);
  }

  public static int chePropInt(String chiave) {
    return Integer.parseInt(cheProp(chiave).trim());
  }

  public static boolean chePropBool(String chiave) {
    return Boolean.valueOf(cheProp(chiave)).booleanValue();
  }

  public static void modifProp(String chiave, String valore) {
    prop().setProperty(chiave, valore);
    salva();
  }

  public static void modifPropInt(String chiave, int valore) {
    modifProp(chiave, String.valueOf(valore));
  }

  public static void modifPropBool(String chiave, boolean valore) {
    modifProp(chiave, String.valueOf(valore));
  }

  public static void resetProp(String chiave) {
    prop().remove(chiave);
    salva();
  }

  /** every option back to its default */
  public static void resetConfig() {
    prop().clear();
    salva();
  }
}
