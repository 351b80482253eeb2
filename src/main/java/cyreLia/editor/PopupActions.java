package cyreLia.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import cyreLia.domainBrowser.browserApplication.htv1.HtDomainChooser;
import cyreLia.domainBrowser.browserApplication.v3.DomainChooser;
import cyreLia.editor.utils.templates.BasicPolDialog;
import cyreLia.plainDomainBrowser.PlainDomainChooser;

/**
 * Popup menu that inserts policy templates or opens fill-in dialogs.
 */
public class PopupActions implements ActionListener{

	//==========
	//=VARIABLES
	//==========
	private JPopupMenu 			popup;
	private TextFrame			textFrame;
	/**
	 * Replaced by a new dialog each time a fill-in item is chosen.
	 */
	private BasicPolDialog		bpDialog;
	private ResourceStringMan resourceStrMan;
	private ArrayList menuItemList;
	private DomainChooser domainChooser;
	private HtDomainChooser htDomainChooser;
	private PlainDomainChooser plainDomainChooser;

	//===============
	//=CONTRUCTOR(S)
	//===============
	/**
	 * Constructor
	 * This constructor creates an instance of the popup menu
	 * @param textFrame TextFrame
	 * @param resourceStrMan ResourceStringMan
	 * @param domainChooser DomainChooser
	 * @param htDomainChooser HtDomainChooser
	 * @param plainDomainChooser PlainDomainChooser
	 */
	public PopupActions(TextFrame textFrame, ResourceStringMan resourceStrMan,
		DomainChooser domainChooser, HtDomainChooser htDomainChooser, PlainDomainChooser plainDomainChooser){

		this.textFrame = textFrame;
		this.resourceStrMan = resourceStrMan;
		this.domainChooser = domainChooser;
		this.htDomainChooser = htDomainChooser;
		this.plainDomainChooser = plainDomainChooser;

		// The order of this list matters. Even indices are submenu labels and odd ones are fill-in
		// labels, and actionPerformed compares against these fixed indices.
		menuItemList = new ArrayList();
		menuItemList.add(new String("Insert auth+"));
		menuItemList.add(new String("Fill-in auth+ ..."));
		menuItemList.add(new String("Insert auth-"));
		menuItemList.add(new String("Fill-in auth- ..."));
		menuItemList.add(new String("Insert oblig"));
		menuItemList.add(new String("Fill-in oblig ..."));
		menuItemList.add(new String("Insert refrain"));
		menuItemList.add(new String("Fill-in refrain ..."));
		menuItemList.add(new String("Insert deleg+"));
		menuItemList.add(new String("Fill-in deleg+ ..."));
		menuItemList.add(new String("Insert deleg-"));
		menuItemList.add(new String("Fill-in deleg- ..."));
		int j = 0;
		popup = new JPopupMenu();

		// Builds one group for each of the six policy kinds. j is always 2*i; for example, i = 2
		// gives j = 4 ("Insert oblig") and j+1 = 5 ("Fill-in oblig ...").
		for (int i=0; i<6; i++){
			JMenu menu = new JMenu((String)menuItemList.get(j));
			// The submenu also reports to this listener. Its text matches no branch, so it inserts
			// nothing.
			menu.addActionListener(this);
			// Every submenu reuses the labels "type" and "inst", so the enclosing menu's label is
			// what tells the policy kinds apart.
			JMenuItem item = new JMenuItem("type");
			item.addActionListener(this);
			menu.add(item);
			JMenuItem item2 = new JMenuItem("inst");
			item2.addActionListener(this);
			menu.add(item2);
			popup.add(menu);
			JMenuItem item3 = new JMenuItem((String)menuItemList.get(j+1));
			item3.addActionListener(this);
			popup.add(item3);
			// Separators go only between groups, never after the last one.
			if (i < 5){
				popup.addSeparator();
			}// End if Statement
			j = j + 2;
		}// End for Loop
	}// End Constructor

	public JPopupMenu getPopupMenu(){
		return popup;
	}

	public void setTemplateTxt(String templateTxt){
		textFrame.insertText(templateTxt);
	}

	/**
	 * Action Performed
	 * This void is used to listen to when the operator selects a menu item.
	 * @param e ActionEvent
	 */
	public void actionPerformed(ActionEvent e){
		//Get the source of the event
		//This will return either the item or the menu
		JMenuItem source = (JMenuItem)e.getSource();
		//Holds the menu with this item in
		JMenu sourceMenu = null;
		//Holds the template text
		String templateTxt = "";
		try{
			// For a "type" or "inst" item this yields the submenu whose popup holds it. For a
			// fill-in item, which sits directly in the popup, the cast fails and sourceMenu stays
			// null.
			sourceMenu = (JMenu)((JPopupMenu)source.getParent()).getInvoker();
		}catch(Exception ee){}

		//DIALOG ACTIONS...
		if ((source.getText()).equals((String)menuItemList.get(1))){
			//Insert auth+ via dialog
			bpDialog = new BasicPolDialog(textFrame, resourceStrMan, 0, "auth+"
				, true, domainChooser, htDomainChooser, plainDomainChooser);
			// The int passed to each dialog (0 to 5) follows the order of the groups in
			// menuItemList.
			bpDialog.show();
		}else if ((source.getText()).equals((String)menuItemList.get(3))){
			//Insert auth- via dialog
			bpDialog = new BasicPolDialog(textFrame, resourceStrMan, 1, "auth-"
				, true, domainChooser, htDomainChooser, plainDomainChooser);
			bpDialog.show();
		}else if ((source.getText()).equals((String)menuItemList.get(5))){
			//Insert oblig via dialog
			bpDialog = new BasicPolDialog(textFrame, resourceStrMan, 2, "oblig"
				, true, domainChooser, htDomainChooser, plainDomainChooser);
			bpDialog.show();
		}else if ((source.getText()).equals((String)menuItemList.get(7))){
			//Insert refrain via dialog
			bpDialog = new BasicPolDialog(textFrame, resourceStrMan, 3, "refrain"
				, true, domainChooser, htDomainChooser, plainDomainChooser);
			bpDialog.show();
		}else if ((source.getText()).equals((String)menuItemList.get(9))){
			//Insert deleg+ via dialog
			bpDialog = new BasicPolDialog(textFrame, resourceStrMan, 4, "deleg+"
				, true, domainChooser, htDomainChooser, plainDomainChooser);
			bpDialog.show();
		}else if ((source.getText()).equals((String)menuItemList.get(11))){
			//Insert deleg- via dialog
			bpDialog = new BasicPolDialog(textFrame, resourceStrMan, 5, "deleg-"
				, true, domainChooser, htDomainChooser, plainDomainChooser);
			bpDialog.show();
		}// End if...

		//TEMPLATE ACTIONS...
		if ((source.getText()).equals("inst")){
			//Check menu
			if ((sourceMenu.getText()).equals((String)menuItemList.get(0))){
				//Insert the inst auth+ type
				templateTxt = "inst auth+ <name> {\n\tsubject <s>;\n\ttarget <t>;\n\taction <actions>;\n\twhen <condition>;\n}\n";
			}else if ((sourceMenu.getText()).equals((String)menuItemList.get(2))){
				//Insert the inst auth- type
				templateTxt = "inst auth- <name> {\n\tsubject <s>;\n\ttarget <t>;\n\taction <actions>;\n\twhen <condition>;\n}\n";
			}else if ((sourceMenu.getText()).equals((String)menuItemList.get(4))){
				//Insert the inst oblig type
				templateTxt = "inst oblig <name> {\n\ton <event>;\n\tsubject <s>;\n\ttarget <t>;\n\tdo <actions>;\n\twhen <condition>;\n\tcatch <exception>;\n}\n";
			}else if ((sourceMenu.getText()).equals((String)menuItemList.get(6))){
				//Insert the inst refrain type
				templateTxt = "inst refrain <name> {\n\tsubject <s>;\n\ttarget <t>;\n\taction <actions>;\n\twhen <condition>;\n}\n";
			}else if ((sourceMenu.getText()).equals((String)menuItemList.get(8))){
				//Insert the inst deleg+ type
				templateTxt = "inst deleg+ <name> (auth+ <policy name>) {\n\tgrantee <g>;\n\taction <actions>;\n\twhen <condition>;\n}\n";
			}else if ((sourceMenu.getText()).equals((String)menuItemList.get(10))){
				//Insert the inst deleg- type
				templateTxt = "inst deleg- <name> (auth+ <policy name>) {\n\tgrantee <g>;\n\taction <actions>;\n\twhen <condition>;\n}\n\n";
			}// End if...

		}else if ((source.getText()).equals("type")){
			//Check menu
			if ((sourceMenu.getText()).equals((String)menuItemList.get(0))){
				//Insert the type auth+ type
				templateTxt = "type auth+ <name> (<parameters>) {\n\tsubject <s>;\n\ttarget <t>;\n\taction <actions>;\n\twhen <condition>;\n}\n";
			}else if ((sourceMenu.getText()).equals((String)menuItemList.get(2))){
				//Insert the type auth- type
				templateTxt = "type auth- <name> (<parameters>) {\n\tsubject <s>;\n\ttarget <t>;\n\taction <actions>;\n\twhen <condition>;\n}\n";
			}else if ((sourceMenu.getText()).equals((String)menuItemList.get(4))){
				//Insert the type oblig type
				templateTxt = "type oblig <name> (<parameters>) {\n\ton <event>;\n\tsubject <s>;\n\ttarget <t>;\n\tdo <actions>;\n\twhen <condition>;\n\tcatch <exception>;\n}\n";
			}else if ((sourceMenu.getText()).equals((String)menuItemList.get(6))){
				//Insert the type refrain type
				templateTxt = "type refrain <name> (<parameters>) {\n\tsubject <s>;\n\ttarget <t>;\n\taction <actions>;\n\twhen <condition>;\n}\n";
			}else if ((sourceMenu.getText()).equals((String)menuItemList.get(8))){
				//Insert the type deleg+ type
				templateTxt = "type deleg+ <name> (auth+ <auth+ policy>) (<parameters>) {\n\tgrantee <t>;\n\taction <actions>;\n\twhen <condition>;\n}\n";
			}else if ((sourceMenu.getText()).equals((String)menuItemList.get(10))){
				//Insert the type deleg- type
				templateTxt = "type deleg- <name> (auth+ <auth+ policy>) (<parameters>) {\n\tgrantee <t>;\n\taction <actions>;\n\twhen <condition>;\n}\n";
			}// End if...

		}// End if...
		// An empty template means no template branch matched, as for fill-in items, so nothing is
		// inserted.
		if (templateTxt.equals("") != true){
			setTemplateTxt(templateTxt);
		}// End if...
	}// End actionPerformed()

}// End PopupActions Class
