/*
 * Holds five consumption limits, for cpu, memory, file input, file output and bandwidth, each
 * starting at its default constant. The setters are synchronized on this object, so a setAll or
 * setDefaultAll appears as one change to other synchronized callers. print and printString read
 * the fields without locking.
 */
package SOMA.resourceManagement;

import java.io.PrintStream;

public class Threshold
{
  /**
   * The fields are public, so code can also write them directly without going through the
   * synchronized setters.
   */
  public float cpu        = CPU;
  public float mem        = MEM;
  public float file_in    = FILE_IN;
  public float file_out   = FILE_OUT;
  public float band_width = BAND_WIDTH;

  // soglie di default
  static final float CPU        = 10.0f;
  static final float MEM        = 100000.0f;
  static final float FILE_IN    = 100000.0f;
  static final float FILE_OUT   = 100000.0f;
  static final float BAND_WIDTH = 100000.0f;

  /**
   * Arguments map in order to cpu, mem, file_in, file_out, band_width; no range check is made, so
   * zero or negative values are stored as given.
   */
  public synchronized void setAll (float threshold1, float threshold2, float threshold3, float threshold4, float threshold5)
  {
    cpu = threshold1;
    mem = threshold2;
    file_in    = threshold3;
    file_out   = threshold4;
    band_width = threshold5;
  }

  /**
   * Restores all five fields to the constants, for example cpu back to 10.0 and each of the others
   * to 100000.0.
   */
  public synchronized void setDefaultAll ()
  {
    cpu = CPU;
    mem = MEM;
    file_in    = FILE_IN;
    file_out   = FILE_OUT;
    band_width = BAND_WIDTH;
  }

  public synchronized void setCpu (float threshold)
  { cpu = threshold; }

  public synchronized void setDefaultCpu ()
  { cpu = CPU; }

  public synchronized void setMem (float threshold)
  { mem = threshold; }

  public synchronized void setDefaultMem ()
  { mem = MEM; }

  public synchronized void setFile_in (float threshold)
  { file_in = threshold; }

  public synchronized void setDefaultFile_in ()
  { file_in = FILE_IN; }

  public synchronized void setFile_out (float threshold)
  { file_out = threshold; }

  public synchronized void setDefaultFile_out ()
  { file_out = FILE_OUT; }

  public synchronized void setBand_width (float threshold)
  { band_width = threshold; }

  public synchronized void setDefaultBand_width ()
  { band_width = BAND_WIDTH; }

  public void print (PrintStream out)
  {
    out.println("cpu      = " + cpu);
    out.println("mem      = " + mem);
    out.println("file_in  = " + file_in);
    out.println("file_out = " + file_out);
    out.println("band_width = " + band_width);
  }

  /**
   * Gives the same five lines as print, joined with newlines and without a trailing one.
   */
  public String printString ()
  {
    return "cpu      = " + cpu + "\n" +
           "mem      = " + mem + "\n" +
           "file_in  = " + file_in + "\n" +
           "file_out = " + file_out + "\n" +
           "band_width = " + band_width;
  }

}
