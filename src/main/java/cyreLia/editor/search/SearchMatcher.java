package cyreLia.editor.search;

/**
 * An interface for text searching.
 */
public interface SearchMatcher
{
	//{{{ nextMatch() method
	/**
	 * Returns an array containing the start and end positions
	 * of the first match found in the given text.
	 * @param text The string to search in
	 * @return An array containing the start offset and the end offset
	 * of the match, or null if the pattern was not found in the string
	 */
	int[] nextMatch(String text);
	//}}}

	//{{{ substitute() method

	/**
	 * Replaces all the occurrences of this matcher's pattern in the
	 * input string with the replacement string.
	 *
	 * @param string This is the text where the search is done.
	 * @return The new text, or null if nothing was changed
	 */
	String substitute(String string);
	//}}}
}
