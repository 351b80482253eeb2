/*
 * Base for the semantic objects here, holding a name, the symbol Table it lives in, an enclosing
 * parent, a source position, a location path, a type flag and the saved source text. Every
 * constructor starts name at null and location at "/", and the rest is filled by constructors or
 * setters. Because name starts null, messages that concatenate it read "null" until setName is
 * called.
 */
package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;

public abstract class PonderObject {
  protected String name;
  protected Table env;
  protected PonderObject parent;
  protected TokenPosition pos;
  protected String location;
  protected boolean isType;
  private String sourceText;  //used to save the source text (including white space) of the policy which this object represents.

  public PonderObject(Table env, PonderObject parent, TokenPosition pos) {
    name = null;
    this.env = env;
    this.parent = parent;
    this.pos = pos;
    location = "/";
  }

  /**
   * Leaves pos null, so anything built from pos has no position until setPosition is called; the
   * no-argument form below also leaves env null.
   */
  public PonderObject(Table env) {
    name = null;
    this.env = env;
    parent = null;
    location = "/";
  }

  public PonderObject() {
    name = null;
    parent = null;
    location = "/";
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setEnv(Table env) {
    this.env = env;
  }

  public Table getEnv() {
    return env;
  }

  public void setParent(PonderObject parent) {
    this.parent = parent;
  }

  public PonderObject getParent() {
    return parent;
  }

  public void setPosition(TokenPosition pos) {
    this.pos = pos;
  }

  public TokenPosition getPosition() {
    return pos;
  }

  /**
   * Strips one trailing slash only when the string is longer than one character, so "/a/b/"
   * becomes "/a/b", "a//" becomes "a/", and the root "/" is kept unchanged; a null argument throws
   * NullPointerException at length().
   */
  public void setLocation(String location) {

    int bufferLength = location.length();
    if (bufferLength > 1) {
      int i = location.lastIndexOf("/");
      if (i == bufferLength - 1 && bufferLength > 1) {
        location = location.substring(0,bufferLength - 1);
      }
    }
    this.location = location;
  }

  public String getLocation() {
    return location;
  }

  public void setIsType(boolean isType) {
    this.isType = isType;
  }

  public boolean getIsType() {
    return isType;
  }

  public void setSourceText(String sourceText) {
    this.sourceText = sourceText;
  }

  public String getSourceText() {
    return sourceText;
  }
}
