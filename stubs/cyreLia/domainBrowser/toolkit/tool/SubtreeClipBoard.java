/*
 * Stand-in for the domain browser toolkit's SubtreeClipBoard (the -db/-hdb domain browsers are not
 * shipped): the browsers and choosers take one, and the plain stand-ins keep nothing in it.
 */
package cyreLia.domainBrowser.toolkit.tool;

public class SubtreeClipBoard {
}
