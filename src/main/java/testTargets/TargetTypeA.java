package testTargets;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * A test remote Target interface 
 * 
 */
public interface TargetTypeA 
	extends Remote { 

	/**
	 * Sends a mail message.
	 */
	public void mail(String msgText, String Subject, String sendTo) throws  RemoteException;
	
	
	/**
	 * An example anction init method param
	 */
	public void printTestPage() throws  RemoteException;
	
	
	/**
	 * An example anction exec method param
	 */
	public void reset() throws  RemoteException;
	

	/**
	 * An example anction param method
	 */
	public void disableUser(String userID) throws  RemoteException;


	/**
	 * An example anction var method
	 */
	public String getStatus() throws  RemoteException;


	/*
	 * unbinds itself from the domain service and then quits
	 */	
	public void quit() throws RemoteException;

}
