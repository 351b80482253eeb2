/*
 * Runs conflict analysis over a vector of policies and reports progress on a given print stream.
 * analysePolicies creates the ConflictAnalyzer, finds conflicts, prints the binary conflicts and
 * returns the conflict table. conflicts_exist and get_conflicts read that analyzer, so they need
 * analysePolicies to have run first; before that ca is null.
 */
package cyreLia.analyzer;

import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

public class PolicyAnalyzer {
    public Vector Policies;
    public PrintStream outputStream;
    public ConflictAnalyzer ca;

    public static void main(String argv[]) throws MyException {
    }

    public PolicyAnalyzer(PrintStream p) {
        outputStream = p;
    }

    /**
     * Each call replaces the stored policies and the analyzer, so later queries reflect only the
     * latest vector.
     */
    public Hashtable analysePolicies(Vector p) throws MyException {
        Policies = p;
        ca = new ConflictAnalyzer(p, outputStream);
        ca.find_conflicts();
        outputStream.println("Conflicts Found... OK");
        outputStream.println("Report Analysis Results...");
        ca.show_binary_conflicts();
        outputStream.println("Analysis Finished... OK");
        // Flushed so the report is written out before the table is returned.
        outputStream.flush();
        return ca.get_conflicts();
    }

    public Vector get_policies() {
        return Policies;
    }

    public boolean conflicts_exist() {
        return ca.has_binary_conflicts;
    }

    public Hashtable get_conflicts() {
        return ca.get_conflicts();
    }


}
