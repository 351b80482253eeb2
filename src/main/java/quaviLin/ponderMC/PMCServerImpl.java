package quaviLin.ponderMC;

import java.lang.reflect.Constructor;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.naming.Context;
import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

import quaviLin.Utils;

public class PMCServerImpl extends UnicastRemoteObject implements PMCServer {
        
    public PMCServerImpl() throws RemoteException {
		super();
    }
        
        
        
    public void startPMC(String pmcName, byte[] inClass, String domainName) throws RemoteException { 
		
		System.out.println("PMCServerImpl::startPMC: "+domainName);
		
		/* get the name by which this pmc can be found in the directory, this is equal the name
		of the file used to store the pmc i.e. the domain specific name of the pmc concatenated
		with the domain name */

		int index = domainName.indexOf("/_");		
		String dirName = domainName.substring(index +1);
		dirName = dirName.replace('_','/');			

	
		ClassLoader bcl = this.getClass().getClassLoader();						
		Class thePMCClass = null;
		try
		{
			System.out.println("Loading class: "+pmcName);
			thePMCClass = bcl.loadClass(pmcName);
			System.out.println("Loaded class");
		}
		catch (ClassNotFoundException e)
		{
			System.out.println("Could not create PMC instance");
			e.printStackTrace();
			throw new RemoteException();
		}	
		
		System.out.println(">>>>>>>>>>>"+thePMCClass);
		if (!PonderMC.class.isAssignableFrom(thePMCClass) || thePMCClass.getConstructors().length == 0)
		{
			System.out.println("Could not create PMC instance: "+pmcName+" is not a PonderMC");
			throw new RemoteException();
		}
		Object[] initArgs = new Object[]{ domainName, this};
					
		PonderMC theRunningPMC;
		try
		{
			Constructor pmcConstructor = thePMCClass.getConstructor(new Class[]{ String.class, PMCServer.class });
			theRunningPMC = (PonderMC)pmcConstructor.newInstance(initArgs);
			theRunningPMC.setDirName(dirName);
		}
		catch (Exception e)
		{ 
			System.out.println("Instantiation failed");
			e.printStackTrace();
			throw new RemoteException();
		}
	
	
		try
		{
		
			Context ctx = Utils.getInitDirContext();
			synchronized(ctx)
			{
				ctx.rebind(domainName,theRunningPMC);
			}
			System.out.println("Started PMC: "+domainName);	
		}catch(Exception e)
		{
			e.printStackTrace(); 
			throw new RemoteException();
		}
    }




    public void stopPMC(String domainName) throws RemoteException {

    	
		/* get the name by which this pmc can be found in the directory, this is equal the name
		of the file used to store the pmc i.e. the domain specific name of the pmc concatenated
		with the domain name */

		int index = domainName.indexOf("/_");		
		String dirName = domainName.substring(index +1);
		dirName = dirName.replace('_','/');	
		String ldapName = Utils.domainToLdapName(dirName);
		
		try{
			System.err.println("PMCServer: Unbinding Ponder management-Component: "+domainName);
			DirContext ctx = Utils.getInitDirContext();
			synchronized(ctx)
			{
				ctx.unbind(domainName);
				ctx.getAttributes(ldapName);
				ModificationItem[] mods = new ModificationItem[1];
				Attribute attrToReplace = new BasicAttribute("javareferenceaddress", "#0#URL#");
				mods[0] = new ModificationItem(ctx.REPLACE_ATTRIBUTE, attrToReplace);
				ctx.modifyAttributes(ldapName, mods);			
			}		
		}
		catch(Exception e){
			System.out.println("PMCServer: Unbinding Ponder management-Component error: "+e.getMessage());
			e.printStackTrace();
			throw new RemoteException();
		}

		System.runFinalization();
		System.gc();	
	
    }


}
