/*
 * Stand-in for org.elvin.je4.ElvinURL (the Elvin client, not served): the address of a router,
 * elvin://host, elvin://host:port or host:port; the port defaults to 2917.
 */
package org.elvin.je4;

public class ElvinURL {

	private final String host;
	private final int port;

	public ElvinURL(String url) {
		String address = url.startsWith("elvin://") ? url.substring("elvin://".length()) : url;
		int colon = address.lastIndexOf(':');
		host = colon < 0 ? address : address.substring(0, colon);
		port = colon < 0 ? 2917 : Integer.parseInt(address.substring(colon + 1));
	}

	String getHost() {
		return host;
	}

	int getPort() {
		return port;
	}
}
