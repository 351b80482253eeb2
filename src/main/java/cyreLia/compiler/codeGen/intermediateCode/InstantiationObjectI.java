package cyreLia.compiler.codeGen.intermediateCode;

import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;

/**
 * This interface will be used to return instantiations of policy types.
 */

public interface InstantiationObjectI{
	
	  /**returns the type of this object, for example an obligation or a role.
      */
      public int getType();

  
  	  /**The name of the instance*/
      public String getName();
      
      /**The domain path of the instance (not including the name)*/
      public String getDomainPath();
      
      /**sets the full domain path of the instantiation*/
      public void setDomainPath(String path);
      
      
      /**
       * Name of the type this instance was created from. getTypePath gives the domain that type
       * lives in.
       */
      public String getTypeName();
      
      public String getTypePath();
      
      
      /**
       * Actual parameters supplied with the instantiation, as an untyped list.
       */
      public LinkedList getActualParameters();
      
      public String getSourceText();
      
      /**returns the subject domain that this instantiation object represents.*/
      public SubjectTargetI getSubjectDomain();
      
      public String getString();
  	
  }
