/*
 * Abstract policy description holding name, path, subject and target strings, with subclasses
 * supplying actions and constraints as string arrays. Name and path are fixed at construction,
 * while subject can be replaced through setAgent.
 */
package SOMA.policyservice;

public abstract class MetaPolicy {
    private String name;
    private String path;
    protected String subject;
    protected String target;

    public MetaPolicy(String nome, String path, String subject, String target) {
	this.name = nome;
	this.path = path;
	this.subject = subject; 
	this.target = target;
    }

    abstract public String[] getAction();

    abstract public String[] getConstraint();

    public void setAgent(String subject){
	this.subject = subject;
    }
    
    public String getName(){
	return name;
    }

    public String getPath(){
	return path;
    }

    public String getSubject(){
	return subject;
    }

    public String getTarget(){
	return target;
    }
   

}
