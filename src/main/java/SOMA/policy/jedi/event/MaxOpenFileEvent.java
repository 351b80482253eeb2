/*
 * Open-file maximum event: the constructor packs sender, resource and threshold into a
 * hash-separated string for fromString, and getProfile appends "true|".
 */
package SOMA.policy.jedi.event;

public class MaxOpenFileEvent extends LoadEvent {

    public MaxOpenFileEvent() {
	super();
    }

    public MaxOpenFileEvent(String sender, String resource, String threshold) {
	super.fromString("|Sender#" + sender + "#Name#" + "MaxOpenFileEvent" + "#Resource#" + resource + "#Threashold#" + threshold + "|");
    }

    public String getProfile() {
	return super.toString() + "true|";
    }
}
