// Stand-in for the crypto toolkit's JCA provider (iaik.security.provider.IAIK): the toolkit's
// engines by algorithm name. The library installs it after its own provider, replacing its RSA
// cipher and DSA signature with the library's classes.
package iaik.security.provider;

import java.security.Provider;

public class IAIK extends Provider {

  public IAIK() {
    super("IAIK", 1.0, "crypto toolkit stand-in");
    put("MessageDigest.SHA-1", "iaik.security.md.SHA");
    put("Alg.Alias.MessageDigest.SHA", "SHA-1");
    put("Signature.SHA/RSA", "iaik.security.rsa.ShaRSASignature");
    put("Alg.Alias.Signature.1.2.840.113549.1.1.5", "SHA/RSA");
  }
}
