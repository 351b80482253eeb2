package cyreLia.editor.search;

/**
 * A SearchMatcher implementation for plain text, using the Boyer-Moore
 * (bad character) skip over the text.
 * @see    RESearchMatcher
 * @see    cyreLia.editor.search.SearchMatcher
 * @see    cyreLia.editor.search.SearchAndReplace
 */
public class BoyerMooreSearchMatcher implements SearchMatcher
{
	public BoyerMooreSearchMatcher(String search, String replace, boolean ignoreCase)
	{
		this.ignoreCase = ignoreCase;
		this.pattern = ignoreCase ? search.toLowerCase() : search;
		this.replace = replace;

		// how far the pattern may move when a text character mismatches
		skip = new java.util.HashMap();
		for(int i = 0; i < pattern.length() - 1; i++)
			skip.put(Character.valueOf(pattern.charAt(i)), Integer.valueOf(pattern.length() - 1 - i));
	}


	public int[] nextMatch(String text)
	{
		int pos = find(text, 0);
		if(pos == -1)
			return null;
		else
			return new int[] { pos, pos + pattern.length() };
	}


	public String substitute(String text)
	{
		StringBuffer buf = null;
		int last = 0;
		int pos;
		while((pos = find(text, last)) != -1)
		{
			if(buf == null)
				buf = new StringBuffer();
			buf.append(text, last, pos).append(replace);
			last = pos + pattern.length();
		}
		if(buf == null)
			return null;
		buf.append(text.substring(last));
		return buf.toString();
	}


	/**
	 * Returns the offset of the first match at or after from, or -1.
	 */
	private int find(String text, int from)
	{
		int m = pattern.length();
		int end = m - 1 + from;
		while(end < text.length())
		{
			int j = m - 1;
			while(j >= 0 && charAt(text, end - (m - 1 - j)) == pattern.charAt(j))
				j--;
			if(j < 0)
				return end - m + 1;
			Integer shift = (Integer)skip.get(Character.valueOf(charAt(text, end)));
			end += (shift == null) ? m : shift.intValue();
		}
		return -1;
	}


	private char charAt(String text, int i)
	{
		char c = text.charAt(i);
		return ignoreCase ? Character.toLowerCase(c) : c;
	}


	private String pattern;
	private String replace;
	private boolean ignoreCase;
	private java.util.HashMap skip;
}
