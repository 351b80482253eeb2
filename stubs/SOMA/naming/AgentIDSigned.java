/*
 * Stand-in for SOMA.naming.AgentIDSigned of the mobile-agent platform's core (a host program in no
 * folder): the name of an agent whose code and state are signed with a profile, carrying the
 * signer's (the owner's) certificate. The code signed is the class file of the agent class store
 * of the working folder (agents/, as the secure agent manager finds it), the state is the agent's
 * name; the place's profile checks both.
 */
package SOMA.naming;

import SOMA.agent.classLoading.ClassManager;
import SOMA.security.SecurityEnvironment;
import SOMA.security.infrastructure.ProfileManager;

import java.io.File;
import java.security.cert.X509Certificate;

public class AgentIDSigned extends AgentID {
  /** the certificate of the profile that signed the agent */
  public X509Certificate x509;
  public byte[] CodeAgentSignature;
  public byte[] StateAgentSignature;

  public AgentIDSigned(PlaceID place, int number) {
    super(place, number);
  }

  /** signs the code of the class with the profile's key */
  public boolean signatureCode(ProfileManager pm, String className) {
    try {
      CodeAgentSignature = pm.sign(new ClassManager(System.getProperty("user.dir") + File.separator + "agents")
          .loadClassFile(className));
      x509 = pm.certificate;
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  /** signs the agent's state, its name, with the profile's key */
  public boolean signatureState(ProfileManager pm) {
    try {
      StateAgentSignature = pm.sign(toString().getBytes("UTF-8"));
      x509 = pm.certificate;
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  /** true when the code signature verifies for these class bytes at this place */
  public boolean verifyCode(SecurityEnvironment env, String className, byte[] classData) {
    return env.profile.verify(x509, CodeAgentSignature, classData);
  }

  public boolean verifyState(SecurityEnvironment env) {
    try {
      return env.profile.verify(x509, StateAgentSignature, toString().getBytes("UTF-8"));
    } catch (java.io.UnsupportedEncodingException e) {
      return false;
    }
  }
}
