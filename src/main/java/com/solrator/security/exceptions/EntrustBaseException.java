/*
 * Checked exception with an optional message passed to Exception unchanged.
 */
package com.solrator.security.exceptions;

public class EntrustBaseException extends Exception{

  public EntrustBaseException() {
  }

  public EntrustBaseException(String message) {
	super(message);
  }
}
