package SOMA.security.infrastructure;

/**
 * <p>Description: Definisce le costanti da usare per connettersi alla CA</p>
 */

interface CAConst {
  final static int DEFAULT_CA_PORT = 709;
  final static int DEFAULT_LDAP_PORT = 389;
  /**
   * Request codes: 1 recovers an existing profile, 2 creates a new one.
   */
  final static int RECOVER_PROFILE = 1;
  final static int CREATE_PROFILE  = 2;
}
