package cyreLia.mgmtConsole.gui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel whose content is a bordered viewer holding one titled panel with no children.
 */
public class AccessControllerView extends JPanel {
    private JPanel mainViewer;
    private MainWindow mainWindow;

    /**
     * Constructor for Component Info View
     */
    public AccessControllerView(MainWindow mW) {
        super(new BorderLayout());
        mainWindow = mW;
        mainViewer = new JPanel(new BorderLayout());

        //Outline the border of the Main Window
        CompoundBorder cBorder =
                new CompoundBorder(new EmptyBorder(10, 10, 10, 10),
                                   new SoftBevelBorder(1));
        // Ten pixels of empty margin sit outside the bevel, so the bevel does not touch the panel
        // edge.
        mainViewer.setBorder(cBorder);

        //Build the Component View Panel
        JPanel infoViewPanel = buildAcViewPanel();
        // BorderLayout "North" keeps the info panel at its preferred height at the top instead of
        // stretching it to fill the viewer.
        mainViewer.add("North", infoViewPanel);
        //Add everything to the Component Info View
        add(mainViewer);
    }

    /*
    * Build the Component View Panel of the Component View
    * @return <strong>JPanel</strong> component view Panel
    */
    public JPanel buildAcViewPanel() {
        // Returns a new panel on each call; it carries only a titled etched border.
        JPanel panel = new JPanel(new BorderLayout());
        //Outline the border of the Info area
        CompoundBorder cBorder =
                new CompoundBorder(new TitledBorder(new EmptyBorder(3, 7, 7, 7),
                                                    "Ponder Management Component Information"),
                                   new EtchedBorder());
        panel.setBorder(cBorder);

        return panel;
    }
}
