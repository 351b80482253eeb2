/*
 * Shows the first one or two arguments of a log action in a modal message dialog prefixed with
 * "Log: ".
 */
package quaviLin.ponderMC.actions;

import java.util.LinkedList;

import javax.swing.JOptionPane;

/**
 * The implementation of the log action
 */
public class LogAction extends PmcAction {
    public LogAction(String in_name) {
        super(in_name);
    }

    public void execute(LinkedList in_arrgs) throws Exception {
        // An empty list shows nothing, and arguments after the second are ignored.
        if(in_arrgs.size() == 1)
            JOptionPane.showMessageDialog(null,"Log: " + in_arrgs.get(0));
        else if (in_arrgs.size() > 1)
            JOptionPane.showMessageDialog(null, "Log: "+ in_arrgs.get(0)+" " +in_arrgs.get(1));
    }
}
