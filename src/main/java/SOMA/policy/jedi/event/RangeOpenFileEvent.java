/*
 * Open-file range event: the constructor packs sender, resource, min and max into a hash-separated
 * string for fromString, and getProfile appends "true|".
 */
package SOMA.policy.jedi.event;

public class RangeOpenFileEvent extends RangeEvent {

    public RangeOpenFileEvent() {
	super();
    }

    public RangeOpenFileEvent(String sender, String resource, String min, String max) {
	super.fromString("|Sender#" + sender + "#Name#" + "RangeOpenFileEvent" + "#Resource#" + resource + "#Min#" + min + "#Max#" + max + "|");
    }

    public String getProfile() {
	return super.toString() + "true|";
    }
}
