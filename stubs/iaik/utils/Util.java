// Stand-in for the crypto toolkit's iaik.utils.Util: hex text of bytes, and loading a class by name.
package iaik.utils;

public class Util {

  public static String toString(byte[] bytes) {
    if (bytes == null) return "null";
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < bytes.length; i++) {
      if (i > 0) sb.append(':');
      sb.append(Character.forDigit((bytes[i] >> 4) & 0xf, 16)).append(Character.forDigit(bytes[i] & 0xf, 16));
    }
    return sb.toString();
  }

  /** loads (and, when asked, initialises) the class; false where there is none */
  public static boolean loadClass(String name, boolean initialize) {
    try {
      Class.forName(name, initialize, Util.class.getClassLoader());
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
