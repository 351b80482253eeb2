/*
 * Builds one shared table that maps Ponder words to token byte values and passes it to the C-style
 * token marker this class extends, so editor text is highlighted by word group. The table is
 * created on the first getKeywords call, whether that comes from the constructor or a direct
 * caller. Every later call reuses the same instance.
 */
package cyreLia.editor;

import org.gjt.sp.jedit.syntax.CTokenMarker;
import org.gjt.sp.jedit.syntax.KeywordMap;

/**
 * Token marker that highlights the keywords of the Ponder policy language.
 */
public class PonderTokenMarker extends CTokenMarker{

	// Private members
	private static KeywordMap ponderKeywords;

	public PonderTokenMarker(){
		// getKeywords runs before the superclass is constructed, so the static map is always
		// filled by the time the marker receives it.
		super(false, true, getKeywords());
	}

	public static KeywordMap getKeywords(){

		// The map is filled only while the field is null, so every marker and caller shares the
		// first instance built.
		if(ponderKeywords == null){
			// false to keep keywords case sensitive
			ponderKeywords = new KeywordMap(false);

			//UI types
			ponderKeywords.add("auth",		(byte) 6);
			ponderKeywords.add("deleg",		(byte) 6);
			ponderKeywords.add("group",		(byte) 6);
			ponderKeywords.add("meta",		(byte) 6);
			ponderKeywords.add("mstruct",	(byte) 6);
			ponderKeywords.add("oblig",		(byte) 6);
			ponderKeywords.add("refrain",	(byte) 6);
			ponderKeywords.add("rel",		(byte) 6);
			ponderKeywords.add("role",		(byte) 6);
				
			//Keywords
			ponderKeywords.add("constraint",(byte) 5);
			ponderKeywords.add("domain",	(byte) 5);
			ponderKeywords.add("event",		(byte) 5);
			ponderKeywords.add("import",	(byte) 5);
			ponderKeywords.add("inst",		(byte) 5);
			ponderKeywords.add("extends",	(byte) 5);
			ponderKeywords.add("raises",	(byte) 5);
			ponderKeywords.add("type",		(byte) 5);

			// Each word maps to one byte value, and words in a group share that value so they are
			// coloured alike.
			ponderKeywords.add("and",		(byte) 10);
			ponderKeywords.add("boolean",	(byte) 10);
			ponderKeywords.add("char",		(byte) 10);
			ponderKeywords.add("else",		(byte) 10);
			ponderKeywords.add("endif",		(byte) 10);
			ponderKeywords.add("extern",	(byte) 10);
			ponderKeywords.add("if",		(byte) 10);
			ponderKeywords.add("int",		(byte) 10);
			ponderKeywords.add("not",		(byte) 10);
			ponderKeywords.add("or",		(byte) 10);
			ponderKeywords.add("real",		(byte) 10);
			ponderKeywords.add("string",	(byte) 10);
			ponderKeywords.add("then",		(byte) 10);
			ponderKeywords.add("user",		(byte) 10);
			ponderKeywords.add("xor",		(byte) 10);

			// Collections
			ponderKeywords.add("bag",		(byte) 3);
			ponderKeywords.add("collect",	(byte) 3);
			ponderKeywords.add("collection",(byte) 3);
			ponderKeywords.add("exists",	(byte) 3);
			ponderKeywords.add("forall",	(byte) 3);
			ponderKeywords.add("implies",	(byte) 3);
			ponderKeywords.add("reject",	(byte) 3);
			ponderKeywords.add("select",	(byte) 3);
			ponderKeywords.add("sequence",	(byte) 3);
			ponderKeywords.add("set",		(byte) 3);

			//Context keywords
			ponderKeywords.add("action",	(byte) 4);
			ponderKeywords.add("catch",		(byte) 4);
			ponderKeywords.add("do",		(byte) 4);
			ponderKeywords.add("grantee",	(byte) 4);
			ponderKeywords.add("in",		(byte) 4);
			ponderKeywords.add("on",		(byte) 4);
			ponderKeywords.add("out",		(byte) 4);
			ponderKeywords.add("result",	(byte) 4);
			ponderKeywords.add("spec",		(byte) 4);
			ponderKeywords.add("subject",	(byte) 4);
			ponderKeywords.add("target",	(byte) 4);
			ponderKeywords.add("when",		(byte) 4);
			// Because the map is case sensitive, lower and upper case spellings of the booleans
			// are added as separate entries; "True" matches neither and stays unhighlighted.
			ponderKeywords.add("true",		(byte) 4);
			ponderKeywords.add("false",		(byte) 4);
			ponderKeywords.add("TRUE",		(byte) 4);
			ponderKeywords.add("FALSE",		(byte) 4);
		}
		// Callers get the shared map itself, so anything they add changes highlighting for every
		// marker using it.
		return ponderKeywords;
	}

}
