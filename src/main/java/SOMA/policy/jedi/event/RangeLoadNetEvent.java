/*
 * Network-load range event: the constructor packs sender, resource, min and max into a
 * hash-separated string for fromString, and getProfile appends "true|".
 */
package SOMA.policy.jedi.event;

public class RangeLoadNetEvent extends RangeEvent {

    public RangeLoadNetEvent() {
	super();
    }

    public RangeLoadNetEvent(String sender, String resource, String min, String max) {
	super.fromString("|Sender#" + sender + "#Name#" + "RangeLoadNetEvent" + "#Resource#" + resource + "#Min#" + min + "#Max#" + max + "|");
    }

    public String getProfile() {
	return super.toString() + "true|";
    }
}
