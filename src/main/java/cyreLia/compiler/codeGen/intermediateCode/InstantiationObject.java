/*
 * Holds one named instantiation of a policy type as plain values: the instance's name and domain
 * path, the type's name and path, the actual parameters, the source text and a numeric kind code.
 * The constructor sets everything except the subject domain, which a caller may set afterwards and
 * which is otherwise built lazily from domainPath and name on first request. getString joins each
 * path with its name.
 */
package cyreLia.compiler.codeGen.intermediateCode;

import java.io.Serializable;
import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.policyObjects.SubjectTarget;
import cyreLia.compiler.codeGen.policyObjects.dse.DomainObjectPath;
import cyreLia.compiler.codeGen.policyObjects.dse.SingleDse;

/**Implementation for InstantiationObjectI. 
 *
 */
 
public class InstantiationObject implements InstantiationObjectI, Serializable{
	private String name;
	private String domainPath;
	private String typeName;
	private String typePath;
	private String sourceText;
	private LinkedList actualParams;
	/**
	 * Numeric kind code supplied by the caller, such as a BasicPolicyI constant or one of the 2000
	 * to 2003 codes used for composite kinds.
	 */
	private int type;
	
	
	private SubjectTargetI subjectDomain;

  	public InstantiationObject(String name, String domainPath, String typeName,
  	 String typePath, LinkedList actualParams, String sourceText, int type){
  		this.name = name;
  		this.domainPath = domainPath;
  		this.typeName = typeName;
  		this.typePath = typePath;
		this.actualParams = actualParams;
		this.sourceText = sourceText;
		this.type = type;
		this.subjectDomain=null;
  	}
  	
  	public void setSubjectDomain(SubjectTargetI subjectDomain){
  		this.subjectDomain = subjectDomain;
  	}
  	
  	public int getType(){
  		return type;
  	}
  	
  	public String getName(){
  		return name;
  	}
  	
  	public String getDomainPath(){
  		return domainPath;
  	}
  	
  	public void setDomainPath(String path){
  		domainPath = path;
  	}
  	
  	public LinkedList getActualParameters(){
  		return actualParams;
  	}
  	
	public String getTypeName(){
		return typeName;
	}
	
	public String getTypePath(){
		return typePath;
	}
	
	public String getSourceText(){
		return sourceText;
	}
  	
  	 public SubjectTargetI getSubjectDomain(){
        //If not set by the constructor set the subjectdomain to the domain path
        // of this instantiation object. Otherwise, return the actual subject
        // domain.
       
        if(subjectDomain == null){
	       
	    	// For domainPath "/a" and name "p" this builds a single-domain subject for "/a/p" and
	    	// caches it, so a later setDomainPath does not change it, while setSubjectDomain
	    	// replaces it.
	    	subjectDomain = new SubjectTarget(new SingleDse(
    	        new DomainObjectPath(domainPath+"/"+name)),true);
    	        
	    }
        return subjectDomain;
    }
    
    
  	
  	public String getString(){
  	return "instantiation: "+domainPath+"/"+name+" from: "+typePath+"/"+typeName;
  }
}
