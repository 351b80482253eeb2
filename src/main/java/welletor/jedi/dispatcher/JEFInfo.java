package welletor.jedi.dispatcher;

import java.io.File;
import java.io.Serializable;

import welletor.jedi.util.JEDIOutputStream;

/**
 * This class describes a structure storing information about the files used to
 * store JEDIEvents for the clients/dispatchers served by a file. The
 * description contains a reference to the file object itself, to the maximum
 * number of bytes (limit) which can be stored in it. Furthermore, a counter is
 * used to give the number of complete events stored in the file.
 */

public class JEFInfo
    implements Serializable {

  // variables containing the info and references.
  private File file;                           // File object associated to the file
  private int counter;                         // Number of JEDIEvents currently saved on the file
  private long maxDim;                         // Maximum size in bytes of the file
  private JEDIOutputStream jos;                // Stream used for saving the events

  /**
   * Constructor method for this class, initializes the variables
   */
  public JEFInfo() {
    file = null;
    counter = 0;
    maxDim = -1;
    jos = null;
  }

  /**
   * Parameterized constructor method for this class
   *
   * @param file    : File reference associated to this file infos
   * @param counter : Number of JEDIEvents assumed to be saved
   * @param maxDim  : Maximum size allowed for this JEDIFile
   * @param jos     : JEDIOutputStream used for writing events to this file
   */
  public JEFInfo(File file, int counter, long maxDim, JEDIOutputStream jos) {
    this.file = file;
    this.counter = counter;
    this.maxDim = maxDim;
    this.jos = jos;
  }

  // All setter and getter methods

  public File getFile() {
    return this.file;
  }

  public int getCounter() {
    return this.counter;
  }

  public long getMaxDim() {
    return this.maxDim;
  }

  public JEDIOutputStream getJOS() {
    return this.jos;
  }

  public void setFile(File file) {
    this.file = file;
  }

  public void setCounter(int ctr) {
    counter = ctr;
  }

  public void setMaxDim(long maxD) {
    maxDim = maxD;
  }

  public void setJOS(JEDIOutputStream jos) {
    this.jos = jos;
  }
}
