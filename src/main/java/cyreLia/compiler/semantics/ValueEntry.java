/*
 * Extends Entry with data kept for a value: a normalized location path, optional source text, a
 * subject domain and an ordered list of actual parameters added one at a time.
 */
package cyreLia.compiler.semantics;

import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.semantics.objects.ActualParam;
import cyreLia.compiler.semantics.types.Type;

public class ValueEntry extends Entry {

  /**
   * Raw list of ActualParam objects in insertion order, read back by position through
   * getActualParamAt.
   */
  private LinkedList actualParams;
  private String location;
  private String sourceText;
  private SubjectTargetI subjectDomain;

  /**
   * The location starts empty and the source text null until they are set.
   */
  public ValueEntry (Object value, Type type) {
    super(value, type);
    location="";
    actualParams = new LinkedList();
  }

  public ValueEntry() {
    super();
    location="";
    actualParams = new LinkedList();
  }

  public void setLocation (String location_) {
    // Only one trailing slash is dropped, so "a/b//" becomes "a/b/"; "/" and "" are kept as given
    // because lLoc > 1 fails, and a null argument throws here.
    int lLoc = location_.length();

    //If the location ends in /, then remove it
    if(location_.lastIndexOf("/")== (lLoc-1) && lLoc > 1)
      location_ = location_.substring(0,lLoc-1);
    location = location_;
  }

  public String getLocation () {
    return location;
  }

  public void insertActualParam(Object value, Type type) {
    actualParams.add(new ActualParam(value, type));
  }

  public ActualParam getActualParamAt(int position) {
    // Positions count from zero in insertion order; a position outside the list throws
    // IndexOutOfBoundsException from LinkedList.get.
    return (ActualParam) actualParams.get(position);
  }

  public LinkedList getActualParams() {
    // Returns the field itself rather than a copy, so changes made through it alter this entry's
    // parameters.
    return actualParams;
  }

  public void setSourceText(String text) {
    this.sourceText = text;
  }

  public String getSourceText() {
    return this.sourceText;
  }


  public void setSubjectDomain(SubjectTargetI subjectDomain) {
    this.subjectDomain = subjectDomain;
  }

  public SubjectTargetI getSubjectDomain() {
    return this.subjectDomain;
  }
}
