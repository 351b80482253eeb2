/*
 * Stand-in for SOMA.security.infrastructure.ProfileManager of the secure mobile-agent place: only
 * the type that SOMA.agent.Agent and SOMA.naming.AgentIDSigned name; the secure place supplies the
 * profile (key, certificate and CA certificate).
 */
package SOMA.security.infrastructure;

public class ProfileManager {
}
