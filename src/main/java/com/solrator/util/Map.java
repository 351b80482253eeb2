package com.solrator.util;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Representation of a map as an association of keys to values,
 * built as an extension of the class java.util.Dictionary.
 */
public class Map extends Dictionary
{
	/**
	 * A vector of the Map object's keys. Each key can associate with only one value in this Map. 
	 */
	private Vector keys;
	
	/**
	 * A vector of the Map object's values. 
	 */
	private Vector values;
	
	/**
	 * The number of entries in the Map.
	 */
	private int count;
	
	/**
	 * Constructs an empty Map object.
	 */
	public Map()
	{
		// keys and values are parallel: the value for keys[i] is values[i]. count grows and
		// shrinks with both.
		keys = new Vector();
		values = new Vector();
		count = 0;
	}

	/**
	 * Get an enumeration of the values in this table.
	 * @return An enumeration of the values in this table.
	 */
	public Enumeration elements()
	{
		return values.elements();
	}

	/**
	 * Get value corresponding to the given key in this Map.
	 * param key the key for which the value is searched
	 * @return The value corresponding to the given key in this Map or null
	 *		if no matching value was found.
	 */
	public Object get(Object key)
	{
		// Lookup is a linear scan comparing with equals, so its cost grows with the number of
		// entries.
		int index = 	keys.indexOf(key);
		if (index == -1 || index > count)
		{
			return null; 
		}
		return values.elementAt(index);
	}

	/**
	 * Check if this Map is empty.
	 * @return TRUE if this Map is empty and FALSE otherwise.
	 */
	public boolean isEmpty()
	{
		if(count != 0){
			return false; 
		}
		return true;
	}

	/**
	 * Get an enumeration of all the keys in this Map.
	 * @return An enumeration of all the keys in this table.
	 */
	public Enumeration keys()
	{
		// Keys come in insertion order, which is also the order elements() uses, so the nth key
		// pairs with the nth value.
		return keys.elements();
	}

	/**
	 * Associate the given key with the given value in this Map.
	 * param key   The key.
	 * param value The value.
	 * @return The previous value of the specified key in this Map, or null if
	 *		it did not have one.
	 */
	public Object put(Object key, Object value)
	{
		// A key already present keeps its position, and only its value is replaced.
		int index = 	keys.indexOf(key);
		if (index == -1){
			keys.addElement(key);
			values.addElement(value);
			count++;
			return null;
		}
		else if (index >= 0 && index < count )
		{
			Object previousValue = values.elementAt(index);
			values.setElementAt(value, index);
			return previousValue; 
		}
		return null;
	}

	/**
	 * Remove the association of the given key from this Map.
	 * param key
	 * @return The value represented by the key in this map, or null if there
	 *		was no such association.
	 */
	public Object remove(Object key)
	{
		int index = 	keys.indexOf(key);
		if (index == -1)
		{
			return null;
		}
		else if (index >= 0 && index < count)
		{
			Object previousValue = values.elementAt(index);
			// Both vectors drop the same index so they stay aligned.
			values.removeElementAt(index);
			keys.removeElementAt(index);
			count--;
			return previousValue; 
		}
		return null;
	}

	/**
	 * @return The number of entries in the Map.
	 */
	public int size()
	{
		return count;
	}
}
