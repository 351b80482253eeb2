/*
 * Stand-in for SOMA.explorer.DirExplorerItem of the mobile-agent platform's core (a host program in
 * no folder): a directory of explorer commands; "key arg arg ..." runs the command under key (an
 * argument may be quoted), no key lists the commands.
 */
package SOMA.explorer;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public class DirExplorerItem extends ExplorerItem {
  final String name;
  final Vector keys = new Vector();
  final Vector items = new Vector();

  public DirExplorerItem(String name) {
    super("{command {argument}}");
    this.name = name;
  }

  /** adds or replaces the command under key */
  public synchronized void addItem(String key, ExplorerItem item) {
    int i = keys.indexOf(key);
    if (i >= 0) items.set(i, item);
    else {
      keys.add(key);
      items.add(item);
    }
  }

  /** adds a directory under its own name */
  public void addItem(DirExplorerItem dir) {
    addItem(dir.name, dir);
  }

  public synchronized int getItemNumber() {
    return keys.size();
  }

  public synchronized Object getKey(int i) {
    return keys.get(i);
  }

  public synchronized ExplorerItem getItem(int i) {
    return (ExplorerItem) items.get(i);
  }

  public synchronized ExplorerItem getItem(String key) {
    int i = keys.indexOf(key);
    return i < 0 ? null : (ExplorerItem) items.get(i);
  }

  /** runs a command line */
  public Object Execute(String line, PrintStream out) {
    LinkedList words = new LinkedList();
    StringBuffer word = null;
    boolean quoted = false;
    for (int i = 0; line != null && i < line.length(); i++) {
      char c = line.charAt(i);
      if (c == '"') {
        quoted = !quoted;
        if (word == null) word = new StringBuffer();
      } else if (Character.isWhitespace(c) && !quoted) {
        if (word != null) words.add(word.toString());
        word = null;
      } else {
        if (word == null) word = new StringBuffer();
        word.append(c);
      }
    }
    if (word != null) words.add(word.toString());
    return Execute(words, out);
  }

  public Object Execute(Collection arguments, PrintStream out) {
    Iterator it = arguments.iterator();
    if (!it.hasNext()) {
      for (int i = 0; i < getItemNumber(); i++)
        out.println(getKey(i) + " " + getItem(i).getSyntax());
      return null;
    }
    String key = (String) it.next();
    it.remove();
    ExplorerItem item = getItem(key);
    if (item == null) {
      out.println("Unknown command: " + key);
      return null;
    }
    return item.Execute(arguments, out);
  }

  public String toString() {
    return "[" + name + "]";
  }
}
