/*
 * Distinct powers of two naming the password rules; a sum such as 1 + 8 = 9 selects the length and
 * digit checks in ControlPassword's mask overloads.
 */
package SOMA.security.utility;

public interface ControlPasswordRule{

  public static final int PASSWORD_LENGTH = 1;             // 2^0 = 1
  public static final int UPPERCASE_LETTER = 2;           // 2^1 = 2
  public static final int LOWERCASE_LETTER = 4;           // 2^2 = 4
  public static final int NUMBER_IN_PASSWORD = 8;         // 2^3 = 8
  public static final int SAME_CHARACTER = 16;            // 2^4 = 16
  public static final int PROFILENAME_IN_PASSWORD = 32;   // 2^5 = 32

}
