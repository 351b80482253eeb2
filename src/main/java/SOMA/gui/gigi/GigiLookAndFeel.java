/*
 * Builds a look and feel on top of Metal that keeps Metal's UI delegate classes and changes only
 * defaults: colours, fonts, borders and icons for many component types, plus two system colours.
 * initComponentDefaults first lets Metal fill the defaults table, then lays a flat array of
 * alternating keys and values over it, so each key listed here replaces Metal's value. The radio
 * and check icons come from GigiIconFactory's shared instances, and every value is wrapped as a
 * UIResource so Swing treats it as a look-and-feel default rather than a value set by the
 * application.
 */
package SOMA.gui.gigi;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIDefaults;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.IconUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Look and Feel Gigi, derivato dal Metal.
 * Attenzione: il classname DEI colori (red, green, blue, ecc) NON E' MAIUSCOLO!!!!
 * Anche il nome delle font e' errato... comincia con la Maiuscola..
 *
 */
public class GigiLookAndFeel extends MetalLookAndFeel {

    /**
     * Returns the description of this look and feel implementation.
     *
     * @return "The Gigi Look and Feel"
     */
    public String getDescription()     {   return "The Gigi Look and Feel";     }

    /**
     * Returns an identifier for this look and feel implementation.
     *
     * @return "Gigi"
     */
    public String getID()	{    return "Gigi";	}

    /**
     * Returns a printable string of this look and feel implementation.
     *
     * @return "Gigi"
     */
    public String getName()	{ return "Gigi";	}


    /**
     * Returns <code>false</code>;
     * the Gigi Look and Feel is not a native look and feel.
     *
     * @return <code>false</code>.
     */
    public boolean isNativeLookAndFeel()    {     return false;    }

    /**
     * Returns <code>true</code>;
     * the Gigi Look and Feel is always supported.
     *
     * @return <code>true</code>.
     */
    public boolean isSupportedLookAndFeel()    	 {     return true;    }


    /**                                                                            INITIALIZE CLASS DEFAULTS
     * Overrides the method <code>MetalLookAndFeel.initClassDefaults</code>
     * keeping the Metal UI classes unchanged.
     *
     * @param table The defaults table.
     */
    protected void initClassDefaults(UIDefaults table)    {    
        // Delegating unchanged keeps every Metal UI delegate class.
        super.initClassDefaults(table);
    }

    /**    
     * Overrides the method <code>MetalLookAndFeel.initComponentDefaults</code>
     * and sets all the defaults and then adds some overriding defaults for most component colors.
     *
     * @param table The defaults table.
     */
    protected void initComponentDefaults(UIDefaults table)    	{    
        // This must run before putDefaults below; otherwise Metal would fill the table afterwards
        // and write its own values over these keys.
        super.initComponentDefaults(table);


        // ______________________________________________________________________________ DICHIARAZIONI VARIE
        ColorUIResource cNero=new ColorUIResource(Color.black);
        // Each colour is a ColorUIResource, so components whose colours the application set
        // explicitly keep them, and only these defaults are swapped when the look and feel
        // changes.
        ColorUIResource cBianco=new ColorUIResource(Color.white);
        ColorUIResource cBlu=new ColorUIResource(Color.blue);
        ColorUIResource cVerde=new ColorUIResource(Color.green);
        ColorUIResource cCiano=new ColorUIResource(Color.cyan);
        ColorUIResource cGiallo=new ColorUIResource(Color.yellow);
        ColorUIResource cGrigio=new ColorUIResource(Color.gray);
        ColorUIResource cGrigio2=new ColorUIResource(Color.lightGray);
        ColorUIResource cGrigio3=new ColorUIResource(Color.darkGray);
        ColorUIResource cRosso=new ColorUIResource(Color.red);
        // A colour given by its red, green and blue parts, each from 0 to 255: here 128, 64 and
        // 64.
        ColorUIResource cMarrone=new ColorUIResource(new Color(128,64,64));
        ColorUIResource cOliva=new ColorUIResource(new Color(128,128,0));
        ColorUIResource cViola=new ColorUIResource(new Color(128,0,255));
        ColorUIResource cAzzurro=new ColorUIResource(new Color(128,128,255));
        ColorUIResource cOrange=new ColorUIResource(new Color(128,128,0));


        // The second argument is the style, where 0 is Font.PLAIN and 1 is Font.BOLD; the third is
        // the point size, for example 19 here.
        FontUIResource fonteMenuGrande=new FontUIResource("Serif", 0, 19);
        FontUIResource fonteMenuMedia=new FontUIResource("SansSerif", 0, 18);
        FontUIResource fontePiccola2=new FontUIResource("DialogInput", 1, 18);
        FontUIResource fonteMenuGR=new FontUIResource("Serif", 1, 14);
        FontUIResource fontePiccola=new FontUIResource("SansSerif", 0, 14);
        FontUIResource fontePiccola1=new FontUIResource("SansSerif", 0, 12);
        FontUIResource fonteText=new FontUIResource("SansSerif", 0, 13);
        FontUIResource fonteText2=new FontUIResource("DialogInput", 0, 12);

        // Compound border: the outer part is a raised bevel and the inner part a lowered one; the
        // four colours are, in order, outer highlight, inner highlight, outer shadow and inner
        // shadow.
        BorderUIResource.CompoundBorderUIResource bordoBT=new BorderUIResource.CompoundBorderUIResource(new BorderUIResource.BevelBorderUIResource(BevelBorder.RAISED, Color.white, Color.yellow, Color.gray, Color.lightGray), new BorderUIResource.BevelBorderUIResource(BevelBorder.LOWERED, Color.yellow, Color.white, Color.gray, Color.lightGray));
        // The single raised bevel is shared by the text field, scroll pane and slider entries
        // below.
        BorderUIResource.BevelBorderUIResource bordoTF=new BorderUIResource.BevelBorderUIResource(BevelBorder.RAISED, Color.white, Color.yellow, Color.gray, Color.lightGray);
        // Same raised bevel scheme, with custom red-toned inner highlight and inner shadow, used
        // only for the menu bar.
        BorderUIResource.BevelBorderUIResource bordoBar=new BorderUIResource.BevelBorderUIResource(BevelBorder.RAISED, Color.white, new Color(180,64,64), Color.gray, new Color(120,0,0));

        // The same icon instance goes to both RadioButton.icon and RadioButtonMenuItem.checkIcon,
        // and the check icon likewise to CheckBox and CheckBoxMenuItem.
        Icon iconaRadio=GigiIconFactory.getRadioButtonIcon();
        Icon iconaCheck=GigiIconFactory.getCheckBoxIcon();
        // Wrapped in IconUIResource so it is marked as a default; the one image serves both the
        // horizontal and vertical slider thumb.
        IconUIResource pallinaSlider=new IconUIResource(new ImageIcon(GigiIconFactory.GIGI_PIC_PATH+"Pallina.gif"));



        // ______________________________________________________________________________ AGGIUNTA DEI DEFAULT
        Object valoriDefault[] ={

      // Panel
			"Panel.background",cBlu,
			"Panel.foreground",cBianco,

        // Option Pane
			"OptionPane.background",cBlu,
			"OptionPane.messageForeground",cBianco,


        // Button
			"Button.background",cVerde,
			"Button.foreground",cNero,
			"Button.font",fonteMenuMedia,
			"Button.border",bordoBT,


        // Label
			"Label.background",cBlu,
			"Label.foreground",cBianco,
			"Label.disabledForeground",cGrigio2,
			"Label.disabledShadow",cRosso,
			"Label.font",fonteMenuGrande,


        // TextField
			"TextField.background",cCiano,
			"TextField.foreground",cNero,
			"TextField.inactiveForeground",cBlu,
			"TextField.selectionBackground",cGiallo,
			"TextField.selectionForeground",cNero,
			"TextField.font",fontePiccola2,
            "TextField.border",bordoTF,
            "TextField.caretForeground",cNero,

        // TextArea
			"TextArea.background",cCiano,
			"TextArea.foreground",cNero,
			"TextArea.inactiveForeground",cBlu,
			"TextArea.selectionBackground",cGiallo,
			"TextArea.selectionForeground",cNero,
			"TextArea.font",fontePiccola2,
            "TextArea.caretForeground",cBlu,

        // Radio
			"RadioButton.background",cBlu,
			"RadioButton.foreground",cBianco,
			"RadioButton.font",fonteMenuGrande,
            "RadioButton.icon",iconaRadio,
			"RadioButton.disabledText",cGrigio2,

        // Check
			"CheckBox.background",cBlu,
			"CheckBox.foreground",cBianco,
			"CheckBox.font",fonteMenuGrande,
            "CheckBox.icon",iconaCheck,
			"CheckBox.disabledText",cGrigio2,

        // ComboBox
			"ComboBox.background",cCiano,
			"ComboBox.foreground",cNero,
			"ComboBox.selectedBackground",cGiallo,
			"ComboBox.listBackground",cVerde,
			"ComboBox.listForeground",cNero,
			"ComboBox.disabledBackground",cBlu,
			"ComboBox.disabledForeground",cGrigio3,
			"ComboBox.font",fontePiccola2,


        // Menu Bar
			"MenuBar.background",cMarrone,
			"MenuBar.border",bordoBar,

        // Generic menu
			"Menu.background",cMarrone,
			"Menu.foreground",cBianco,
			"Menu.acceleratorForeground",cCiano,
			"Menu.font",fonteMenuGR,

        // menu item
      "MenuItem.background", cViola,
      "MenuItem.foreground", cBianco,
      "MenuItem.selectionBackground", cGiallo,
      "MenuItem.selectionForeground", cNero,
      "MenuItem.acceleratorForeground", cCiano,
      "MenuItem.font", fontePiccola,

        // radio menu item
      "RadioButtonMenuItem.background", cViola,
      "RadioButtonMenuItem.foreground", cBianco,
      "RadioButtonMenuItem.selectionBackground", cGiallo,
      "RadioButtonMenuItem.selectionForeground", cNero,
      "RadioButtonMenuItem.font", fontePiccola,
            "RadioButtonMenuItem.checkIcon",iconaRadio,

        // Check menu item
      "CheckBoxMenuItem.background", cViola,
      "CheckBoxMenuItem.foreground", cBianco,
      "CheckBoxMenuItem.selectionBackground", cGiallo,
      "CheckBoxMenuItem.selectionForeground", cNero,
      "CheckBoxMenuItem.font", fontePiccola,
            "CheckBoxMenuItem.checkIcon",iconaCheck,


        // separator
			"Separator.highlight",cAzzurro,
			"Separator.shadow",cGrigio2,


        // Tool Tip
			"ToolTip.background",cGiallo,
			"ToolTip.foreground",cBlu,
			"ToolTip.font",fontePiccola1,


        // Tree
            "Tree.line", table.get("Tree.line"),
			"Tree.background",cOliva,
			"Tree.foreground",cBianco,
			"Tree.textBackground",cOliva,
			"Tree.textForeground",cBianco,
			"Tree.selectionBackground",cGiallo,
			"Tree.font",fontePiccola2,


        // sroll bar
			"ScrollBar.background",cGiallo,
			"ScrollBar.foreground",cBlu,
			"ScrollBar.track",cBianco,
			"ScrollBar.trackHighlight",cBianco,
			"ScrollBar.thumb",cVerde,
			"ScrollBar.thumbHighlight",cGiallo,


        // scroll pane
			"ScrollPane.background",cCiano,
			"ScrollPane.foreground",cVerde,
            "ScrollPane.border",bordoTF,


        // TabbedPane
			"TabbedPane.background",cVerde,
			"TabbedPane.foreground",cNero,
			"TabbedPane.font",fonteText,
            "TabbedPane.selected",cBianco,


        // table
			"Table.background",cCiano,
			"Table.foreground",cNero,
			"Table.font",fonteText2,
			"Table.selectionBackground",cGiallo,
			"Table.selectionForeground",cNero,


        // Table header
			"TableHeader.background",cAzzurro,
			"TableHeader.foreground",cBianco,
			"TableHeader.font",fonteText2,


        // List
			"List.background",cCiano,
			"List.foreground",cNero,
			"List.font",fontePiccola2,
			"List.selectionBackground",cGiallo,
			"List.selectionForeground",cNero,


        // ProgressBar
      "ProgressBar.background", cRosso,
      "ProgressBar.foreground", cVerde,
      "ProgressBar.font", fonteMenuGrande,
      "ProgressBar.backgroundHighlight", cNero,
      "ProgressBar.foregroundHighlight", cBianco,
      "ProgressBar.selectionBackground", cBianco,
      "ProgressBar.selectionForeground", cNero,

        // Slider
			"Slider.background",cBlu,
			"Slider.foreground",cBianco,
            "Slider.border",bordoTF,
            "Slider.horizontalThumbIcon",pallinaSlider,
            "Slider.verticalThumbIcon",pallinaSlider,

      };

        // putDefaults reads the array two entries at a time as key then value, so it must keep an
        // even length; "Tree.line" reads the value Metal already put in the table and writes it
        // back unchanged.
        table.putDefaults(valoriDefault);
		}


   /**
     * Imposta i system colors: "control" blu e "desktop" bianco.
     */
    protected void initSystemColorDefaults(UIDefaults table){
        // Metal's system colours are loaded first; the two entries below then replace only
        // "control" and "desktop".
        super.initSystemColorDefaults(table);
        // Entries alternate between a system colour name and a colour string in hex RGB form,
        // which is decoded with Color.decode.
        String[] colori={"control", "#0000FF","desktop", "#FFFFFF"};
		// Passing false makes the method decode the strings instead of taking the platform's
		// native SystemColor values.
		loadSystemColors(table,colori,false);
    }


}
