/*
 * Stand-in for SOMA.naming.AgentIDSigned of the mobile-agent platform's core (a host program in no
 * folder): the name of an agent whose code and state are signed with a place's profile. Only the
 * type and the two signing calls of SOMA.agent.Agent; the secure place supplies the signing.
 */
package SOMA.naming;

import SOMA.security.infrastructure.ProfileManager;

public abstract class AgentIDSigned extends AgentID {

  public AgentIDSigned(PlaceID place, int number) {
    super(place, number);
  }

  /** signs the code of the class with the profile's key */
  public abstract boolean signatureCode(ProfileManager pm, String className);

  /** signs the agent's state with the profile's key */
  public abstract boolean signatureState(ProfileManager pm);
}
