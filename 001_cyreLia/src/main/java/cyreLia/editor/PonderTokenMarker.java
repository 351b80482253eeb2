/*
 * Supplies a syntax-highlighting token marker for the Ponder editor by reusing the C tokenizer
 * with Ponder's own keyword map. The map is built once, stored in a static field, and handed to
 * every marker, so all instances share one keyword table. Each word is tagged with one of five
 * byte token ids, and words that share an id are styled alike.
 */
package cyreLia.editor;

import org.gjt.sp.jedit.syntax.CTokenMarker;
import org.gjt.sp.jedit.syntax.KeywordMap;

/**
 * A TokenMarker that understands Ponder. Helper class for the Ponder editor.
 */
public class PonderTokenMarker extends CTokenMarker {

    /**
     * Null until the first getKeywords call. After that it holds the single map that every
     * PonderTokenMarker receives.
     */
    private static KeywordMap ponderKeywords;

    public PonderTokenMarker() {
        // getKeywords is static, so it can run here before the superclass constructor. The map it
        // returns is the same shared instance for every marker.
        super(false, true, getKeywords());
    }

    /**
     * Returns the keyword map for Ponder.
     */
    public static KeywordMap getKeywords() {
        // Lazy build: only the first call fills the map, and later calls skip straight to the
        // return.
        if (ponderKeywords == null) {
            ponderKeywords = new KeywordMap(false);
            // The byte argument is the token id the tokenizer reports for this word. This first
            // group of nine words uses id 6; the following groups use 5, 10, 3 and 4.
            ponderKeywords.add("auth", (byte) 6);
            ponderKeywords.add("deleg", (byte) 6);
            ponderKeywords.add("group", (byte) 6);
            ponderKeywords.add("meta", (byte) 6);
            ponderKeywords.add("mstruct", (byte) 6);
            ponderKeywords.add("oblig", (byte) 6);
            ponderKeywords.add("refrain", (byte) 6);
            ponderKeywords.add("rel", (byte) 6);
            ponderKeywords.add("role", (byte) 6);
            
            // Eight words share id 5.
            ponderKeywords.add("constraint", (byte) 5);
            ponderKeywords.add("domain", (byte) 5);
            ponderKeywords.add("event", (byte) 5);
            ponderKeywords.add("import", (byte) 5);
            ponderKeywords.add("inst", (byte) 5);
            ponderKeywords.add("extends", (byte) 5);
            ponderKeywords.add("raises", (byte) 5);
            ponderKeywords.add("type", (byte) 5);
            
            // Fifteen words share id 10, the largest group.
            ponderKeywords.add("and", (byte) 10);
            ponderKeywords.add("boolean", (byte) 10);
            ponderKeywords.add("char", (byte) 10);
            ponderKeywords.add("else", (byte) 10);
            ponderKeywords.add("endif", (byte) 10);
            ponderKeywords.add("extern", (byte) 10);
            ponderKeywords.add("if", (byte) 10);
            ponderKeywords.add("int", (byte) 10);
            ponderKeywords.add("not", (byte) 10);
            ponderKeywords.add("or", (byte) 10);
            ponderKeywords.add("real", (byte) 10);
            ponderKeywords.add("string", (byte) 10);
            ponderKeywords.add("then", (byte) 10);
            ponderKeywords.add("user", (byte) 10);
            ponderKeywords.add("xor", (byte) 10);
            
            // Ten words share id 3.
            ponderKeywords.add("bag", (byte) 3);
            ponderKeywords.add("collect", (byte) 3);
            ponderKeywords.add("collection", (byte) 3);
            ponderKeywords.add("exists", (byte) 3);
            ponderKeywords.add("forall", (byte) 3);
            ponderKeywords.add("implies", (byte) 3);
            ponderKeywords.add("reject", (byte) 3);
            ponderKeywords.add("select", (byte) 3);
            ponderKeywords.add("sequence", (byte) 3);
            ponderKeywords.add("set", (byte) 3);
            
            // Twelve words share id 4.
            ponderKeywords.add("action", (byte) 4);
            ponderKeywords.add("catch", (byte) 4);
            ponderKeywords.add("do", (byte) 4);
            ponderKeywords.add("grantee", (byte) 4);
            ponderKeywords.add("in", (byte) 4);
            ponderKeywords.add("on", (byte) 4);
            ponderKeywords.add("out", (byte) 4);
            ponderKeywords.add("result", (byte) 4);
            ponderKeywords.add("spec", (byte) 4);
            ponderKeywords.add("subject", (byte) 4);
            ponderKeywords.add("target", (byte) 4);
            ponderKeywords.add("when", (byte) 4);
        }
        // Callers get the shared map itself, so any word added through this reference changes
        // highlighting for every marker.
        return ponderKeywords;
    }
}
