/*
 * Explorer command that reads or changes JVM system properties, choosing its action by argument
 * count: none lists every property, one prints a key's value, and two set a key and show the old
 * and new values.
 */
package SOMA.utility;

import SOMA.explorer.ExplorerItem;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;

public class PropertiesExplorerItem extends ExplorerItem
{
  public PropertiesExplorerItem() {
	 super("{property-key {property_value}}");
  }

  public Object Execute(Collection Arguments, PrintStream PS) {
		if ( Arguments.size() == 0 ) {
		  System.getProperties().list(PS);
		}
		else if ( Arguments.size() == 1 ) {
		  String Key = (String)Arguments.iterator().next();
		  String Value = System.getProperty( Key );
		  PS.println(Key+"="+Value);
		}
		else if ( Arguments.size() == 2 ) {
		  Iterator i = Arguments.iterator();
		  String Key = (String)i.next();
		  String NewValue = (String)i.next();
		  // setProperty returns the previous value, so Old value prints null when the key was
		  // unset.
		  String OldValue = System.setProperty( Key, NewValue );
		  PS.println("Key: "+Key );
		  PS.println("Old value: "+OldValue );
		  PS.println("New value: "+NewValue );
		}
		// More than two arguments do nothing, and the command always returns null.
		return null;
  }

  public String Help(PrintStream PS) {
		PS.println("No argument -> Lists all tha System Properties.");
		PS.println("1 argument KEY -> Prints the corresponding System Property value.");
		PS.println("2 argument KEY VALUE -> Sets the KEY property to VALUE.");
		return super.Syntax;
  }
}
