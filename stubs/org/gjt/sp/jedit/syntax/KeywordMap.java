/*
 * Stand-in for jEdit's org.gjt.sp.jedit.syntax.KeywordMap (jEdit 3 syntax package, not served).
 * Hands on to the served jedit-syntax 2.2.2 (org.syntax.jedit.KeywordMap).
 */
package org.gjt.sp.jedit.syntax;

public class KeywordMap extends org.syntax.jedit.KeywordMap {

	public KeywordMap(boolean ignoreCase) {
		super(ignoreCase);
	}
}
