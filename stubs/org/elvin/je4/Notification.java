/*
 * Stand-in for org.elvin.je4.Notification (the Elvin client, not served): named values (strings
 * and numbers) kept in the order they were put.
 */
package org.elvin.je4;

import java.io.Serializable;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class Notification implements Serializable {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void put(String name, Object value) {
		values.put(name, value);
	}

	public Object get(String name) {
		return values.get(name);
	}

	public String getString(String name) {
		Object value = values.get(name);
		return value instanceof String ? (String) value : null;
	}

	public Enumeration elements() {
		return Collections.enumeration(values.values());
	}

	public String toString() {
		return values.toString();
	}
}
