package quaviLin.ponderMC;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

import quaviLin.PolicyClassLoader;
import quaviLin.Utils;
import quaviLin.ponderMC.actions.LogAction;
import quaviLin.ponderMC.actions.PmcAction;
import quaviLin.ponderMC.gui.MainWindow;
import quaviLin.ponderMC.policyObjects.EnforcementObject;
import quaviLin.ponderMC.policyObjects.ObligEnforcementObject;
import quaviLin.ponderMC.policyObjects.RefrainEnforcementObject;
import quaviLin.ponderMC.refrains.RefrainFilter;

import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.RefrainI;

public class PonderMCimpl extends UnicastRemoteObject implements PonderMC
{
	/**
	 * The name to which this PMC is bound.
	 */
	private String rmiName;



	/**
 	 * The directory domain path under which
 	 * this PMC is bound.
 	 */
	private String dirName;

	/**
	 * The PMC user interface.
	 */
	private MainWindow mainWin = null;

	/**
	 * The Obligation Policy Table.
	 */
	private ObligPolicyTable opt;

	/**
	 * The Refrain Policy Filter.
	 */
	private RefrainFilter refrainFilter;

	/**
	 * The Local Actions for this PMC.
	 */
	private Hashtable localActions;

	/**
	 * If serialising PMC; then store reference
	 * to the server so that if closing we can inform
	 * the server.
	 */
	private PMCServer pmcServer;

	public PonderMCimpl(String rmiName) throws
		RemoteException
	{
		super();
		this.rmiName = rmiName;


		//Init the UI
		mainWin = new MainWindow("PMC: " + this.rmiName, this);
		mainWin.setVisible(true);
		//Init Obligation Policy Table
		opt = new ObligPolicyTable();

		//Init the refrainFilter
		refrainFilter = new RefrainFilter(mainWin);

		//Not started as a serialising PMC so set
		//pmcServer to null
		pmcServer = null;

		//Init local actions table
		localActions = new Hashtable();

		//Load the Local Log Action
		loadAction(new LogAction("log"));
	}


	/**
	 * Constructor used when serialising PMC,
	 * i.e. when the PMC is run by a PMCServer.
	 * stopMC() then hides the PMC and informs
	 * the server instead of shutting down
	 * the process.
	 */
	public PonderMCimpl(String rmiName,
		     PMCServer pmcServer)
		throws RemoteException
	{
		//Create a PMC
		this(rmiName);

		//is a serialising PMC
		this.pmcServer = pmcServer;
	}

	/**
 	 * Sets the directory domain path
 	 * for this PMC.
	 */
	public void setDirName(String dirName)
			throws RemoteException
	{
		this.dirName = dirName;
		mainWin.setWinTitle("PMC: " + this.dirName);
	}

	public void load(String policyName,
		ObligationI oblig) throws
		RemoteException
	{

		mainWin.setMessage("Loading a new Obligation Policy: " + policyName);

		ObligEnforcementObject oeo = new
			ObligEnforcementObject(
				policyName, oblig, this, mainWin);

		//set the refrain filter for this
		//oblig enforcement object
		oeo.setRefrainFilter(refrainFilter);

		//Put the Obligation Policy in the table
		opt.put(policyName, oeo);


	    mainWin.showMessageWin();
	}

	public void load(String name, RefrainI refrain) throws RemoteException
	{
		mainWin.setMessage("Loading a new Refrain Policy: " + name);

		RefrainEnforcementObject oeo = new RefrainEnforcementObject(name, refrain, this);

		//put Refrain Policy in table
		refrainFilter.load(name, oeo);

		mainWin.showMessageWin();
	}

	public void unloadOblig(String policyName) throws RemoteException
	{

		mainWin.setMessage("Unloading an oblig Policy: " + policyName);
		EnforcementObject eo = opt.get(policyName);


		if (eo != null)
		{
			// 1002 is the enabled state
			if (eo.getState() != 1002)
			{
				opt.remove(policyName);
			}
			else
			{
				mainWin.setMessage("Policy is Enabled - Cannot Unload");
			}

		}
		else
		   {
			   mainWin.setMessage("No such obligation policy");
		   }

		   mainWin.showMessageWin();
	}

	public void unloadRefrain(String policyName)
			throws RemoteException
	{
		mainWin.setMessage("Unloading a refrain Policy: " + policyName);
		refrainFilter.unload(policyName);
		mainWin.showMessageWin();
	}

    public void enableOblig(String passedName)  throws RemoteException
    {
		mainWin.setMessage("Enabling an oblig Policy: " + passedName);

        ObligEnforcementObject enf = opt.get(passedName);
		if (enf != null)
		{
			enf.enable();
		}
		else
		{
			mainWin.setMessage("No such obligation policy");
		}

		mainWin.showMessageWin();
	}

    public void enableRefrain(String passedName) throws RemoteException
    {
		mainWin.setMessage("Enabling a refrain Policy: " +passedName);
		refrainFilter.enable(passedName);
		mainWin.showMessageWin();
	}

	public void disableOblig(String passedName)
		throws RemoteException
    {
		mainWin.setMessage("Disabling an oblig Policy: "+passedName);
        ObligEnforcementObject enf = opt.get(passedName);
		if (enf != null)
		{
			enf.disable();
		}
		else
		{
			mainWin.setMessage("No such obligation policy");
		}
		mainWin.showMessageWin();
	}

	/**
	 * Disable a refrain policy.
	 */
	public void disableRefrain(String passedName)
			throws RemoteException
	{
		mainWin.setMessage("Disabling a refrain Policy: " + passedName);
		refrainFilter.disable(passedName);
		mainWin.showMessageWin();
	}

	/**
	 * returns information about the obligation policies
	 */
	public Vector getObligsInfo() throws RemoteException
	{
	    return opt.getObligsInfo();
	}

	/**
	 * returns information about the refrain policies
	 */
	public Vector getRefrainsInfo() throws RemoteException
	{
	    return refrainFilter.getPolicyTable().getRefrainsInfo();
	}


    /**
	 * The PMC suspends itself. If serialising, it hides
	 * its window and informs the PMC server, otherwise it
	 * unbinds from the directory and shuts down the process.
	 */
	public void stopMC() throws RemoteException
	{
	    if(pmcServer == null) {
		try {
			String ldapORDomainName = Utils.domainToLdapName(dirName);

			//First Unbind from directory dir
			try{
				System.err.println("Unbinding Ponder management-Component: " +rmiName);

                System.out.println("LdapName for PMC: " +ldapORDomainName);

                //Unbind PMC from the Dir
                Context myDir = Utils.getInitDirContext();
				synchronized(myDir)
				{
					myDir.unbind(rmiName);
					myDir.unbind(ldapORDomainName);
				}

    		}
    		catch(NamingException ne)
    		{
      			System.out.println("Unbinding Ponder management-Component error: "+ ne.getMessage() );
				ne.printStackTrace();

				throw new RemoteException();
			}

			//Now kill off pmc process
			System.exit(0);
		} catch(RemoteException re){
			throw re;
		} catch(Exception e){
		    System.out.println("Unbinding Ponder management-Component error: "+ e.getMessage() );
				e.printStackTrace();
		}

	    } else {
		mainWin.setVisible(false);
		pmcServer.stopPMC(rmiName);
	    }
	}

	/**
	 * Gets the RMI ID of this PMC.
	 *
	 * @return the RMI id of this PMC
	 */
	public String getID() throws RemoteException
	{
	    return rmiName;
	}

	public void writeClass(String classname, byte[] classbytes) throws RemoteException
	{
		System.out.println("PMC::Loading: " + classname + " - with PolicyClassLoader");

		//first try to use our PolicyClassLoader
		PolicyClassLoader pcl = new PolicyClassLoader(this.getClass().getClassLoader());
		pcl.setValues(classname, classbytes, 0, classbytes.length);
		try
		{
		pcl.loadClass(classname);
		}catch (ClassNotFoundException cnf)
		{
			System.out.println("Could not load class: " + classname);
			cnf.printStackTrace();
		}

		try
		{
		Class.forName(classname);
		System.out.println("Class exists already");
		return;
		}catch (ClassNotFoundException cnf){

		System.out.println("Class is not found so writing classbytes on disk");

		File cls = new File(classname+".class");
		if (!isInWorkingDir(cls))
		{
			System.out.println("Invalid class name: " + classname);
			return;
		}
		FileOutputStream classfile = null;
		try
		{
			classfile = new FileOutputStream(cls);
		}
		catch(Exception e)
		{
			System.out.println("File Write Exception");
			e.printStackTrace();
			throw new RemoteException("File Write Exception", e);

		}

		System.out.println(cls.length());
		System.out.println(classbytes.length);

		for(int i=0;i<classbytes.length;i++)
		{
			try
			{
				classfile.write(classbytes[i]);
			}
			catch(Exception e)
			{
				System.out.println("Error Writing byte ");
				e.printStackTrace();
				break;
			}
		}
		try
		{
			classfile.flush();
			classfile.close();
		}
		catch(Exception e)
		{
			System.out.println("Error Flashing/closing file ");
			e.printStackTrace();
		}
		return;
		}
	}

	private static boolean isInWorkingDir(File f)
	{
		try
		{
			String base = new File(".").getCanonicalPath();
			if (!base.endsWith(File.separator))
			{
				base = base + File.separator;
			}
			return f.getCanonicalPath().startsWith(base);
		}
		catch (IOException e)
		{
			return false;
		}
	}

	/**
	 * Loads a PMC defined Action, into the list of
	 * local actions.
	 */
	public void loadAction(PmcAction act) throws RemoteException
	{
		String actionName = act.getName();

		System.out.println("Loading Action: " + actionName);

		localActions.put(Symbol.symbol(actionName),act);
	}

	public boolean isActive()
	{
		return false;
	}

	/**
	 * Execute a local action.
	 */
	public boolean execAction(
			String actionname,
			LinkedList vars)
	{

		mainWin.setMessage("Executing Local Action: " + actionname);

		PmcAction pa =
    			(PmcAction)
    				localActions.get(Symbol.symbol(actionname));
    	if (pa != null)
    	{
    			try
    			{
    				pa.execute(vars);
    				return true;
    			}
    			catch (Exception ex)
    			{
    				ex.printStackTrace();
    				return false;
    			}
    	}
    	else
    	{
    		mainWin.setMessage("No such Local action exists");
    		return false;
		}
	}

	/**
	 * The main
	 * Binds the PonderMC in the directory.
	 */
	public static void main(String args[])
	{
    	if (args.length < 2)
    	{
    		System.out.println("Error: Usage: bindName domainPath");
    		return;
		}

    	String bindName;
    	String domainPath;

    	if ( System.getSecurityManager() == null )
    	{
     		 //Set the Security Manager only if one
     		 //is not already set (e.g. via the
     		 //command line arg : java.security.manager)
     		 //then this code is skipped, ie it is more
     		 //important, that the right security manager
     		 //is used (ie the one the sysadmin thought
     		 //was appropriate)
     		 //Also this allows mob code from remote classpaths
     		 System.setSecurityManager(new RMISecurityManager());
   		}

		try
	    {
	      System.err.println("Initialising Ponder management-Component: please wait");

	      //Create the PonderMC obj, name - args[0]
	      bindName = args[0];
	      //Just domainPath (no Name)
	      domainPath = args[1];

	      String hostName = InetAddress.getLocalHost().getHostName();
	      String rmiName = "rmi://"+ hostName +"/" + bindName;
	      String ldapORDomainName = domainPath + "/" + bindName;
	      ldapORDomainName = Utils.domainToLdapName(ldapORDomainName);

	      PonderMCimpl ponder = new PonderMCimpl(rmiName);
	      //tell it where we are
	      ponder.setDirName(domainPath + "/" + bindName);

	      //Now Bind-PMC to the the Dir
	      try
	      {
	    	DirContext myDir = Utils.getInitDirContext();

                //Binding in Directory
                //So that others know how to 'find'
                //this cornerstone service.
                Reference ref = new Reference(bindName,
				      new StringRefAddr("URL", rmiName));

                //Set up attributes.
                Attributes attrs = new BasicAttributes();
                Attribute objClass = new BasicAttribute("objectClass");
                objClass.add("top");
                objClass.add("javaObject");
                objClass.add("javaContainer");
                objClass.add("javaNamingReference");
                objClass.add("ldapObject");
		objClass.add("managedObject");
                objClass.add("enforcementComponent");
                objClass.add("policyMgmtComponent");

                attrs.put(objClass);

		//add the java-bytecode to the ldap Object
		ClassLoader cl = ponder.getClass().getClassLoader();

		String pmcClassName = "quaviLin.ponderMC.PonderMCimpl";

		String clsName = pmcClassName.replace('.','/');
		clsName = clsName + ".class";

		System.out.println("Try to Read bytes for: " + clsName );

		//get inputStream Directly
		InputStream is = cl.getResourceAsStream(clsName);
		if (is == null)
		{
			System.out.println("Could Not Read Class-Bytes for: " +
							  clsName );
			return;
		}

		BufferedInputStream bis = new BufferedInputStream(is);

		byte result[]  = new byte[4096];
		byte buf[] = new byte[1024];int idx = 0; buf[0] = 0;
		try
		{
			int availableBytes = bis.available();
			while (bis.available() > 0){
				int nrread = bis.read(buf,0,buf.length);
					if (nrread == -1)
					{
						System.err.println("System error");
						break;
					}
					System.arraycopy(buf, 0, result, idx, nrread);
					idx+=nrread;
					// grow the buffer once it is more than half full
					if (idx > result.length/2)
					{byte newResult[] = new byte[result.length*2];
					 System.arraycopy(result,0,newResult,0,idx);
					 result = newResult;
					}
			}
			bis.close();
		} catch (IOException ioException)
		{ioException.printStackTrace();}

		byte retResult[]  = new byte[idx];
		System.err.println("#result = " + result.length + " ## = " + idx);
		System.arraycopy(result, 0, retResult, 0, idx);
		attrs.put("javaByteCode",new String(retResult));

	        System.err.println("javaByteCode = " + retResult + " size = " + retResult.length);

		String classname = null;

                synchronized(myDir)
                {
		  myDir.rebind(ldapORDomainName,ref,attrs);

                  //Modify the ldap attr "javaclassname"
                  //which 'should' describe the name of the
                  //class serving this object.
                  ModificationItem[] mods = new ModificationItem[1];
                  classname = pmcClassName;
                  mods[0] = new ModificationItem(DirContext.REPLACE_ATTRIBUTE,
		       		new BasicAttribute("javaclassname",classname));

                  myDir.modifyAttributes(ldapORDomainName,mods);

                  //Bind the PMC object under its rmi name
                  myDir.rebind(rmiName, ponder);
                }

 			System.out.println("Started PMC: " + rmiName);

	      }
	      catch(Exception e)
	       {
		 e.printStackTrace();
		 throw new RemoteException();
	       }

		System.err.println("The Ponder management-Component is up and running");
	    }
	    catch (Exception e)
	    {
			System.out.println("Ponder management-Component error: "+ e.getMessage() );
			e.printStackTrace();
	    }
	}
}
