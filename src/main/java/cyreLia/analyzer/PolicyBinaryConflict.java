package cyreLia.analyzer;

import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One conflicting pair. Order matters: rules are tested on (first, second) for a first-policy win
 * and on the reversed pair for a second-policy win.
 */
public class PolicyBinaryConflict {
    public AnalyzablePolicy policy1;
    public AnalyzablePolicy policy2;
    public PrintStream outstr;

    /**
     * These values also serve as policy type codes in Domain_util (auth+, auth-, oblig, refrain),
     * so changing them changes those mappings too.
     */
    public final static int FIRST_WINS = 1000;
    public final static int SECOND_WINS = 1001;
    public final static int NONE_WINS = 1002;
    public final static int BOTH_WIN = 1003;

    public PolicyBinaryConflict(AnalyzablePolicy p1, AnalyzablePolicy p2, PrintStream p) {
        policy1 = p1;
        policy2 = p2;
        outstr = p;
    }

    public AnalyzablePolicy get_first() {
        return policy1;
    }

    public AnalyzablePolicy get_second() {
        return policy2;
    }

    // evaluates the priority relation for this conflict against many rules
    // optionally using short circuit evaluation
    // returns a Hashtable(Integers([FIRST_WINS|SECOND_WINS]) -> Vector(rules))
    // based on the rules policy one or two has a greater priority
    public Hashtable evaluate_with_many(Vector many, boolean short_circuit) throws MyException {
        // Testing a rule's inner check on the swapped pair tells whether the second policy takes
        // priority.
        PolicyBinaryConflict reversed =
                new PolicyBinaryConflict(get_second(), get_first(), outstr);
        Hashtable toret = new Hashtable();
        Vector firstw = new Vector();
        Vector secondw = new Vector();
        boolean finish = false;
        for (int i = 0; i < many.size() && !finish; i++) {
            DSEPriorityRule dsr = (DSEPriorityRule) many.get(i);
            PriorityRule pe = dsr.inner_rule;
            // The DSE rule decides whether the rule is relevant to this pair at all. Only then is
            // its inner rule tested in both directions.
            if (dsr.applies(this)) {
                if (pe.applies(this)) {
                    firstw.add(dsr);
                    // With short_circuit, the first rule that gives any verdict stops the loop.
                    // Both directions of that rule are still tested, so one rule can land in both
                    // vectors.
                    if (short_circuit) {
                        finish = true;
                        outstr.println("Short circuit evaluation was used for policies " + policy1.getname() + " and " + policy2.getname());
                    }
                }
                if (pe.applies(reversed)) {
                    secondw.add(dsr);
                    if (short_circuit) {
                        finish = true;
                        outstr.println("Short circuit evaluation was used for policies " + policy1.getname() + " and " + policy2.getname());
                    }
                }
            }
        }
        // Both keys are always present, even with empty vectors, and evaluation_result relies on
        // that.
        toret.put(new Integer(FIRST_WINS), firstw);
        toret.put(new Integer(SECOND_WINS), secondw);

        return toret;
    }

    // interprets the output of evaluate_with_many to give the relation
    // it will give: FIRST_WINS or SECOND_WINS if only rules in favour of that
    // policy applied, BOTH_WIN if the results are opposite (one says
    // first-wins, another said second-wins)
    // this method returns NONE_WINS if no winner at all is detected
    public int evaluation_result(Hashtable htevaldata) {
        // Expects a table built by evaluate_with_many. A missing key makes size() throw
        // NullPointerException.
        Vector firstw = (Vector) htevaldata.get(new Integer(FIRST_WINS));
        Vector secondw = (Vector) htevaldata.get(new Integer(SECOND_WINS));
        if (firstw.size() > 0 && secondw.size() > 0) { // some rules say that the first one wins, and others say that the second one wins
            return BOTH_WIN;
        } else if (firstw.size() > 0) {
            return FIRST_WINS; // some rules say that the first one wins, but none says vice-versa
        } else if (secondw.size() > 0) {
            return SECOND_WINS;// some rules say that the second one wins but none says vice-versa
            // no rules say anything -> NONE WINS
        }
        return NONE_WINS;
    }

    //--- interprets the output of evaluate_with_many
    // and shows on outstr the analysis results
    public void show_evaluation(Hashtable htevaldata) {
        int result = evaluation_result(htevaldata);
        outstr.println(policy1.getname() + " vs " + policy2.getname());
        if (result == FIRST_WINS) {
            outstr.println("Conflict resolved in favour of the first according to the rules:");
            print_rule_vector((Vector) htevaldata.get(new Integer(FIRST_WINS)));
        } else if (result == SECOND_WINS) {
            outstr.println("Conflict resolved in favour of the second according to the rules:");
            print_rule_vector((Vector) htevaldata.get(new Integer(SECOND_WINS)));
        } else if (result == BOTH_WIN) {
            outstr.println("Conflict assigned ambiguous priorities according to priority rules");
            outstr.println("Rules in favour of the first policy:");
            print_rule_vector((Vector) htevaldata.get(new Integer(FIRST_WINS)));
            outstr.println("Rules in favour of the second policy:");
            print_rule_vector((Vector) htevaldata.get(new Integer(SECOND_WINS)));
        } else {
            outstr.println("Conflict unresolved. No rule assigned a priority to the policies");
        }
    }

    /**
     * Prints each rule's toString on its own line.
     */
    public void print_rule_vector(Vector v) {
        int i;
        for (i = 0; i < v.size(); i++) {
            PriorityRule rule = (PriorityRule) v.get(i);
            outstr.println(rule.toString());
        }
    }
}
