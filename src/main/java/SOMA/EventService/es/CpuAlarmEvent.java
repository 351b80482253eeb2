package SOMA.EventService.es;

import SOMA.EventService.SomaEvent;
import SOMA.EventService.ThresholdEvent;

/** evento che viene generato quando si supera una determinata soglia di utilizzo del processore
 */

public class CpuAlarmEvent extends ThresholdEvent {

  /** costruttore vuoto */
  public CpuAlarmEvent () {
    super();
  }

  /** costruttore
   * @param sender il mittente
   * @param threshold la soglia
   * @param operatore operatore di confronto
   * @param currval il valore attuale per il confronto
   * @see ThresholdEvent 
   */
  public CpuAlarmEvent ( String sender, int threshold, String operatore, String currval ) {
    super();
    // With sender "a1", threshold 80, operator ">" and value "95" this gives
    // "|Sender#a1#Name#CpuAlarmEvent#Threshold#80#Operator#>#CurrValue#95|".
    fromString ("|Sender#" + sender + "#Name#" + "CpuAlarmEvent" + "#Threshold#" + threshold + "#Operator#" + operatore + "#CurrValue#" + currval + "|");
  }

  /** fornisce il profilo dell'evento */
  public String getProfile() {
    // The profile is the event's string form followed by "true|".
    return super.toString() + "true|";
  }

}
