package cyreLia.analyzer;

import java.util.Set;

/**
 * A directory entry that points to another object. Member queries are answered by the referred
 * object using the same level, recursion and filter.
 */
public class ReferenceManagedObject extends AbstractManagedObject{

  public ReferenceManagedObject(String name,String objclass){
    super(name,objclass);
  }

  public Set get_members(int level,boolean recurse_down,String attrname,String attrvalue)throws MyException{
    //resolves the reference and delegates to the referred object
    return Domain_util.follow_ref(this,attrname).get_members(level,recurse_down,attrname,attrvalue);
  }

}
