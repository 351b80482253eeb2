package cyreLia.editor.search;

import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.PlainDocument;

import org.gjt.sp.jedit.textarea.JEditTextArea;

import cyreLia.editor.TextFrame;

/**
 *  This class implements the search and replace functionality of the program
 *  by providing the find, replace and replace all features.
 */

public class SearchAndReplace
{
	//{{{ setSearchString() method
	/**
	 * Sets the current search string.
	 * @param search The search string
	 */
	public static void setSearchString(String search)
	{
		SearchAndReplace.search = search;
		// The matcher captures the search, replace and case settings when built, so every setter
		// drops it to force a rebuild.
		matcher = null;
	}

	//}}}

	//{{{ getSearchString() method
	/**
	 * Returns the current search string.
	 */
	public static String getSearchString()
	{
		return search;
	}

	//}}}

	//{{{ setReplaceString() method
	/**
	 * Sets the current replacement string.
	 * @param replace The replace string
	 */
	public static void setReplaceString(String replace)
	{
		SearchAndReplace.replace = replace;
		matcher = null;
	}

	//}}}

	//{{{ getReplaceString() method
	/**
	 * Returns the current replacement string.
	 */
	public static String getReplaceString()
	{
		return replace;
	}

	//}}}

	//{{{ setIgnoreCase() method
	/**
	 * Sets the ignore case flag.
	 * @param ignoreCase True if string case should be ignored
	 */
	public static void setIgnoreCase(boolean ignoreCase)
	{
		SearchAndReplace.ignoreCase = ignoreCase;
		matcher = null;
	}

	//}}}

	//{{{ getIgnoreCase() method
	/**
	 * Returns if string case is currently being ignored.
	 */
	public static boolean getIgnoreCase()
	{
		return ignoreCase;
	}

	//}}}

	//{{{ setRegexp() method
	/**
	 * Sets the regular expression search flag.
	 * @param regexp True if regular expressions should be used
	 */
	public static void setRegexp(boolean regexp)
	{
		SearchAndReplace.regexp = regexp;
		matcher = null;
	}

	//}}}

	//{{{ getRegexp() method
	/**
	 * Returns if regular expressions are currently being used.
	 */
	public static boolean getRegexp()
	{
		return regexp;
	}

	//}}}

	//{{{ setSearchMatcher() method
	/**
	 * Sets the current search matcher.
	 * @param matcher The new SearchMatcher
	 */
	public static void setSearchMatcher(SearchMatcher matcher)
	{
		// An installed matcher stays in use until one of the setters clears it.
		SearchAndReplace.matcher = matcher;
	}

	//}}}

	//{{{ getSearchMatcher() method
	/**
	 * Returns the current search matcher, or null if there is no search string.
	 */
	public static SearchMatcher getSearchMatcher()
		throws IllegalArgumentException
	{
		if(matcher != null)
			return matcher;

		// A null or empty search string gives no matcher; callers treat that as nothing to do.
		if(search == null || "".equals(search))
			return null;

		// An invalid regular expression throws here and leaves matcher null, so the next call
		// tries again.
		if(regexp)
			matcher = new RESearchMatcher(search,replace,ignoreCase);
		else
			matcher = new BoyerMooreSearchMatcher(search,replace,ignoreCase);

		return matcher;
	}

	//}}}

	//{{{ find() method
	/**
	 * Finds the next occurance of the search string, starting at the end
	 * of the current selection.
	 * @param frame    The active text area frame
	 * @return True if the search string was found, false otherwise
	 */
	public static boolean find(TextFrame frame)
	{
		if(getSearchMatcher() == null)
		{
			frame.getToolkit().beep();
			return false;
		}

		try
		{
			// Searching from the selection end moves repeated finds past the current match. There
			// is no wrap-around: at the document end this returns false.
			if(find(frame,frame.getEditor().getSelectionEnd()))
				return true;

			return false;
		}
		catch(Exception e)
		{
			frame.getToolkit().beep();
			frame.setMessage("Search Error!");
		}

		return false;
	}

	//}}}

	//{{{ find() method
	/**
	 * Finds the next occurance of the search string using the specified
	 * starting offset. Does not display a dialog box if the search string
	 * was not found.
	 * @param frame    The active text area frame
	 * @param start    The character offset to start the search at
	 * @return True if the search string was found, false otherwise
	 */
	public static boolean find(TextFrame frame, int start)
		throws BadLocationException, IllegalArgumentException
	{
		// Only the text from start onward is searched, so the match offsets are relative to start.
		int[] match = getSearchMatcher().nextMatch(((AbstractDocument)frame.getEditor().getDocument()).getText(start,((AbstractDocument)frame.getEditor().getDocument()).getLength() - start));
		if(match != null)
		{
			// For example, start 10 and match {3, 7} select offsets 13 to 17.
			frame.getEditor().select(start + match[0], start + match[1]);
			return true;
		}
		else
			return false;
	}

	//}}}

	//{{{ replace() method
	/**
	 * Replaces the currently selected text with the replacement string.
	 * @param frame    The active text area frame
	 * @return True if the text was replaced, false otherwise
	 */
	public static boolean replace(TextFrame frame)
	{
		JEditTextArea editor = frame.getEditor();
		// Saved before the edit so the selection can be re-anchored at its old start afterwards.
		int selectionStart = editor.getSelectionStart();
		boolean rect = editor.isSelectionRectangular();

		// An empty selection has nothing to replace.
		if(selectionStart == editor.getSelectionEnd())
		{
			frame.getToolkit().beep();
			return false;
		}

		try
		{
			SearchMatcher matcher = getSearchMatcher();
			if(matcher == null)
			{
				frame.getToolkit().beep();
				return false;
			}

			// The whole selection is substituted, so every occurrence inside it is replaced, not
			// just one.
			String text = matcher.substitute(editor.getSelectedText());
			// Null means the matcher changed nothing, so the document is left untouched.
			if(text == null)
				return false;

			editor.setSelectedText(text);
			editor.setSelectionStart(selectionStart);
			editor.setSelectionRectangular(rect);
			return true;
		}
		catch(Exception e)
		{
			frame.getToolkit().beep();
			frame.setMessage("Search Error!");
		}

		return false;
	}

	//}}}

	//{{{ replaceAll() method
	/**
	 * Replaces all occurances of the search string with the replacement
	 * string.
	 * @param frame The active text area frame
	 * @return True if the text was replaced, false otherwise
	 */
	public static boolean replaceAll(TextFrame frame)
	{
		int i = 0;
		try
		{
			i = replaceAll(frame.getEditor());
		}
		catch(Exception e)
		{

			// A failure is only printed; i stays 0, so the user hears the beep.
			System.out.println("SearchError");
		}

		if(i == 0)
		{
			frame.getToolkit().beep();
		}
		else
		{
			// The count is of changed lines, not of individual replacements.
			frame.setMessage("Changed " + i + " line(s)");
		}
		return (i != 0);
	}

	//}}}

	//{{{ replaceAll() method
	/**
	 * Replaces all occurances of the search string with the replacement
	 * string, line by line.
	 * @param editor The text area to work on
	 * @return The number of lines changed
	 */
	public static int replaceAll(JEditTextArea editor)
		throws BadLocationException
	{
		// A read-only editor is left alone and reports no changes.
		if(!editor.isEditable())
			return 0;

		SearchMatcher matcher = getSearchMatcher();
		if(matcher == null)
			return 0;

		int count = 0;

		// Each child of the root element is one line of the document.
		Element lineEle = ((PlainDocument)editor.getDocument()).getDefaultRootElement();
		for(int i=0;i<lineEle.getElementCount();i++){
			Element ele = lineEle.getElement(i);
			// For example, a line "abc" at offset 20 has end offset 24, giving a length of 3.
			int start = ele.getStartOffset();
			// line length without the trailing newline
			int end = ele.getEndOffset() - start - 1;
			// Each line is matched on its own, so a pattern never matches across a newline.
			String text = matcher.substitute(((AbstractDocument)editor.getDocument()).getText(start,end));
			// Removing and then inserting at the same offset replaces only the line's content and
			// keeps its newline.
			if (text != null){
				(((AbstractDocument)editor.getDocument())).remove(start, end);
				(((AbstractDocument)editor.getDocument())).insertString(start, text, null);
				count++;
			}
		}

		return count;
	}

	//}}}

	//{{{ Private members
	private static String search;
	private static String replace;
	private static boolean regexp;
	private static boolean ignoreCase;
	private static SearchMatcher matcher;
	//}}}
}
