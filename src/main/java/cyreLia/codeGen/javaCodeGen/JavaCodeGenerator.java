package cyreLia.codeGen.javaCodeGen;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ListIterator;

import quaviLin.policyService.CompositePolicyEntry;
import quaviLin.policyService.LocalPolicyService;
import quaviLin.policyService.LocalPolicyServiceI;
import quaviLin.policyService.PolicyEntry;

import cyreLia.compiler.codeGen.CodeAssemblerI;
import cyreLia.compiler.codeGen.CodeGeneratorI;
import cyreLia.compiler.codeGen.Utils;
import cyreLia.compiler.codeGen.interfaces.CompositePolicyTypeI;
import cyreLia.compiler.codeGen.interfaces.InstantiationsListI;
import cyreLia.compiler.codeGen.interfaces.NegPolActionListI;
import cyreLia.compiler.codeGen.interfaces.PosAuthActionListI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;
import cyreLia.compiler.codeGen.intermediateCode.BasicPolicyICode;
import cyreLia.compiler.codeGen.intermediateCode.CompositePolicyICode;
import cyreLia.compiler.codeGen.intermediateCode.InstantiationObjectI;
import cyreLia.compiler.codeGen.intermediateCode.NegAuthorisationICode;
import cyreLia.compiler.codeGen.intermediateCode.ObligationICode;
import cyreLia.compiler.codeGen.intermediateCode.PolicyListIteratorI;
import cyreLia.compiler.codeGen.intermediateCode.PosAuthorisationICode;
import cyreLia.compiler.codeGen.intermediateCode.RefrainICode;
import cyreLia.compiler.codeGen.intermediateCode.RoleICode;
import cyreLia.compiler.codeGen.policyObjects.InstantiationsList;
import cyreLia.compiler.codeGen.policyObjects.NegPolActionList;
import cyreLia.compiler.codeGen.policyObjects.ObligAction;
import cyreLia.compiler.codeGen.policyObjects.SubjectTarget;
import cyreLia.compiler.codeGen.policyObjects.TypesList;
import cyreLia.compiler.codeGen.policyObjects.constraints.Constraint;
import cyreLia.compiler.codeGen.policyObjects.events.Event;
import cyreLia.compiler.semantics.objects.ActualParam;
import cyreLia.compiler.semantics.objects.FormalParam;
import cyreLia.compiler.semantics.types.BOOLEAN;
import cyreLia.compiler.semantics.types.INT;
import cyreLia.compiler.semantics.types.REAL;
import cyreLia.compiler.semantics.types.SET;
import cyreLia.compiler.semantics.types.STRING;

/**
 * Turns the intermediate code of policies into Java source files named after each policy and
 * compiles them with javac in the working directory. It hands the resulting class bytes to the
 * code assembler and then runs the instantiations. Working files are keyed only by policy name, so
 * policies sharing a name in one run overwrite each other's .java and .class files.
 */
public class JavaCodeGenerator implements CodeGeneratorI
{

	/**
	 * Must be set through setAssembler before setCodeIterator runs, because every step below
	 * reports and stores through it.
	 */
	private CodeAssemblerI codeAssembler;
	/**
	 * Consulted when a type's .class file is not in the working directory. Also used to look up
	 * composite policy types when roles and groups are instantiated.
	 */
	private LocalPolicyServiceI localPolicyService;

	/**
	 * Constructor for JavaCodeGenerator
	 */
	public JavaCodeGenerator()
	{
		super();
		localPolicyService = new LocalPolicyService();
	}

	public void setAssembler(CodeAssemblerI theAssembler)
	{
		codeAssembler = theAssembler;
	}

	public void setCodeIterator(PolicyListIteratorI theIterator)
	{
		// Each policy kind is compiled before its instances are executed, because
		// executeInstantiation first reads TypeName.class from the working directory. Every pass
		// resets the shared iterator itself, so the passes may be reordered only if types still
		// come before their instances.
		System.out.println("Setting the Code in the JavaCode Generator - Starting the Java Code Generation");

		// Generate the Java Types for Obligation Policies
		javaCodeForOblig(theIterator);
		// Generate the Instances of Obligation Types
		javaCodeForObligInstantiations(theIterator);


		// Generate Java Types for Refrain Policies
		javaCodeForRefrain(theIterator);
		// Generate the Instances of Refrain Types
		javaCodeForRefrainInstantiations(theIterator);

		// Generate the Java Types for Positive Authorisation Policies
		javaCodeForPosAuth(theIterator);
		// Generate the Instances OF Positive Authorisation Policies
		javaCodeForPosAuthInstantiations(theIterator);

		// Generate the Java Types for Negative Authorisation Policies
		javaCodeForNegAuth(theIterator);
		// Generate the Instances OF Negative Authorisation Policies
		javaCodeForNegAuthInstantiations(theIterator);

		// Composite policies, roles and groups are handled only when compiling online with the
		// code store enabled; otherwise only the basic policies above are generated.
		if (!codeAssembler.getOfflineCompile())
		{
			// Composite types are created before roles and groups are instantiated, since
			// compPolInstantiation looks those types up through the local policy service.
			if (codeAssembler.getCodeStoreEnabled())
			{
				// Generate the Java Types for the Composite Policies - also instantiates them where necessary
				compositePolicyCode(theIterator);
				// Instantiate the roles
				roleInstantiations(theIterator);
				// Instatntiate the groups
				groupInstantiations(theIterator);
			}
		}
	}

	public int getCodeType()
	{
		return 0;
	}

	public String getName()
	{
		return ("");
	}

	/**
	 * Generate Java Code for all Composite Policies
	 * Creates each Composite Policy Type or Instance and instantiates the instances where necessary
	 * @param theIterator
	 */
	private void compositePolicyCode(PolicyListIteratorI theIterator)
	{
		System.out.println("Generating Java Code for Composite Policies");

		// subjectDomain is assigned only for role policies (type code 2001) and is declared
		// outside the loop. It is reset to null for each policy, so only a role carries a subject
		// domain.
		CompositePolicyICode compositePolicy;
		InstantiationsListI instantiations;
		SubjectTargetI subjectDomain = null;

		// Get the Composite Policies and Generate Java Code For Each
		theIterator.reset();
		do
		{
			// getNextCompositePolicy returns null once the list is exhausted. The null test inside
			// and the loop condition both rely on that sentinel.
			compositePolicy = theIterator.getNextCompositePolicy();
			if (compositePolicy != null)
			{
				System.out.println("******************************************");
				System.out.println(compositePolicy.getSourceText());
				System.out.println("******************************************");

				codeAssembler.buildMessage("Composite Policy Found: " + compositePolicy.getName());
				subjectDomain = null;
				// 2001 is the role type code
				if (compositePolicy.getType() == 2001)
				{
					// TODO: Determine the true subject Domain for a Role Type
					subjectDomain = (((RoleICode) compositePolicy).getSubjectDomain());
					// The subject domain is dereferenced for the message, so a role must carry
					// one.
					codeAssembler.buildMessage("Role SubjectDomain: " + subjectDomain.getString());
				}

				// Get a new iterator for all the Composite Policies inner Policies
				PolicyListIteratorI innerIterator = compositePolicy.getIterator();
				// Get a List of the Instances from the iterator for creating a CompositePolicyType
				instantiations = getInstantiations(innerIterator);

				// Create an Composite Policy object in the system
				try
				{
					// The instance list was gathered from the inner iterator before any inner type
					// is compiled. For a type it is stored with the type; for an instance it
					// drives the executions further down. If creating the entry throws, the whole
					// method returns and any composite policies after this one are not processed.
					if (compositePolicy.getIsType())
					{
						codeAssembler.createCompPolType(
							compositePolicy.getDomainPath(),
							compositePolicy.getName(),
							compositePolicy.getType(),
							instantiations,
							new TypesList(),
							compositePolicy.getSourceText());
					}
					else
					{
						codeAssembler.createCompPolInst(
							compositePolicy.getDomainPath(),
							compositePolicy.getName(),
							compositePolicy.getType(),
							subjectDomain,
							compositePolicy.getSourceText());
					}
				}
				catch (Exception e)
				{
					// TODO: Deal with this exception
					e.printStackTrace();
					// Cannot continue from this error - CompositePolicy cannot be added to the policy service
					return;
				}

				// Generate the Java Types for the inner Obligation Policies
				javaCodeForOblig(innerIterator);
				// Generate Java Types for the inner Refrain Policies
				javaCodeForRefrain(innerIterator);
				// Generate the Java Types for the inner Positive Authorisation Policies
				javaCodeForPosAuth(innerIterator);
				// Generate the Java Types for the inner Negative Authorisation Policies
				javaCodeForNegAuth(innerIterator);

				// Perform Instantiations for Instance of a Composite Policy
				if (!compositePolicy.getIsType())
				{
					codeAssembler.buildMessage("Composite Policy is an Instance. Performing instantiations");
					// This runs only after the inner types above were compiled, because each
					// execution reads its type's class file first. An empty list executes nothing.
					for (int i = 0; i < instantiations.getSize(); i++)
					{
						// Call the Instantiation Method for the code store
						executeInstantiation(instantiations.getInstanceAt(i));
					}
				}
			}
		}
		while (compositePolicy != null);
	}

	/**
	 * Create and return a list instantiation elements for the Policies in the list from the iterator
	 * @param theIterator
	 * @return InstantiationsListI
	 */
	private InstantiationsListI getInstantiations(PolicyListIteratorI theIterator)
	{
		// Instances are appended in the order obligation, refrain, positive authorisation,
		// negative authorisation. Later code executes them by index in that order. An iterator
		// with no instances yields an empty list, never null.
		InstantiationsListI myList = new InstantiationsList();
		InstantiationObjectI instantiation;

		// Obligations
		theIterator.reset();
		do
		{
			instantiation = theIterator.getNextObligInst();
			if (instantiation != null)
				myList.addInstance(instantiation);
		}
		while (instantiation != null);

		// Refrain
		theIterator.reset();
		do
		{
			instantiation = theIterator.getNextRefrainInst();
			if (instantiation != null)
				myList.addInstance(instantiation);
		}
		while (instantiation != null);

		// Positive Authorisations
		theIterator.reset();
		do
		{
			instantiation = theIterator.getNextPosAuthInst();
			if (instantiation != null)
				myList.addInstance(instantiation);
		}
		while (instantiation != null);

		// Negative Authorisations
		theIterator.reset();
		do
		{
			instantiation = theIterator.getNextNegAuthInst();
			if (instantiation != null)
				myList.addInstance(instantiation);
		}
		while (instantiation != null);

		return myList;
	}

	/**
	 * Instantiate any roles found in this code object
	 * @param theIterator
	 */
	private void roleInstantiations(PolicyListIteratorI theIterator)
	{
		System.out.println("Instantiating Roles");

		InstantiationObjectI instantiation;

		// Get the Instantiations and Instantiate
		theIterator.reset();
		do
		{
			// Each role instance must have a subject domain, since getString is called on it for
			// the message before instantiation.
			instantiation = theIterator.getNextRoleInst();
			if (instantiation != null)
			{
				codeAssembler.buildMessage("Role instatiation Found: " + instantiation.getName());
				codeAssembler.buildMessage("Role instance Subject Domain: " + instantiation.getSubjectDomain().getString());
				compPolInstantiation(instantiation);
			}
		}
		while (instantiation != null);
	}

	/**
	 * Instantiate any groups found in this code object
	 * @param theIterator
	 */
	private void groupInstantiations(PolicyListIteratorI theIterator)
	{
		System.out.println("Instantiating Groups");

		InstantiationObjectI instantiation;

		// Get the Instantiations and Instantiate
		theIterator.reset();
		do
		{
			// Unlike roles, no subject domain is read here, so a group instance may lack one.
			instantiation = theIterator.getNextGroupInst();
			if (instantiation != null)
			{
				codeAssembler.buildMessage("Group instatiation Found: " + instantiation.getName());
				compPolInstantiation(instantiation);
			}
		}
		while (instantiation != null);
	}

	/**
	 * Creates the composite instance through the assembler. It then looks up its type by typeName
	 * and typePath in the local policy service and executes every instance held by that type under
	 * the new instance's path.
	 */
	private void compPolInstantiation(InstantiationObjectI optinalInstantiation)
	{
		// Perform the instantiation and then instantiate the instances of its Type
		InstantiationObjectI instantiation = optinalInstantiation;

		System.out.println("******************************************");
		System.out.println(instantiation.getSourceText());
		System.out.println("******************************************");

		//Iterate round the actual parameters
		ListIterator actualParamsIterator = instantiation.getActualParameters().listIterator(0);
		Object[] paramValues = new Object[instantiation.getActualParameters().size()];
		int i = 0;
		do
		{
			if (actualParamsIterator.hasNext())
			{
				ActualParam actualParam = (ActualParam) actualParamsIterator.next();
				paramValues[i] = actualParam.getValue();
				System.out.println("Actual Param Value: " + actualParam.getValue() + " - type: " + actualParam.getType());
			}
			i++;
		}
		while (actualParamsIterator.hasNext());

		try
		{
			// A failure here is printed and ends the method, so the type's instances below are
			// not expanded.
			codeAssembler.instantiateCompPol(instantiation, instantiation.getSubjectDomain(), instantiation.getSourceText());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// TODO: Deal with this exception
			return;
		}
		// get the instantiated type from the policy service
		String typeName = instantiation.getTypeName();
		String typePath = instantiation.getTypePath();
		try
		{
			CompositePolicyEntry policyEntry = localPolicyService.getCompPolEntry(typeName, typePath);
			// An entry that is not a type ends the method with a message, and none of its
			// instances are executed.
			if (!policyEntry.getIsType())
			{
				// typeName/typePath Not a Type in the policy Server
				codeAssembler.buildMessage("Composite Policy Type not found: " + typePath + "/" + typeName);
				return;
			}
			// Perform Instantiation for all instances in this Type
			CompositePolicyTypeI type = (CompositePolicyTypeI) policyEntry;
			InstantiationsListI instanceList = type.getInstancesList();
			for (int j = 0; j < instanceList.getSize(); j++)
			{
				InstantiationObjectI thisInstance = instanceList.getInstanceAt(j);
				// Set the Domain Path of the instance to that of the instantiation - be carefull here to get this right
				thisInstance.setDomainPath(instantiation.getDomainPath() + "/" + instantiation.getName());
				// Call the Instantiation Method for the code store
				executeInstantiation(thisInstance);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// typeName/typePath Not a Type in the policy Server
			codeAssembler.buildMessage("Composite Policy Type not found: " + typePath + "/" + typeName);
			return;
		}
	}

	/**
	 * Generate Java Code for all Obligation Policies
	 * @param theIterator
	 */
	private void javaCodeForOblig(PolicyListIteratorI theIterator)
	{
		System.out.println("Generating Java Code for Obligation Policies");

		BasicPolicyICode code;

		// Get the Policies and Generate Java Code For Each
		theIterator.reset();
		do
		{
			// Each policy is handled on its own: a failure is logged with the policy name and the
			// loop continues with the next policy.
			code = theIterator.getNextOblig();
			if (code != null)
			{
				codeAssembler.buildMessage("Obligation policy Found: " + code.getName());
				// Generate the Code and call CodeAssembler to create class file and serialise object
				try
				{
					// generateCode writes Name.java and Name.class in the working directory and
					// returns the class bytes typed as Object, hence the cast.
					byte[] javaCode = (byte[]) generateCode(code);
					codeAssembler.setJavaCode(javaCode, code);
				}
				catch (Exception e)
				{
					// TODO: Deal with this exception
					codeAssembler.buildMessage("Error in Generating code for: " + code.getName());
					e.printStackTrace();
				}
			}
		}
		while (code != null);
	}

	/**
	 * Perform Instantiations for each Instantiation object found for Obligations
	 * @param theIterator
	 * @return void
	 */
	private void javaCodeForObligInstantiations(PolicyListIteratorI theIterator)
	{
		System.out.println("Instantiating Obligation Policies");

		InstantiationObjectI optinalInstantiation;

		// Get the Instantiations and Instantiate
		theIterator.reset();
		do
		{
			// executeInstantiation catches its own errors, so one failing instance does not stop
			// the rest of this pass.
			optinalInstantiation = theIterator.getNextObligInst();
			if (optinalInstantiation != null)
			{
				codeAssembler.buildMessage("Obligation policy instatiation Found: " + optinalInstantiation.getName());
				// Call the Instantiation Method for the code store
				executeInstantiation(optinalInstantiation);
			}
		}
		while (optinalInstantiation != null);
	}
	/**
	 * Generate Java Code for all Refrain Policies
	 * @param theIterator
	 */
	private void javaCodeForRefrain(PolicyListIteratorI theIterator)
	{
		System.out.println("Generating Java Code for Refrain Policies");

		BasicPolicyICode code;

		// Get the Policies and Generate Java Code For Each
		theIterator.reset();
		do
		{
			// Same pattern as the obligation pass: one failing refrain is logged and the loop
			// moves on.
			code = theIterator.getNextRefrain();
			if (code != null)
			{
				codeAssembler.buildMessage("Refrain policy Found: " + code.getName());
				// Generate the Code and call CodeAssembler to create class file and serialise object
				try
				{
					byte[] javaCode = (byte[]) generateCode(code);
					codeAssembler.setJavaCode(javaCode, code);
				}
				catch (Exception e)
				{
					// TODO: Deal with this exception
					codeAssembler.buildMessage("Error in Generating code for: " + code.getName());
					e.printStackTrace();
				}
			}
		}
		while (code != null);
	}
	/**
		* Perform Instantiations for each Instantiation object found for Refrain
		* @param theIterator
		* @return void
		*/
	private void javaCodeForRefrainInstantiations(PolicyListIteratorI theIterator)
	{
		System.out.println("Instantiating Refrain Policies");

		InstantiationObjectI optinalInstantiation;

		// Get the Instantiations and Instantiate
		theIterator.reset();
		do
		{
			// Runs after javaCodeForRefrain in setCodeIterator, so the refrain class files it
			// reads are already on disk.
			optinalInstantiation = theIterator.getNextRefrainInst();
			if (optinalInstantiation != null)
			{
				codeAssembler.buildMessage("Refrain policy instatiation Found: " + optinalInstantiation.getName());
				// Call the Instantiation Method for the code store
				executeInstantiation(optinalInstantiation);
			}
		}
		while (optinalInstantiation != null);
	}
	/**
	 * Generate Java Code for all PositiveAuthorisation Policies
	 * @param theIterator
	 */
	private void javaCodeForPosAuth(PolicyListIteratorI theIterator)
	{
		System.out.println("Generating Java Code for Positive Authorisation Policies");

		BasicPolicyICode code;

		// Get the Policies and Generate Java Code For Each
		theIterator.reset();
		do
		{
			// Same pattern as the obligation pass: one failing authorisation is logged and the
			// loop moves on.
			code = theIterator.getNextPosAuth();
			if (code != null)
			{
				codeAssembler.buildMessage("Positive Authorisation policy Found: " + code.getName());
				// Generate the Code and call CodeAssembler to create class file and serialise object
				try
				{
					byte[] javaCode = (byte[]) generateCode(code);
					codeAssembler.setJavaCode(javaCode, code);
				}
				catch (Exception e)
				{
					// TODO: Deal with this exception
					codeAssembler.buildMessage("Error in Generating code for: " + code.getName());
					e.printStackTrace();
				}

			}
		}
		while (code != null);
	}

	/**
	 * Perform Instantiations for each Instantiation object found for PositiveAuthorisation
	 * @param theIterator
	 * @return void
	 */
	private void javaCodeForPosAuthInstantiations(PolicyListIteratorI theIterator)
	{
		System.out.println("Instantiating Positive Authorisation Policies");

		InstantiationObjectI optinalInstantiation;

		// Get the Instantiations and Instantiate
		theIterator.reset();
		do
		{
			// Runs after javaCodeForPosAuth, so the class files it reads are already on disk.
			optinalInstantiation = theIterator.getNextPosAuthInst();
			if (optinalInstantiation != null)
			{
				codeAssembler.buildMessage("Positive Authoristaion policy instatiation Found: " + optinalInstantiation.getName());
				// Call the Instantiation Method for the code store
				executeInstantiation(optinalInstantiation);
			}
		}
		while (optinalInstantiation != null);
	}

	/**
	 * Generate Java Code for all Negative Authorisation Policies
	 * @param theIterator
	 */
	private void javaCodeForNegAuth(PolicyListIteratorI theIterator)
	{
		System.out.println("Generating Java Code for Negative Authorisation Policies");

		BasicPolicyICode code;

		// Get the Policies and Generate Java Code For Each
		theIterator.reset();
		do
		{
			// Same pattern as the obligation pass: one failing negative authorisation is logged
			// and the loop moves on.
			code = theIterator.getNextNegAuth();
			if (code != null)
			{
				codeAssembler.buildMessage("Negative Authorisation policy Found: " + code.getName());
				// Generate the Code and call CodeAssembler to create class file and serialise object
				try
				{
					byte[] javaCode = (byte[]) generateCode(code);
					codeAssembler.setJavaCode(javaCode, code);
				}
				catch (Exception e)
				{
					// TODO: Deal with this exception
					codeAssembler.buildMessage("Error in Generating code for: " + code.getName());
					e.printStackTrace();
				}
			}
		}
		while (code != null);
	}

	/**
	 * Perform Instantiations for each Instantiation object found for Negative Authorisation
	 * @param theIterator
	 * @return void
	 */
	private void javaCodeForNegAuthInstantiations(PolicyListIteratorI theIterator)
	{
		System.out.println("Instantiating Negative Authorisation Policies");

		InstantiationObjectI optinalInstantiation;

		// Get the Instantiations and Instantiate
		theIterator.reset();
		do
		{
			// Runs after javaCodeForNegAuth, so the class files it reads are already on disk.
			optinalInstantiation = theIterator.getNextNegAuthInst();
			if (optinalInstantiation != null)
			{
				codeAssembler.buildMessage("Negative Authoristaion policy instatiation Found: " + optinalInstantiation.getName());
				// Call the Instantiation Method for the code store
				executeInstantiation(optinalInstantiation);
			}
		}
		while (optinalInstantiation != null);
	}

	/**
	 * Call the appropriate method for generating a .java file for the policy, compile it
	 * and return the .class file bytes
	 * @param code
	 * @return byte[]
	 */
	private Object generateCode(BasicPolicyICode code) throws Exception
	{
		// Policy type codes: 1000 positive authorisation, 1001 negative authorisation,
		// 1002 obligation, 1003 refrain
		// The policy name becomes the Java class name and the source/class file name
		if (!isJavaIdentifier(code.getName()))
		{
			codeAssembler.buildMessage("Policy name is not a valid Java class name: " + code.getName());
			// Rejecting the name here happens before any file is written or javac is run. The
			// calling loop catches the exception, reports the policy and goes on with the next
			// one.
			throw (new Exception());
		}
		// Check if unnamed or not
		if (!code.getIsType())
		{
			// Generate an Unnamed Type File
			if (code.getType() == 1002)
			{
				// Each branch casts to the ICode class matching its type code. A code and its
				// object class must agree, or a ClassCastException reaches the caller's catch.
				generateObligUnnamedClass((ObligationICode) code);
			}
			else if (code.getType() == 1003)
			{
				generateRefrainUnnamedClass((RefrainICode) code);
			}
			else if (code.getType() == 1000)
			{
				generatePosAuthUnnamedClass((PosAuthorisationICode) code);
			}
			else if (code.getType() == 1001)
			{
				generateNegAuthUnnamedClass((NegAuthorisationICode) code);
			}
		}
		else
		{
			// Generate a Named Type File
			if (code.getType() == 1002)
			{
				generateObligNamedClass((ObligationICode) code);
			}
			else if (code.getType() == 1003)
			{
				generateRefrainNamedClass((RefrainICode) code);
			}
			else if (code.getType() == 1000)
			{
				generatePosAuthNamedClass((PosAuthorisationICode) code);
			}
			else if (code.getType() == 1001)
			{
				generateNegAuthNamedClass((NegAuthorisationICode) code);
			}
		}

		// compile the java text file and return the .calss file bytes
		Process child = null;
		Runtime r = Runtime.getRuntime();
		try
		{
			// The working directory and the running program's class path
			String classPath = "." + java.io.File.pathSeparator + System.getProperty("java.class.path");
			System.out.println("running: javac -classpath \"" + classPath + "\" " + code.getName() + ".java");
			child = r.exec(new String[] { "javac", "-classpath", classPath, code.getName() + ".java" });
			child.getOutputStream().close();
			Thread errorDrain = drainStream(child.getErrorStream());
			Thread outputDrain = drainStream(child.getInputStream());
			// waitFor blocks until javac exits. A non-zero exit status means the compile failed,
			// so no class file is read below.
			int exitStatus = child.waitFor();
			outputDrain.join();
			errorDrain.join();
			if (exitStatus != 0)
			{
				throw (new Exception());
			}
		}
		catch (Exception e)
		{
			// TODO: Deal with this exception
			e.printStackTrace();
			throw (new Exception());
		}

		byte[] contents;
		Object javaCode = null;
		try
		{
			// The class file is read from the working directory under the policy name, the same
			// name used for the class and for the .java file.
			contents = Utils.readClassFile(code.getName() + ".class");
			javaCode = contents;

		}
		catch (Exception e)
		{
			System.out.println("Could not read class file");
			// TODO: Deal with this exception...remove file if exists
			throw (new Exception());
		}

		return javaCode;
	}

	/**
	 * Check that the given name is a valid Java identifier
	 * @param name
	 * @return boolean
	 */
	private static boolean isJavaIdentifier(String name)
	{
		// Null and empty names are rejected before charAt is reached. The start and part tests
		// follow the Java identifier rules: "2abc" fails on its first character and "a-b" fails on
		// the '-'.
		if (name == null || name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0)))
			return false;
		for (int i = 1; i < name.length(); i++)
		{
			if (!Character.isJavaIdentifierPart(name.charAt(i)))
				return false;
		}
		return true;
	}

	/**
	 * Start a thread that reads the given stream to its end, copies it to System.out and closes it
	 * @param in
	 * @return Thread
	 */
	private static Thread drainStream(final java.io.InputStream in)
	{
		Thread drain = new Thread()
		{
			public void run()
			{
				byte[] buffer = new byte[4096];
				try
				{
					int count;
					while ((count = in.read(buffer)) != -1)
						System.out.write(buffer, 0, count);
					System.out.flush();
				}
				catch (IOException e)
				{
					System.out.println(e);
				}
				finally
				{
					try
					{
						in.close();
					}
					catch (IOException e)
					{
					}
				}
			}
		};
		drain.start();
		return drain;
	}

	/**
	 * Create a .java file for an Unnamed Type for a Obligation Policy
	 * @param code
	 */
	private void generateObligUnnamedClass(ObligationICode code)
	{
		System.out.println("Generating an Unnamed Type for oblig");

		// Get the name and domain path for this Type
		String name = code.getName();
		// An unnamed type gets a no-argument constructor that passes its own name and domainPath
		// to super as string literals. The domain path is copied between the quotes as it stands.
		String domainPath = code.getDomainPath();
		// Get the subject, target, action, event and constraint objects
		SubjectTarget subject = (SubjectTarget) code.getSubject();
		SubjectTarget target = (SubjectTarget) code.getTarget();
		ObligAction action = (ObligAction) code.getActions();
		Event event = (Event) code.getEvent();
		Constraint constraint = (Constraint) code.getConstraint();
		// Create 'serialised' form of the objects
		String subjectText = serialiseObject(subject);
		String targetText = serialiseObject(target);
		String actionText = serialiseObject(action);
		String eventText = serialiseObject(event);
		String constraintText = serialiseObject(constraint);

		System.out.println("Name= " + name);
		System.out.println("Domain= " + domainPath);
		// Subject, target, action and event must be non-null here, since getString is called on
		// each. Only the constraint may be absent.
		System.out.println("Subject= " + subject.getString());
		System.out.println("Target= " + target.getString());
		System.out.println("Action= " + action.getString());
		System.out.println("Event= " + event.getString());
		if (constraint != null)
			System.out.println("Constraint= " + constraint.getString());

		FileWriter bw = null;

		// Open the .java file, write the java text and close the file
		try
		{
			// FileWriter replaces any file of that name in the working directory. javac later
			// compiles it from there.
			bw = new FileWriter(name + ".java");

			bw.write("import java.io.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.events.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.constraints.*;\n\n\n");
			bw.write("public class " + name + " extends Obligation implements Serializable {\n");
			bw.write("\n");
			bw.write("\tpublic " + name + "()\n");
			bw.write("\t{\n");
			bw.write("\t\tsuper(\"" + name + "\", \"" + domainPath + "\");\n\n");
			// Write the code for the subject object
			bw.write("\t\tbyte[] subjectBytes = { " + subjectText + " };\n\n");
			bw.write("\t\tSubjectTarget subject = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(subjectBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\tsubject = (SubjectTarget)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setSubject(subject);\n\n");
			bw.write("\t\tbyte[] targetBytes = { " + targetText + " };\n\n");
			bw.write("\t\tSubjectTarget target = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(targetBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\ttarget = (SubjectTarget)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setTarget(target);\n\n");
			// Write the code for the action object
			bw.write("\t\tbyte[] actionBytes = { " + actionText + " };\n\n");
			bw.write("\t\tObligAction action = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(actionBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\taction = (ObligAction)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setActions(action);\n\n");
			// write the code for the event object
			bw.write("\t\tbyte[] eventBytes = { " + eventText + " };\n\n");
			bw.write("\t\tEvent event = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(eventBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\tevent = (Event)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setEvent(event);\n\n");
			// write the constraint object
			if (constraint != null)
			{
				// This block is written only for a non-null constraint, so otherwise the generated
				// class never calls setConstraint.
				bw.write("\t\tbyte[] constraintBytes = { " + constraintText + " };\n\n");
				bw.write("\t\tConstraint constraint = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(constraintBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\tconstraint = (Constraint)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setConstraint(constraint);\n\n");
			}
			bw.write("\t}\n");
			bw.write("}");
			bw.flush();
			bw.close();
			// Once the file is closed, the source is read back and stored through setCodeText with
			// two newlines appended, which keeps consecutive sources apart.
			bw = null;

			// Get the java code for the Type in sorce format and Store
			codeAssembler.setCodeText(Utils.readFileText(name + ".java") + "\n\n", 0);
		}
		catch (IOException e)
		{
			// An IOException is printed and passed on, so generateCode does not run javac.
			System.out.println(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Create a .java file for a named Type for a Obligation Policy
	 * @param code
	 */
	private void generateObligNamedClass(ObligationICode code)
	{
		System.out.println("Generating a named Type for oblig");

		String formalParams = "";
		String actualParams = "";
		// Get the actual parameters if any
		boolean hasSubjectParam = false;
		boolean hasTargetParam = false;
		String subjectParamName = "";
		String targetParamName = "";

		// Get the name and domain path for this Type
		String name = code.getName();
		String domainPath = code.getDomainPath();

		String paramType = "";

		// Run around the formal parameters and cretae a param list and constructor formal param list
		ListIterator formalParamsIterator = code.getFormalParams().listIterator(0);
		// The hasNext test inside the body covers an empty parameter list: the body does nothing
		// once and the loop stops.
		do
		{
			if (formalParamsIterator.hasNext())
			{
				FormalParam formalParam = (FormalParam) formalParamsIterator.next();
				System.out.println("Formal Param Name: " + formalParam.getName() + " - type: " + formalParam.getType() + " - AttributeType: " + formalParam.getAttributeType());

				String myName = formalParam.getName();
				paramType = "";

				// create the code for the actual params list
				if (formalParam.getType() instanceof INT)
				{
					// int and boolean values are boxed so they can go into the LinkedList. Every
					// other type is added as the variable itself: int count gives
					// "actualParams.add(new Integer(count));".
					actualParams = actualParams + "\t\tactualParams.add(new Integer(" + myName + "));\n";
				}
				else if (formalParam.getType() instanceof BOOLEAN)
				{
					actualParams = actualParams + "\t\tactualParams.add(new Boolean(" + myName + "));\n";
				}
				else
					actualParams = actualParams + "\t\tactualParams.add(" + myName + ");\n";

				// Get the type 'name' from the formal param type (100 subject, 200 target, 0 normal parameter)
				if (formalParam.getAttributeType() == 100)
				{
					// Attribute type 100 marks the subject parameter. It is declared as
					// SubjectTarget and passed straight to setSubject in place of the serialised
					// subject.
					hasSubjectParam = true;
					subjectParamName = myName;
					// The first parameter gets no leading comma. A subject s followed by int n
					// gives "SubjectTarget s, int n", in formal parameter order.
					if (!formalParams.equalsIgnoreCase(""))
						formalParams = formalParams + ", SubjectTarget " + myName;
					else
						formalParams = formalParams + "SubjectTarget " + myName;
				}
				else if (formalParam.getAttributeType() == 200)
				{
					// Attribute type 200 marks the target parameter. It is declared as
					// SubjectTarget and passed straight to setTarget in place of the serialised
					// target.
					hasTargetParam = true;
					targetParamName = myName;
					if (!formalParams.equalsIgnoreCase(""))
						formalParams = formalParams + ", SubjectTarget " + myName;
					else
						formalParams = formalParams + "SubjectTarget " + myName;
				}
				else if (formalParam.getAttributeType() == 0)
				{
					// Get actual java type name
					if (formalParam.getType() instanceof INT)
					{
						paramType = "int";
					}
					else if (formalParam.getType() instanceof STRING)
					{
						paramType = "String";
					}
					else if (formalParam.getType() instanceof REAL)
					{
						paramType = "double";
					}
					else if (formalParam.getType() instanceof BOOLEAN)
					{
						paramType = "boolean";
					}
					else if (formalParam.getType() instanceof SET)
					{
						// TODO: What about arrays? Also how did the parser get anumeration from policy without error?
						paramType = "SubjectTarget";
					}
					// Ad the java type name and the parameter name to formalParams
					if (!formalParams.equalsIgnoreCase(""))
						formalParams = formalParams + ", " + paramType + " " + myName;
					else
						formalParams = formalParams + paramType + " " + myName;

				}
			}
		}
		while (formalParamsIterator.hasNext());

		// Get the subject, target, action, event and constraint objects
		SubjectTarget subject = (SubjectTarget) code.getSubject();
		SubjectTarget target = (SubjectTarget) code.getTarget();
		ObligAction action = (ObligAction) code.getActions();
		Event event = (Event) code.getEvent();
		Constraint constraint = (Constraint) code.getConstraint();
		// Create 'serialised' form of the objects
		String subjectText = serialiseObject(subject);
		String targetText = serialiseObject(target);
		String actionText = serialiseObject(action);
		String eventText = serialiseObject(event);
		String constraintText = serialiseObject(constraint);

		System.out.println("Name= " + name);
		// Subject or target may be null when a parameter supplies it. They are still serialised,
		// but their bytes are written only when no parameter replaces them.
		if (subject != null)
			System.out.println("Subject= " + subject.getString());
		if (target != null)
			System.out.println("Target= " + target.getString());
		System.out.println("Action= " + action.getString());
		System.out.println("Event= " + event.getString());
		if (constraint != null)
			System.out.println("Constraint= " + constraint.getString());

		FileWriter bw = null;

		// Open the .java file, write the java text and close the file
		try
		{
			bw = new FileWriter(name + ".java");

			bw.write("import java.io.*;\n");
			bw.write("import java.util.LinkedList;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.events.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.constraints.*;\n\n\n");
			bw.write("public class " + name + " extends Obligation implements Serializable {\n");
			bw.write("\n");
			// The instance name always comes first and is given at run time, unlike the unnamed
			// form, which embeds the name as a literal. The formal parameters follow in list
			// order.
			if (formalParams.equals(""))
				bw.write("\tpublic " + name + "(String name)\n");
			else
				bw.write("\tpublic " + name + "(String name, " + formalParams + ")\n");
			bw.write("\t{\n");
			bw.write("\t\tsuper(name, \"" + domainPath + "\");\n\n");
			// The actual parameter list keeps formal parameter order and is handed to
			// setActualParams before the subject and target are set.
			bw.write("\t\tLinkedList actualParams = new LinkedList();\n");
			bw.write(actualParams + "\n");
			bw.write("\t\tsuper.setActualParams(actualParams);\n\n");
			if (hasSubjectParam)
			{
				bw.write("\t\tsuper.setSubject(" + subjectParamName + ");\n\n");
			}
			else
			{
				// Write the code for the subject object
				bw.write("\t\tbyte[] subjectBytes = { " + subjectText + " };\n\n");
				bw.write("\t\tSubjectTarget subject = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(subjectBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\tsubject = (SubjectTarget)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setSubject(subject);\n\n");
			}
			if (hasTargetParam)
			{
				bw.write("\t\tsuper.setTarget(" + targetParamName + ");\n\n");
			}
			else
			{
				bw.write("\t\tbyte[] targetBytes = { " + targetText + " };\n\n");
				bw.write("\t\tSubjectTarget target = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(targetBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\ttarget = (SubjectTarget)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setTarget(target);\n\n");
			}
			// Write the code for the action object
			bw.write("\t\tbyte[] actionBytes = { " + actionText + " };\n\n");
			bw.write("\t\tObligAction action = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(actionBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\taction = (ObligAction)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setActions(action);\n\n");
			// write the code for the event object
			bw.write("\t\tbyte[] eventBytes = { " + eventText + " };\n\n");
			bw.write("\t\tEvent event = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(eventBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\tevent = (Event)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setEvent(event);\n\n");
			// write the constraint object
			if (constraint != null)
			{
				bw.write("\t\tbyte[] constraintBytes = { " + constraintText + " };\n\n");
				bw.write("\t\tConstraint constraint = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(constraintBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\tconstraint = (Constraint)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setConstraint(constraint);\n\n");
			}
			bw.write("\t}\n");
			bw.write("}");
			bw.flush();
			bw.close();
			bw = null;

			// Get the java code for the Type in sorce format and Store
			codeAssembler.setCodeText(Utils.readFileText(name + ".java") + "\n\n", 0);
		}
		catch (IOException e)
		{
			System.out.println(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Create a .java file for an Unnamed Type for a Refrain Policy
	 * @param code
	 */
	private void generateRefrainUnnamedClass(RefrainICode code)
	{
		System.out.println("Generating an Unnamed Type for Refrain");

		// Get the name and domain path for this Type
		String name = code.getName();
		// Same layout as the unnamed obligation class, but with no event object. The action is a
		// NegPolActionList.
		String domainPath = code.getDomainPath();
		// Get the subject, target, action and constraint objects
		SubjectTarget subject = (SubjectTarget) code.getSubject();
		SubjectTarget target = (SubjectTarget) code.getTarget();
		NegPolActionList action = (NegPolActionList) code.getActions();
		Constraint constraint = (Constraint) code.getConstraint();
		// Create 'serialised' form of the objects
		String subjectText = serialiseObject(subject);
		String targetText = serialiseObject(target);
		String actionText = serialiseObject(action);
		String constraintText = serialiseObject(constraint);

		System.out.println("Name= " + name);
		System.out.println("Domain= " + domainPath);
		// Subject, target and action must be non-null here, since getString is called on each.
		System.out.println("Subject= " + subject.getString());
		System.out.println("Target= " + target.getString());
		System.out.println("Action= " + action.getString());
		if (constraint != null)
			System.out.println("Constraint= " + constraint.getString());

		FileWriter bw = null;

		// Open the .java file, write the java text and close the file
		try
		{
			bw = new FileWriter(name + ".java");

			bw.write("import java.io.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.constraints.*;\n\n\n");
			bw.write("public class " + name + " extends Refrain implements Serializable {\n");
			bw.write("\n");
			bw.write("\tpublic " + name + "()\n");
			bw.write("\t{\n");
			bw.write("\t\tsuper(\"" + name + "\", \"" + domainPath + "\");\n\n");
			// Write the code for the subject object
			bw.write("\t\tbyte[] subjectBytes = { " + subjectText + " };\n\n");
			bw.write("\t\tSubjectTarget subject = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(subjectBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\tsubject = (SubjectTarget)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setSubject(subject);\n\n");

			bw.write("\t\tbyte[] targetBytes = { " + targetText + " };\n\n");
			bw.write("\t\tSubjectTarget target = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(targetBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\ttarget = (SubjectTarget)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setTarget(target);\n\n");
			// Write the code for the action object
			bw.write("\t\tbyte[] actionBytes = { " + actionText + " };\n\n");
			bw.write("\t\tNegPolActionList action = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(actionBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\taction = (NegPolActionList)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setActions(action);\n\n");
			// write the constraint object
			if (constraint != null)
			{
				bw.write("\t\tbyte[] constraintBytes = { " + constraintText + " };\n\n");
				bw.write("\t\tConstraint constraint = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(constraintBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\tconstraint = (Constraint)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setConstraint(constraint);\n\n");
			}
			bw.write("\t}\n");
			bw.write("}");
			bw.flush();
			bw.close();
			bw = null;

			// Get the java code for the Type in sorce format and Store
			codeAssembler.setCodeText(Utils.readFileText(name + ".java") + "\n\n", 0);
		}
		catch (IOException e)
		{
			// An IOException is printed and passed on, so generateCode does not run javac.
			System.out.println(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Create a .java file for a named Type for a Refrain Policy
	 * @param code
	 */
	private void generateRefrainNamedClass(RefrainICode code)
	{
		System.out.println("Generating a named Type for refrain");

		String formalParams = "";
		String actualParams = "";
		// Get the actual parameters if any
		boolean hasSubjectParam = false;
		boolean hasTargetParam = false;
		String subjectParamName = "";
		String targetParamName = "";

		// Get the name and domain path for this Type
		String name = code.getName();
		String domainPath = code.getDomainPath();

		String paramType = "";

		// Run around the formal parameters and cretae a param list and constructor formal param list
		ListIterator formalParamsIterator = code.getFormalParams().listIterator(0);
		do
		{
			if (formalParamsIterator.hasNext())
			{
				FormalParam formalParam = (FormalParam) formalParamsIterator.next();
				System.out.println("Formal Param Name: " + formalParam.getName() + " - type: " + formalParam.getType() + " - AttributeType: " + formalParam.getAttributeType());

				String myName = formalParam.getName();
				paramType = "";

				// create the code for the actual params list
				if (formalParam.getType() instanceof INT)
				{
					actualParams = actualParams + "\t\tactualParams.add(new Integer(" + myName + "));\n";
				}
				else if (formalParam.getType() instanceof BOOLEAN)
				{
					actualParams = actualParams + "\t\tactualParams.add(new Boolean(" + myName + "));\n";
				}
				else
					actualParams = actualParams + "\t\tactualParams.add(" + myName + ");\n";

				// Get the type 'name' from the formal param type (100 subject, 200 target, 0 normal parameter)
				if (formalParam.getAttributeType() == 100)
				{
					hasSubjectParam = true;
					subjectParamName = myName;
					if (!formalParams.equalsIgnoreCase(""))
						formalParams = formalParams + ", SubjectTarget " + myName;
					else
						formalParams = formalParams + "SubjectTarget " + myName;
				}
				else if (formalParam.getAttributeType() == 200)
				{
					hasTargetParam = true;
					targetParamName = myName;
					if (!formalParams.equalsIgnoreCase(""))
						formalParams = formalParams + ", SubjectTarget " + myName;
					else
						formalParams = formalParams + "SubjectTarget " + myName;
				}
				else if (formalParam.getAttributeType() == 0)
				{
					// Get actual java type name
					if (formalParam.getType() instanceof INT)
					{
						paramType = "int";
					}
					else if (formalParam.getType() instanceof STRING)
					{
						paramType = "String";
					}
					else if (formalParam.getType() instanceof REAL)
					{
						paramType = "double";
					}
					else if (formalParam.getType() instanceof BOOLEAN)
					{
						paramType = "boolean";
					}
					else if (formalParam.getType() instanceof SET)
					{
						// TODO: What about arrays? Also how did the parser get anumeration from policy without error?
						paramType = "SubjectTarget";
					}
					// Ad the java type name and the parameter name to formalParams
					if (!formalParams.equalsIgnoreCase(""))
						formalParams = formalParams + ", " + paramType + " " + myName;
					else
						formalParams = formalParams + paramType + " " + myName;

				}
			}
		}
		while (formalParamsIterator.hasNext());

		// Get the subject, target, action and constraint objects
		SubjectTarget subject = (SubjectTarget) code.getSubject();
		SubjectTarget target = (SubjectTarget) code.getTarget();
		NegPolActionList action = (NegPolActionList) code.getActions();
		Constraint constraint = (Constraint) code.getConstraint();
		// Create 'serialised' form of the objects
		String subjectText = serialiseObject(subject);
		String targetText = serialiseObject(target);
		String actionText = serialiseObject(action);
		String constraintText = serialiseObject(constraint);

		System.out.println("Name= " + name);
		if (subject != null)
			System.out.println("Subject= " + subject.getString());
		if (target != null)
			System.out.println("Target= " + target.getString());
		// The action must be non-null here. Subject and target are checked because a parameter may
		// stand in for them.
		System.out.println("Action= " + action.getString());
		if (constraint != null)
			System.out.println("Constraint= " + constraint.getString());

		FileWriter bw = null;

		// Open the .java file, write the java text and close the file
		try
		{
			bw = new FileWriter(name + ".java");

			bw.write("import java.io.*;\n");
			bw.write("import java.util.LinkedList;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.constraints.*;\n\n\n");
			bw.write("public class " + name + " extends Refrain implements Serializable {\n");
			bw.write("\n");
			if (formalParams.equals(""))
				bw.write("\tpublic " + name + "(String name)\n");
			else
				bw.write("\tpublic " + name + "(String name, " + formalParams + ")\n");
			bw.write("\t{\n");
			bw.write("\t\tsuper(name, \"" + domainPath + "\");\n\n");
			bw.write("\t\tLinkedList actualParams = new LinkedList();\n");
			bw.write(actualParams + "\n");
			bw.write("\t\tsuper.setActualParams(actualParams);\n\n");
			if (hasSubjectParam)
			{
				bw.write("\t\tsuper.setSubject(" + subjectParamName + ");\n\n");
			}
			else
			{
				// Write the code for the subject object
				bw.write("\t\tbyte[] subjectBytes = { " + subjectText + " };\n\n");
				bw.write("\t\tSubjectTarget subject = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(subjectBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\tsubject = (SubjectTarget)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setSubject(subject);\n\n");
			}
			if (hasTargetParam)
			{
				bw.write("\t\tsuper.setTarget(" + targetParamName + ");\n\n");
			}
			else
			{
				bw.write("\t\tbyte[] targetBytes = { " + targetText + " };\n\n");
				bw.write("\t\tSubjectTarget target = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(targetBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\ttarget = (SubjectTarget)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setTarget(target);\n\n");
			}
			// Write the code for the action object
			bw.write("\t\tbyte[] actionBytes = { " + actionText + " };\n\n");
			bw.write("\t\tNegPolActionList action = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(actionBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\taction = (NegPolActionList)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setActions(action);\n\n");
			// write the constraint object
			if (constraint != null)
			{
				bw.write("\t\tbyte[] constraintBytes = { " + constraintText + " };\n\n");
				bw.write("\t\tConstraint constraint = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(constraintBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\tconstraint = (Constraint)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setConstraint(constraint);\n\n");
			}
			bw.write("\t}\n");
			bw.write("}");
			bw.flush();
			bw.close();
			bw = null;

			// Get the java code for the Type in sorce format and Store
			codeAssembler.setCodeText(Utils.readFileText(name + ".java") + "\n\n", 0);
		}
		catch (IOException e)
		{
			System.out.println(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Create a .java file for an Unnamed Type for a PositiveAuthorisation Policy
	 * @param code
	 */
	private void generatePosAuthUnnamedClass(PosAuthorisationICode code)
	{
		System.out.println("Generating an Unnamed Type for Positive Authorisation");

		// Get the name and domain path for this Type
		String name = code.getName();
		// Same layout as the unnamed refrain class, except that the action is rebuilt as a
		// PosAuthActionList and the class extends PosAuthorisation.
		String domainPath = code.getDomainPath();
		// Get the subject, target, action and constraint objects
		SubjectTargetI subject = (SubjectTarget) code.getSubject();
		SubjectTargetI target = (SubjectTarget) code.getTarget();
		PosAuthActionListI action = code.getActions();
		ConstraintI constraint = code.getConstraint();
		// Create 'serialised' form of the objects
		String subjectText = serialiseObject(subject);
		String targetText = serialiseObject(target);
		String actionText = serialiseObject(action);
		String constraintText = serialiseObject(constraint);

		System.out.println("Name= " + name);
		System.out.println("Domain= " + domainPath);
		// Subject, target and action must be non-null here, since getString is called on each.
		System.out.println("Subject= " + subject.getString());
		System.out.println("Target= " + target.getString());
		System.out.println("Action= " + action.getString());
		if (constraint != null)
			System.out.println("Constraint= " + constraint.getString());

		FileWriter bw = null;

		// Open the .java file, write the java text and close the file
		try
		{
			bw = new FileWriter(name + ".java");

			bw.write("import java.io.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.constraints.*;\n\n\n");
			bw.write("public class " + name + " extends PosAuthorisation implements Serializable {\n");
			bw.write("\n");
			bw.write("\tpublic " + name + "()\n");
			bw.write("\t{\n");
			bw.write("\t\tsuper(\"" + name + "\", \"" + domainPath + "\");\n\n");
			// Write the code for the subject object
			bw.write("\t\tbyte[] subjectBytes = { " + subjectText + " };\n\n");
			bw.write("\t\tSubjectTarget subject = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(subjectBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\tsubject = (SubjectTarget)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setSubject(subject);\n\n");

			bw.write("\t\tbyte[] targetBytes = { " + targetText + " };\n\n");
			bw.write("\t\tSubjectTarget target = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(targetBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\ttarget = (SubjectTarget)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setTarget(target);\n\n");

			// Write the code for the action object
			bw.write("\t\tbyte[] actionBytes = { " + actionText + " };\n\n");
			bw.write("\t\tPosAuthActionList action = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(actionBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\taction = (PosAuthActionList)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setActions(action);\n\n");
			// write the constraint object
			if (constraint != null)
			{
				bw.write("\t\tbyte[] constraintBytes = { " + constraintText + " };\n\n");
				bw.write("\t\tConstraint constraint = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(constraintBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\tconstraint = (Constraint)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setConstraint(constraint);\n\n");
			}
			bw.write("\t}\n");
			bw.write("}");
			bw.flush();
			bw.close();
			bw = null;

			// Get the java code for the Type in sorce format and Store
			codeAssembler.setCodeText(Utils.readFileText(name + ".java") + "\n\n", 0);
		}
		catch (IOException e)
		{
			System.out.println(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Create a .java file for a named Type for a Postive Authorisation Policy
	 * @param code
	 */
	private void generatePosAuthNamedClass(PosAuthorisationICode code)
	{
		System.out.println("Generating a named Type for Positive Authorisation");

		String formalParams = "";
		String actualParams = "";
		// Get the actual parameters if any
		boolean hasSubjectParam = false;
		boolean hasTargetParam = false;
		String subjectParamName = "";
		String targetParamName = "";

		// Get the name and domain path for this Type
		String name = code.getName();
		String domainPath = code.getDomainPath();

		String paramType = "";

		// Run around the formal parameters and cretae a param list and constructor formal param list
		ListIterator formalParamsIterator = code.getFormalParams().listIterator(0);
		do
		{
			if (formalParamsIterator.hasNext())
			{
				FormalParam formalParam = (FormalParam) formalParamsIterator.next();
				System.out.println("Formal Param Name: " + formalParam.getName() + " - type: " + formalParam.getType() + " - AttributeType: " + formalParam.getAttributeType());

				String myName = formalParam.getName();
				paramType = "";

				// create the code for the actual params list
				if (formalParam.getType() instanceof INT)
				{
					actualParams = actualParams + "\t\tactualParams.add(new Integer(" + myName + "));\n";
				}
				else if (formalParam.getType() instanceof BOOLEAN)
				{
					actualParams = actualParams + "\t\tactualParams.add(new Boolean(" + myName + "));\n";
				}
				else
					actualParams = actualParams + "\t\tactualParams.add(" + myName + ");\n";

				// Get the type 'name' from the formal param type (100 subject, 200 target, 0 normal parameter)
				if (formalParam.getAttributeType() == 100)
				{
					hasSubjectParam = true;
					subjectParamName = myName;
					if (!formalParams.equalsIgnoreCase(""))
						formalParams = formalParams + ", SubjectTarget " + myName;
					else
						formalParams = formalParams + "SubjectTarget " + myName;
				}
				else if (formalParam.getAttributeType() == 200)
				{
					hasTargetParam = true;
					targetParamName = myName;
					if (!formalParams.equalsIgnoreCase(""))
						formalParams = formalParams + ", SubjectTarget " + myName;
					else
						formalParams = formalParams + "SubjectTarget " + myName;
				}
				else if (formalParam.getAttributeType() == 0)
				{
					// Get actual java type name
					if (formalParam.getType() instanceof INT)
					{
						paramType = "int";
					}
					else if (formalParam.getType() instanceof STRING)
					{
						paramType = "String";
					}
					else if (formalParam.getType() instanceof REAL)
					{
						paramType = "double";
					}
					else if (formalParam.getType() instanceof BOOLEAN)
					{
						paramType = "boolean";
					}
					else if (formalParam.getType() instanceof SET)
					{
						// TODO: What about arrays? Also how did the parser get anumeration from policy without error?
						paramType = "SubjectTarget";
					}
					// Ad the java type name and the parameter name to formalParams
					if (!formalParams.equalsIgnoreCase(""))
						formalParams = formalParams + ", " + paramType + " " + myName;
					else
						formalParams = formalParams + paramType + " " + myName;

				}
			}
		}
		while (formalParamsIterator.hasNext());

		// Get the subject, target, action and constraint objects
		SubjectTargetI subject = code.getSubject();
		SubjectTargetI target = code.getTarget();
		PosAuthActionListI action = code.getActions();
		ConstraintI constraint = code.getConstraint();
		// Create 'serialised' form of the objects
		String subjectText = serialiseObject(subject);
		String targetText = serialiseObject(target);
		String actionText = serialiseObject(action);
		String constraintText = serialiseObject(constraint);

		System.out.println("Name= " + name);
		if (subject != null)
			System.out.println("Subject= " + subject.getString());
		if (target != null)
			System.out.println("Target= " + target.getString());
		// The action must be non-null here. Subject and target are checked because a parameter may
		// stand in for them.
		System.out.println("Action= " + action.getString());
		if (constraint != null)
			System.out.println("Constraint= " + constraint.getString());

		FileWriter bw = null;

		// Open the .java file, write the java text and close the file
		try
		{
			bw = new FileWriter(name + ".java");

			bw.write("import java.io.*;\n");
			bw.write("import java.util.LinkedList;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.constraints.*;\n\n\n");
			bw.write("public class " + name + " extends PosAuthorisation implements Serializable {\n");
			bw.write("\n");
			if (formalParams.equals(""))
				bw.write("\tpublic " + name + "(String name)\n");
			else
				bw.write("\tpublic " + name + "(String name, " + formalParams + ")\n");
			bw.write("\t{\n");
			bw.write("\t\tsuper(name, \"" + domainPath + "\");\n\n");
			bw.write("\t\tLinkedList actualParams = new LinkedList();\n");
			bw.write(actualParams + "\n");
			bw.write("\t\tsuper.setActualParams(actualParams);\n\n");
			if (hasSubjectParam)
			{
				bw.write("\t\tsuper.setSubject(" + subjectParamName + ");\n\n");
			}
			else
			{
				// Write the code for the subject object
				bw.write("\t\tbyte[] subjectBytes = { " + subjectText + " };\n\n");
				bw.write("\t\tSubjectTarget subject = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(subjectBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\tsubject = (SubjectTarget)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setSubject(subject);\n\n");
			}
			if (hasTargetParam)
			{
				bw.write("\t\tsuper.setTarget(" + targetParamName + ");\n\n");
			}
			else
			{
				bw.write("\t\tbyte[] targetBytes = { " + targetText + " };\n\n");
				bw.write("\t\tSubjectTarget target = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(targetBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\ttarget = (SubjectTarget)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setTarget(target);\n\n");
			}
			// Write the code for the action object
			bw.write("\t\tbyte[] actionBytes = { " + actionText + " };\n\n");
			bw.write("\t\tPosAuthActionList action = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(actionBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\taction = (PosAuthActionList)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setActions(action);\n\n");
			// write the constraint object
			if (constraint != null)
			{
				bw.write("\t\tbyte[] constraintBytes = { " + constraintText + " };\n\n");
				bw.write("\t\tConstraint constraint = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(constraintBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\tconstraint = (Constraint)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setConstraint(constraint);\n\n");
			}
			bw.write("\t}\n");
			bw.write("}");
			bw.flush();
			bw.close();
			bw = null;

			// Get the java code for the Type in sorce format and Store
			codeAssembler.setCodeText(Utils.readFileText(name + ".java") + "\n\n", 0);
		}
		catch (IOException e)
		{
			System.out.println(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Create a .java file for an Unnamed Type for a Negative Authorisation Policy
	 * @param code
	 */
	private void generateNegAuthUnnamedClass(NegAuthorisationICode code)
	{
		System.out.println("Generating an Unnamed Type for Negative Authorisation");

		// Get the name and domain path for this Type
		String name = code.getName();
		// Same layout as the unnamed refrain class, but the generated class extends
		// NegAuthorisation.
		String domainPath = code.getDomainPath();
		// Get the subject, target, action and constraint objects
		SubjectTargetI subject = code.getSubject();
		SubjectTargetI target = code.getTarget();
		NegPolActionListI action = code.getActions();
		ConstraintI constraint = code.getConstraint();
		// Create 'serialised' form of the objects
		String subjectText = serialiseObject(subject);
		String targetText = serialiseObject(target);
		String actionText = serialiseObject(action);
		String constraintText = serialiseObject(constraint);

		System.out.println("Name= " + name);
		System.out.println("Domain= " + domainPath);
		// Subject, target and action must be non-null here, since getString is called on each.
		System.out.println("Subject= " + subject.getString());
		System.out.println("Target= " + target.getString());
		System.out.println("Action= " + action.getString());
		if (constraint != null)
			System.out.println("Constraint= " + constraint.getString());

		FileWriter bw = null;

		// Open the .java file, write the java text and close the file
		try
		{
			bw = new FileWriter(name + ".java");

			bw.write("import java.io.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.constraints.*;\n\n\n");
			bw.write("public class " + name + " extends NegAuthorisation implements Serializable {\n");
			bw.write("\n");
			bw.write("\tpublic " + name + "()\n");
			bw.write("\t{\n");
			bw.write("\t\tsuper(\"" + name + "\", \"" + domainPath + "\");\n\n");
			// Write the code for the subject object
			bw.write("\t\tbyte[] subjectBytes = { " + subjectText + " };\n\n");
			bw.write("\t\tSubjectTarget subject = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(subjectBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\tsubject = (SubjectTarget)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setSubject(subject);\n\n");

			bw.write("\t\tbyte[] targetBytes = { " + targetText + " };\n\n");
			bw.write("\t\tSubjectTarget target = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(targetBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\ttarget = (SubjectTarget)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setTarget(target);\n\n");

			// Write the code for the action object
			bw.write("\t\tbyte[] actionBytes = { " + actionText + " };\n\n");
			bw.write("\t\tNegPolActionList action = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(actionBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\taction = (NegPolActionList)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setActions(action);\n\n");
			// write the constraint object
			if (constraint != null)
			{
				bw.write("\t\tbyte[] constraintBytes = { " + constraintText + " };\n\n");
				bw.write("\t\tConstraint constraint = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(constraintBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\tconstraint = (Constraint)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setConstraint(constraint);\n\n");
			}
			bw.write("\t}\n");
			bw.write("}");
			bw.flush();
			bw.close();
			bw = null;

			// Get the java code for the Type in sorce format and Store
			codeAssembler.setCodeText(Utils.readFileText(name + ".java") + "\n\n", 0);
		}
		catch (IOException e)
		{
			System.out.println(e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Create a .java file for a named Type for a Negative Authorisation Policy
	 * @param code
	 */
	private void generateNegAuthNamedClass(NegAuthorisationICode code)
	{
		System.out.println("Generating a named Type for Negative Authorisation");

		String formalParams = "";
		String actualParams = "";
		// Get the actual parameters if any
		boolean hasSubjectParam = false;
		boolean hasTargetParam = false;
		String subjectParamName = "";
		String targetParamName = "";

		// Get the name and domain path for this Type
		String name = code.getName();
		String domainPath = code.getDomainPath();

		String paramType = "";

		// Run around the formal parameters and cretae a param list and constructor formal param list
		ListIterator formalParamsIterator = code.getFormalParams().listIterator(0);
		do
		{
			if (formalParamsIterator.hasNext())
			{
				FormalParam formalParam = (FormalParam) formalParamsIterator.next();
				System.out.println("Formal Param Name: " + formalParam.getName() + " - type: " + formalParam.getType() + " - AttributeType: " + formalParam.getAttributeType());

				String myName = formalParam.getName();
				paramType = "";

				// create the code for the actual params list
				if (formalParam.getType() instanceof INT)
				{
					actualParams = actualParams + "\t\tactualParams.add(new Integer(" + myName + "));\n";
				}
				else if (formalParam.getType() instanceof BOOLEAN)
				{
					actualParams = actualParams + "\t\tactualParams.add(new Boolean(" + myName + "));\n";
				}
				else
					actualParams = actualParams + "\t\tactualParams.add(" + myName + ");\n";

				// Get the type 'name' from the formal param type (100 subject, 200 target, 0 normal parameter)
				if (formalParam.getAttributeType() == 100)
				{
					hasSubjectParam = true;
					subjectParamName = myName;
					if (!formalParams.equalsIgnoreCase(""))
						formalParams = formalParams + ", SubjectTarget " + myName;
					else
						formalParams = formalParams + "SubjectTarget " + myName;
				}
				else if (formalParam.getAttributeType() == 200)
				{
					hasTargetParam = true;
					targetParamName = myName;
					if (!formalParams.equalsIgnoreCase(""))
						formalParams = formalParams + ", SubjectTarget " + myName;
					else
						formalParams = formalParams + "SubjectTarget " + myName;
				}
				else if (formalParam.getAttributeType() == 0)
				{
					// Get actual java type name
					if (formalParam.getType() instanceof INT)
					{
						paramType = "int";
					}
					else if (formalParam.getType() instanceof STRING)
					{
						paramType = "String";
					}
					else if (formalParam.getType() instanceof REAL)
					{
						paramType = "double";
					}
					else if (formalParam.getType() instanceof BOOLEAN)
					{
						paramType = "boolean";
					}
					else if (formalParam.getType() instanceof SET)
					{
						// TODO: What about arrays? Also how did the parser get anumeration from policy without error?
						paramType = "SubjectTarget";
					}
					// Ad the java type name and the parameter name to formalParams
					if (!formalParams.equalsIgnoreCase(""))
						formalParams = formalParams + ", " + paramType + " " + myName;
					else
						formalParams = formalParams + paramType + " " + myName;

				}
			}
		}
		while (formalParamsIterator.hasNext());

		// Get the subject, target, action and constraint objects
		SubjectTargetI subject = code.getSubject();
		SubjectTargetI target = code.getTarget();
		NegPolActionListI action = code.getActions();
		ConstraintI constraint = code.getConstraint();
		// Create 'serialised' form of the objects
		String subjectText = serialiseObject(subject);
		String targetText = serialiseObject(target);
		String actionText = serialiseObject(action);
		String constraintText = serialiseObject(constraint);

		System.out.println("Name= " + name);
		if (subject != null)
			System.out.println("Subject= " + subject.getString());
		if (target != null)
			System.out.println("Target= " + target.getString());
		// The action must be non-null here. Subject and target are checked because a parameter may
		// stand in for them.
		System.out.println("Action= " + action.getString());
		if (constraint != null)
			System.out.println("Constraint= " + constraint.getString());

		FileWriter bw = null;

		// Open the .java file, write the java text and close the file
		try
		{
			bw = new FileWriter(name + ".java");

			bw.write("import java.io.*;\n");
			bw.write("import java.util.LinkedList;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.*;\n");
			bw.write("import cyreLia.compiler.codeGen.policyObjects.constraints.*;\n\n\n");
			bw.write("public class " + name + " extends NegAuthorisation implements Serializable {\n");
			bw.write("\n");
			if (formalParams.equals(""))
				bw.write("\tpublic " + name + "(String name)\n");
			else
				bw.write("\tpublic " + name + "(String name, " + formalParams + ")\n");
			bw.write("\t{\n");
			bw.write("\t\tsuper(name, \"" + domainPath + "\");\n\n");
			bw.write("\t\tLinkedList actualParams = new LinkedList();\n");
			bw.write(actualParams + "\n");
			bw.write("\t\tsuper.setActualParams(actualParams);\n\n");
			if (hasSubjectParam)
			{
				bw.write("\t\tsuper.setSubject(" + subjectParamName + ");\n\n");
			}
			else
			{
				// Write the code for the subject object
				bw.write("\t\tbyte[] subjectBytes = { " + subjectText + " };\n\n");
				bw.write("\t\tSubjectTarget subject = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(subjectBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\tsubject = (SubjectTarget)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setSubject(subject);\n\n");
			}
			if (hasTargetParam)
			{
				bw.write("\t\tsuper.setTarget(" + targetParamName + ");\n\n");
			}
			else
			{
				bw.write("\t\tbyte[] targetBytes = { " + targetText + " };\n\n");
				bw.write("\t\tSubjectTarget target = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(targetBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\ttarget = (SubjectTarget)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setTarget(target);\n\n");
			}
			// Write the code for the action object
			bw.write("\t\tbyte[] actionBytes = { " + actionText + " };\n\n");
			bw.write("\t\tNegPolActionList action = null;\n");
			bw.write("\t\ttry {\n");
			bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(actionBytes);\n");
			bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
			bw.write("\t\t\taction = (NegPolActionList)ois.readObject();\n");
			bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
			bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
			bw.write("\t\tsuper.setActions(action);\n\n");
			// write the constraint object
			if (constraint != null)
			{
				bw.write("\t\tbyte[] constraintBytes = { " + constraintText + " };\n\n");
				bw.write("\t\tConstraint constraint = null;\n");
				bw.write("\t\ttry {\n");
				bw.write("\t\t\tByteArrayInputStream in = new ByteArrayInputStream(constraintBytes);\n");
				bw.write("\t\t\tObjectInputStream ois = new ObjectInputStream(in);\n");
				bw.write("\t\t\tconstraint = (Constraint)ois.readObject();\n");
				bw.write("\t\t} catch (IOException e) { System.out.println(e); }\n");
				bw.write("\t\t  catch (ClassNotFoundException e) { System.out.println(e); }\n\n");
				bw.write("\t\tsuper.setConstraint(constraint);\n\n");
			}
			bw.write("\t}\n");
			bw.write("}");
			bw.flush();
			bw.close();
			bw = null;

			// Get the java code for the Type in sorce format and Store
			codeAssembler.setCodeText(Utils.readFileText(name + ".java") + "\n\n", 0);
		}
		catch (IOException e)
		{
			System.out.println(e);
			throw new RuntimeException(e);
		}
	}
	/**
	 * Instantiate the execution of the specified instantiation
	 * @param theInstance
	 */
	private void executeInstantiation(InstantiationObjectI theInstance)
	{
		System.out.println(
			"Executing Instantiation for: "
				+ theInstance.getDomainPath()
				+ "/"
				+ theInstance.getName()
				+ " from: "
				+ theInstance.getTypePath()
				+ "/"
				+ theInstance.getTypeName());

		try
		{
			// Get the Java Classfile from the .class file or the policy service
			byte[] javaCode = (byte[]) getTypeClassbytes(theInstance);

			//Iterate round the actual parameters and extract as an array of Objects
			ListIterator actualParamsIterator = theInstance.getActualParameters().listIterator(0);
			// The values keep actual parameter order. With an empty list the body is skipped once,
			// and a zero-length array goes to the assembler.
			Object[] paramValues = new Object[theInstance.getActualParameters().size()];
			int i = 0;
			do
			{
				if (actualParamsIterator.hasNext())
				{
					ActualParam actualParam = (ActualParam) actualParamsIterator.next();
					paramValues[i] = actualParam.getValue();
					System.out.println("Actual Param Value: " + actualParam.getValue() + " - type: " + actualParam.getType());
				}
				i++;
			}
			while (actualParamsIterator.hasNext());

			// The class bytes and the parameter values are handed over together. Any failure
			// above, including an unknown type, is reported as a byte-code read error for the type
			// and then swallowed.
			codeAssembler.setJavaCode(javaCode, paramValues, theInstance);
		}
		catch (Exception e)
		{
			codeAssembler.buildMessage(
				"Error in reading byteCodes for Type: \""
					+ theInstance.getTypeName()
					+ "\" in Instantiating: "
					+ theInstance.getName());
			e.printStackTrace();
		}
	}

	/**
	 * Return an array of class bytes for the given InstantiationObjectI's Type, read from its
	 * .class file or, failing that, from the policy service
	 * @param theInstance
	 * @return byte[]
	 * @throws Exception
	 */
	private Object getTypeClassbytes(InstantiationObjectI theInstance) throws Exception
	{
		System.out.println("\nReading Classbytes for: " + theInstance.getTypeName());

		byte[] contents;
		Object javaCode = null;
		// Read the .class file of the Type
		try
		{
			// A .class file in the working directory takes precedence over the policy service,
			// even when the service holds different bytes for that type.
			contents = Utils.readClassFile(theInstance.getTypeName() + ".class");
			javaCode = contents;

		}
		catch (Exception e)
		{
			System.out.println("Could not read class file");

			// Look up the typeName/ typePath in the policy service and get the Java bytes
			PolicyEntry thePE;
			try
			{
				thePE = localPolicyService.getPolicyEntry(theInstance.getTypeName(), theInstance.getTypePath());
			}
			catch (Exception ex)
			{
				// The lookup's own exception is dropped and replaced by a plain Exception, which
				// executeInstantiation reports.
				throw (new Exception());
			}
			// Only a type entry can supply class bytes; an instance entry stops the lookup with a
			// message.
			if (!thePE.getIsType())
			{
				// typeName/typePath Not a Type in the policy Server
				codeAssembler.buildMessage("\"" + theInstance.getTypePath() + "/" + theInstance.getTypeName() + "\" is not a Type");
				throw (new Exception());
			}
			javaCode = thePE.getJavaBytes();
		}
		return (javaCode);
	}

	/**
	 * Method for creatinga serialised 'String' of the specified object to be used in cretaing an object in code
	 * @param theObject The object to be 'serialised'
	 * @return a String containing the hex values of the bytes which will form the serialised object.
	 */
	private String serialiseObject(Object theObject)
	{
		// The returned text goes between the braces of a generated "byte[] x = { ... };" and is
		// read back with ObjectInputStream when that class is constructed. The object's class must
		// therefore be Serializable and loadable wherever the generated class runs.
		ByteArrayOutputStream baos = null;

		// Create a serialised array of the object
		try
		{
			baos = new ByteArrayOutputStream();
			// The ObjectOutputStream writes its stream header as soon as it is built.
			// ByteArrayOutputStream.close has no effect, so toByteArray below still returns
			// everything written before the close.
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// A null reference still serialises to a header plus a null marker, so a missing
			// constraint or subject produces bytes too. That is why the constraint block is
			// guarded by a null check in the generators and not by the text returned here.
			oos.writeObject(theObject);
			oos.flush();
			oos.close();
			baos.flush();
			baos.close();

		}
		catch (IOException e)
		{
		}

		// Get the byte array representation of the serialised object
		byte[] bytes = baos.toByteArray();

		// Get a string representation for the hex values of the bytes
		String byteString = new String();
		int i = 0;
		// The do-while reads bytes[0] before any length test, so it needs at least one byte. A
		// successful writeObject always leaves the stream header in baos. Entries are joined with
		// ", " and there is no trailing separator: bytes {1, -2} give "0x1, 0xfffffffe".
		do
		{
			// intValue sign-extends a negative byte, so toHexString gives eight digits. Byte -84
			// becomes "ffffffac" and is written as 0xffffffac. That int literal equals -84, which
			// fits in a byte, so the generated byte array initializer still compiles without a
			// cast. A positive byte such as 127 stays short, as 0x7f.
			String temp = Integer.toHexString((new Byte(bytes[i]).intValue()));
			byteString = byteString + "0x" + temp;

			if ((i + 1) < bytes.length)
				byteString = byteString + ", ";

			i = i + 1;
		}
		while (i < bytes.length);

		return byteString;
	}

}
