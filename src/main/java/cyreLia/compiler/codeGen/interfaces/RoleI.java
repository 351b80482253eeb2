package cyreLia.compiler.codeGen.interfaces;

/**interface definition for roles  
 */

public interface RoleI extends CompositePolicyI{
    
    /**returns te subject defined for the role
     */
    public SubjectTargetI getSubjectDomain();
    
    
    

}
