/*
 * Stand-in for jEdit's org.gjt.sp.jedit.syntax.SyntaxDocument (jEdit 3 syntax package, not served).
 * Hands on to the served jedit-syntax 2.2.2 (org.syntax.jedit.SyntaxDocument).
 */
package org.gjt.sp.jedit.syntax;

public class SyntaxDocument extends org.syntax.jedit.SyntaxDocument {
}
