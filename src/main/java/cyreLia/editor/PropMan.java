package cyreLia.editor;

import java.awt.Font;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Properties;

/**
 * Class PropMan
 * This class is used to load the properties for the Policy Editor.
 * If the properties file ponderEditor.ini can be read
 * then these properties are loaded else default properties are laoded.
 */
public class PropMan{

	//VARIABLES
	private static final String propFilename = "settings/cyreLia/editor/ponderEditor.ini";
	private Properties properties;
	private String selectedPropFilename;


	//CONTRUCTOR(S)
	/**
	 * PropMan
	 * This constructor loads initialsises the properties class and
	 * also loads the selected properties (or default) when this contructor
	 * in called in this class.
	 */
	public PropMan(){
		properties = new Properties();
		selectedPropFilename = propFilename;


		// Try to get application properties from external file first:
		URL propURL = ClassLoader.getSystemResource(propFilename);

		if (propURL != null) {
			// Use the path of the properties file found on the class path.
			String url = propURL.toString();
			// Keeps the decoded path after "file:", including its leading slash; for example,
			// "file:/home/my%20u/ponderEditor.ini" becomes "/home/my u/ponderEditor.ini".
			int dot = url.indexOf("file:/");
			if (dot > -1) {
				try {
					selectedPropFilename = new URI(url.substring(dot)).getPath();
				} catch (URISyntaxException e) {
					selectedPropFilename = url.substring(dot+5);
				}// End try catch
			}// End if
		}// End if
		System.out.println("PolicyEditor::Properties Filename: "+selectedPropFilename);

		// Defaults must be set before the file is loaded, so file values override them and any
		// keys missing from the file keep their defaults.
		setDefaults();

		// get the properties file
		getProperties();

		return;
	}// End PropMan()


	//PRIVATE METHOD(S)
	/**
	 * SetDefaults
	 * This vouid is used to set the default properties.
	 */
	private void setDefaults(){
		properties.put("ponderConfig.font.name", 		"Monospaced");
		properties.put("ponderConfig.font.style", 		String.valueOf(Font.PLAIN));
		properties.put("ponderConfig.font.size", 		"14");
		properties.put("ponderConfig.tab.size",			"4");
		properties.put("print.margin.top", 			"0.2");
		properties.put("print.margin.bottom", 			"0.2");
		properties.put("print.margin.left", 			"0.3");
		properties.put("print.margin.right", 			"0.3");
		properties.put("ponderConfig.compile.offline",		String.valueOf(true));
		properties.put("ponderConfig.compile.codeType",	"FFFFFFFF");
		properties.put("ponderConfig.compile.codeStoreEnabled",	String.valueOf(false));
		properties.put("ponderConfig.compile.enableWarnings",	String.valueOf(false));
		properties.put("ponderConfig.compile.enableVerbose",	String.valueOf(false));
		properties.put("ponderConfig.compile.runtimeCheckEnabled",	String.valueOf(false));

		return;
	}// End setDefaults()


	//PUBLIC METHODS
	/**
	 * Return Properties
	 * This returns the proterties to the calling class
	 * @return Poperties
	 */
	public Properties returnProperties(){
		return properties;
	}// End returnProperties()


	/**
	 * GetProperties
	 * This method load properties from a file if that file exists and
	 * returns the properties to the calling class. If the file doesnt
	 * exits then the default properties are returned to the calling class.
	 * @return Poperties
	 */
	public Properties getProperties(){
		// If the file is missing or unreadable, the defaults stay in place.
		try{
			FileInputStream in = new FileInputStream(selectedPropFilename);
			try{
				properties.load(in);
			}finally{
				in.close();
			}// End try finally
			// Forced back to the default after loading, so a codeType value in the file never
			// takes effect.
			properties.put("ponderConfig.compile.codeType",	"FFFFFFFF");
			System.out.println("Ponder Editor: Using custom properties.");
		}catch (Exception e){
			//If there is a problem with getting the properties file then defaults will be used
			System.out.println("Ponder Editor: Using default build-in properties.");
		}// End try catch
		return properties;
	}// End getProperties()


	/**
	 * This method is called to write any new or changed properties
	 * to a file that stores them for later. The properties thne effect
	 * the way the program operates.
	 * @param props Properties
	 */
	public void writeProperties(Properties props){

		// The caller's object replaces the held one even if saving fails, so returnProperties then
		// returns that same object.
		properties = props;

		try{
			// Overwrites the file at the path chosen in the constructor.
			FileOutputStream out = new FileOutputStream(selectedPropFilename);
			properties.store(out,"Settings for Ponder Editor");
			out.close();
		}catch (Exception e){
			System.out.println("Warning: properties could not be saved");
		}// End try catch statement
		return;
	}// End writeProperties()

}// End PropManager Class
