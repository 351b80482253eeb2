package cyreLia.configuration;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Properties;

/**
 * Class PropertiesManager
 * This class is used to load the settings of the services and of the compiler.
 * The settings of the "default" configuration are read from ponderConfig.ini;
 * a configuration named in settings/configsList.ini is read from its own file
 * over the default settings. Keys missing from the files keep their defaults.
 */
public class PropertiesManager{

	//VARIABLES
	private static final String propFilename = "settings/ponderConfig.ini";
	private Properties properties;
	private String defaultPropFilename;
	private String selectedPropFilename;


	//CONTRUCTOR(S)
	/**
	 * PropertiesManager
	 * This constructor initialises the properties and loads the
	 * settings of the default configuration.
	 */
	public PropertiesManager(){
		properties = new Properties();
		defaultPropFilename = findFile(propFilename);
		selectedPropFilename = defaultPropFilename;
		getProperties();
		return;
	}// End PropertiesManager()


	//PRIVATE METHOD(S)
	/**
	 * FindFile
	 * Returns the path of the file found on the class path, else the
	 * given path relative to the working directory.
	 */
	private String findFile(String filename){
		URL propURL = ClassLoader.getSystemResource(filename);
		if (propURL != null) {
			String url = propURL.toString();
			int dot = url.indexOf("file:/");
			if (dot > -1) {
				try {
					return new URI(url.substring(dot)).getPath();
				} catch (URISyntaxException e) {
					return url.substring(dot+5);
				}// End try catch
			}// End if
		}// End if
		return filename;
	}// End findFile()


	/**
	 * SetDefaults
	 * This void is used to set the default properties.
	 */
	private void setDefaults(){
		properties.put("ponderConfig.compile.offline",		String.valueOf(true));
		properties.put("ponderConfig.compile.codeType",	"FFFFFFFF");
		properties.put("ponderConfig.compile.codeStoreEnabled",	String.valueOf(false));
		properties.put("ponderConfig.compile.enableWarnings",	String.valueOf(false));
		properties.put("ponderConfig.compile.enableVerbose",	String.valueOf(false));
		properties.put("ponderConfig.compile.runtimeCheckEnabled",	String.valueOf(false));
		return;
	}// End setDefaults()


	/**
	 * Load
	 * Loads the file over the properties held; a missing or unreadable
	 * file leaves them as they are.
	 */
	private void load(String filename){
		try{
			FileInputStream in = new FileInputStream(filename);
			try{
				properties.load(in);
			}finally{
				in.close();
			}// End try finally
		}catch (Exception e){
			System.out.println("PropertiesManager: " + filename + " not read, using defaults.");
		}// End try catch
		return;
	}// End load()


	//PUBLIC METHODS
	/**
	 * GetProperties
	 * This method (re)loads the properties of the selected configuration
	 * and returns them to the calling class. A service's threads share one
	 * manager: no key is read while the properties are reloaded.
	 * @return Properties
	 */
	public synchronized Properties getProperties(){
		properties.clear();
		setDefaults();
		load(defaultPropFilename);
		if (!selectedPropFilename.equals(defaultPropFilename)) {
			load(selectedPropFilename);
		}// End if
		return properties;
	}// End getProperties()


	public synchronized String getProperty(String key){
		return properties.getProperty(key);
	}// End getProperty()


	public void setProperty(String key, String value){
		properties.setProperty(key, value);
	}// End setProperty()


	/**
	 * SetSelectedConfig
	 * Selects a configuration by name and loads its settings: "default"
	 * is ponderConfig.ini, any other name settings/<name>.ini.
	 */
	public void setSelectedConfig(String config){
		if (config.equals("") || config.equals("default")) {
			selectedPropFilename = defaultPropFilename;
		} else {
			selectedPropFilename = findFile("settings/" + config + ".ini");
		}// End if
		getProperties();
		return;
	}// End setSelectedConfig()


	/**
	 * This method is called to write the new or changed properties
	 * to the file of the selected configuration.
	 */
	public void writeProperties(){
		try{
			FileOutputStream out = new FileOutputStream(selectedPropFilename);
			properties.store(out,"Ponder configuration settings");
			out.close();
		}catch (Exception e){
			System.out.println("Warning: properties could not be saved");
		}// End try catch statement
		return;
	}// End writeProperties()

}// End PropertiesManager Class
