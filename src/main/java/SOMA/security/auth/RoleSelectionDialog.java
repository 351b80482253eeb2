/*
 * Dialog listing the role choices it is given; OK saves the selected positions and closes it.
 */
package SOMA.security.auth;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

/** The modal dialog where a user picks the roles a logon offers; OK keeps the picked ones. */
public class RoleSelectionDialog extends JDialog {
  final JList roles;
  /**
   * Empty unless OK is pressed, so closing the dialog another way selects no roles.
   */
  int[] indexes = new int[0];

  public RoleSelectionDialog(Frame parent, boolean modal, String[] choices) {
    super(parent, "Roles", modal);
    roles = new JList(choices);
    getContentPane().add(new JScrollPane(roles), BorderLayout.CENTER);
    JButton ok = new JButton("OK");
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Saved before dispose, so getindexes returns them once the dialog has closed.
        indexes = roles.getSelectedIndices();
        dispose();
      }
    });
    getContentPane().add(ok, BorderLayout.SOUTH);
    pack();
  }

  /**
   * Positions into the choices array passed to the constructor.
   */
  public int[] getindexes() {
    return indexes;
  }
}
