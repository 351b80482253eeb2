// Stand-in for the crypto toolkit's SHA-1 pseudo-random generator (iaik.security.random.SHA1Random):
// the JDK's SHA1PRNG, seeded from the default SeedGenerator where one is set.
package iaik.security.random;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class SHA1Random extends SecureRandom {

  private final SecureRandom prng;

  public SHA1Random() {
    try {
      prng = SecureRandom.getInstance("SHA1PRNG", "SUN");
    } catch (Exception e) {
      throw new IllegalStateException(e.getMessage());
    }
    SeedGenerator seeds = SeedGenerator.getDefault();
    if (seeds != null) prng.setSeed(seeds.getSeed());
  }

  public void nextBytes(byte[] bytes) {
    prng.nextBytes(bytes);
  }

  public void setSeed(byte[] seed) {
    if (prng != null) prng.setSeed(seed);
  }
}
