/*
 * Checked exception that keeps its own message, defaulting to an EPF creation failure, and returns
 * it from toString.
 */
package com.solrator.security.exceptions;

public class PKCSException extends Exception {

  String message;

  public PKCSException() {
	message = "The EPF could not be created.";
  }

  public PKCSException(String message) {
	this.message = message;
  }

  public PKCSException(int id, String message) {
        this.message = message;
  }

  public String toString() {
	return message;
  }

}
