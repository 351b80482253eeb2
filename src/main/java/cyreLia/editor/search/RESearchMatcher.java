package cyreLia.editor.search;

import gnu.regexp.RE;
import gnu.regexp.REException;
import gnu.regexp.REMatch;
import gnu.regexp.RESyntax;

/**
 * A SearchMatcher implementation for regular expressions (using
 * the GNU regexp package).
 * @see    BoyerMooreSearchMatcher
 * @see    cyreLia.editor.search.SearchMatcher
 * @see    cyreLia.editor.search.SearchAndReplace
 */
public class RESearchMatcher implements SearchMatcher
{
	//{{{ RESearchMatcher constructor
	public RESearchMatcher(String search, String replace,  boolean ignoreCase)
	{
		try
		{
			// REG_MULTILINE lets ^ and $ match at each line break rather than only at the ends of
			// the text.
			re = new RE(search,(ignoreCase ? RE.REG_ICASE : 0) | RE.REG_MULTILINE,RESyntax.RE_SYNTAX_PERL5);
		}
		catch(REException e)
		{
			// Rethrown as IllegalArgumentException, which is what getSearchMatcher declares for an
			// invalid pattern.
			throw new IllegalArgumentException(e.getMessage());
		}
		this.replace = replace;
	}

	//}}}

	//{{{ nextMatch() method
	public int[] nextMatch(String text)
	{
		REMatch match = re.getMatch(text);
		if(match == null)
			return null;
		else
			return new int[] { match.getStartIndex(), match.getEndIndex() };
	}

	//}}}

	//{{{ substitute() method
	public String substitute(String text){
		String newText = re.substituteAll(text,replace);
		// Null means no change, which also covers a replacement that yields identical text.
		if (newText.equals(text)){
			return null;
		}
		return newText;
	}

	//}}}

	//{{{ Private members
	private String replace;
	private RE re;
	//}}}
}
