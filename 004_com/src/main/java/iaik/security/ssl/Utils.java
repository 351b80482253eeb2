package iaik.security.ssl;

/**
 * Provides some usual utility methods.
 */
public class Utils {

  /**
   * Tests if two Byte-Blocks are equal.
   * 
   * @param array1
   *          first byte array
   * @param offset1
   *          start offset in the first byte array
   * @param array2
   *          second byte array
   * @param offset2
   *          start offset in the second byte array
   * @param length
   *          number of bytes being compared
   * 
   * @return true: equal, false: not equal
   */
  public static boolean equalsBlock(byte[] array1, int offset1, byte[] array2, int offset2,
      int length) {
    try {
      for (int cnt = 0; cnt < length; cnt++) {
        if (array1[offset1 + cnt] != array2[offset2 + cnt]) {
          return false;
        }
      }
      return true;

    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Tests if two Byte-Blocks are equal.
   * 
   * @param array1
   *          first byte array
   * @param array2
   *          second byte array
   * @return true: equal, false: not equal
   */
  public static boolean equalsBlock(byte[] array1, byte[] array2) {
    if (array2 != null && array1.length != array2.length) {
      return false;
    }
    return equalsBlock(array1, 0, array2, 0, array1.length);
  }

}
