// Stand-in for the crypto toolkit's iaik.security.random.SeedGenerator: a source of seed bytes, and
// the class that the toolkit's random generators take their seed from.
package iaik.security.random;

public abstract class SeedGenerator {

  private static Class defaultClass;

  public static void setDefault(Class seedGeneratorClass) {
    defaultClass = seedGeneratorClass;
  }

  /** a new seed generator of the default class, or null where none is set */
  public static SeedGenerator getDefault() {
    try {
      return defaultClass == null ? null : (SeedGenerator) defaultClass.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e.toString());
    }
  }

  public abstract byte[] getSeed();
}
