/*
 * Action listener that closes the policy list window passed to its constructor by calling that
 * window's distruggiFinestra method.
 */
package SOMA.policyservice.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseWindowListener implements ActionListener
{final FinAgentElencoPolitiche finestra;



    CloseWindowListener(FinAgentElencoPolitiche fin)
        { finestra = fin;
        }
    public void actionPerformed(ActionEvent azione)
        { finestra.distruggiFinestra();
        }

}
