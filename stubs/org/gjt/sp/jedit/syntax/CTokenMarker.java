/*
 * Stand-in for jEdit's org.gjt.sp.jedit.syntax.CTokenMarker (jEdit 3 syntax package, not served).
 * Hands on to the served jedit-syntax 2.2.2 (org.syntax.jedit.tokenmarker.CTokenMarker), which
 * has no separate javadoc-comment switch.
 */
package org.gjt.sp.jedit.syntax;

public class CTokenMarker extends org.syntax.jedit.tokenmarker.CTokenMarker {

	public CTokenMarker(boolean cpp, boolean javadoc, org.syntax.jedit.KeywordMap keywords) {
		super(cpp, keywords);
	}
}
