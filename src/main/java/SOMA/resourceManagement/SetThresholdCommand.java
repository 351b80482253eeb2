/*
 * Command that, when run in a place's environment, sets one consumption threshold chosen by
 * resource name through the place resource manager.
 */
package SOMA.resourceManagement;

import SOMA.network.connection.Command;

import java.io.PrintStream;

public class SetThresholdCommand extends Command
{
  String resName;
  float val;

  public SetThresholdCommand(String resName,float val)
  {
    super();
    this.resName = resName;
    this.val = val;
  }

  public void run()
  {
    PrintStream out = super.env.out;
    // Names match case-sensitively: cpu, mem, file_in, file_out, band_width; any other name, such
    // as "CPU", only prints an error to the environment's output.
    if(resName.equals("cpu"))
      super.env.placeResourceManager.setCpuThreshold(val);
    else if(resName.equals("mem"))
           super.env.placeResourceManager.setMemThreshold(val);
         else if(resName.equals("file_in"))
                super.env.placeResourceManager.setFile_inThreshold(val);
              else if(resName.equals("file_out"))
                     super.env.placeResourceManager.setFile_outThreshold(val);
                   else if(resName.equals("band_width"))
                          super.env.placeResourceManager.setBand_widthThreshold(val);
                        else
                          out.println("Nome della risorsa scorretto");
  }
}
