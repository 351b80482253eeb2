/*
 * Builds a floatable toolbar from the "toolbar" resource string. MenuBar.tokenize splits that
 * string into tokens, and each "-" becomes a separator. Every other token is looked up in the
 * ActionsBuilder and becomes a ToolButton, whose icon, starting enabled state and tooltip come
 * from "action.<id>.*" resource keys.
 */
package cyreLia.userMgmt.gui;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JToolBar;

public class ToolBar extends JToolBar {

  private ActionsBuilder actionsBuilder;
  private ResourceStringMan    resourceStrings;

  public ToolBar(MainWindow mainWindow, ActionsBuilder actionsBuilder, ResourceStringMan inResourceStrings) {
    this.actionsBuilder = actionsBuilder;
    resourceStrings     = inResourceStrings;

    // This runs only after both fields are assigned, because createToolBar reads them.
    createToolBar(mainWindow);
    setFloatable(true);
  }

  public void createToolBar(MainWindow mainWindow) {

    Toolkit toolkit   = mainWindow.getToolkit();
    boolean enab      = true;
    boolean onlyImage = false;
    JComponent item;
    Vector itemList = MenuBar.tokenize(resourceStrings.getString("toolbar"));
    String token;
    String str;
    int    i;
    int    size = itemList.size();

    for ( i=0; i<size; i++ ) {
      token = (String) itemList.elementAt(i);
      item = null;
      String imgName = null;
      enab = true;

      if ( token.equals("-") ) {
        addSeparator();
      }
      else {
        UserMgmtToolAction action = actionsBuilder.getAction(token);
        // An unknown token still yields a button: with a null action and no image name, ToolButton
        // disables itself and gets no tooltip.
        if ( action == null ){
          System.out.println("No action for toolbutton: " + token);
        }
        else {
          imgName = resourceStrings.getOptionalString ( "action." + action.getIdString() + ".icon");
          str           = resourceStrings.getOptionalString( "action." + action.getIdString() + ".enabled");
          // A value under the ".enabled" key other than "true" starts the button disabled; a
          // missing key leaves it enabled.
          if ( str != null ) enab = Boolean.valueOf(str.trim()).booleanValue();
        }
        str           = ( action == null ) ? null : resourceStrings.getOptionalString( "action." + action.getIdString() + ".short");
        item = new ToolButton(toolkit, action, imgName, "", enab, onlyImage);
        item.setToolTipText(str);
        add(item);
      }
    }
  }

};
