package welletor.jedi.dispatcher;

/**
 * Signals that no suspended connection information was found for a given ID.
 */
public class SuspendedConnNotFoundException extends Exception
{}
