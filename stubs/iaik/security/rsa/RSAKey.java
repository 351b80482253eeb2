// Stand-in for the crypto toolkit's iaik.security.rsa.RSAKey: an RSA key with its modulus.
package iaik.security.rsa;

public interface RSAKey extends java.security.interfaces.RSAKey {
}
