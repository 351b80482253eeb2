package SOMA.security;

import SOMA.Environment;
import SOMA.agent.AgentLauncherExplorerItem;
import SOMA.agent.AgentWorker;
import SOMA.agent.mobility.AgentManagerSecurity;

import java.util.HashSet;

/** The launch command of a secure place: the agent's code and state are signed with the place's profile. */
public class AgentLauncherExplorerItemSecurity extends AgentLauncherExplorerItem {
  final Environment env;

  public AgentLauncherExplorerItemSecurity(Environment env) {
    super(env);
    this.env = env;
  }

  protected AgentWorker createAgent(String agentClass, String[] ag, HashSet options) {
    return ((AgentManagerSecurity) env.agentManager).createAgent(agentClass, ag, options.contains(SYSTEM_CLASSLOADER),
        !options.contains(NOT_TRACEABLE), true, ((SecurityEnvironment) env).profile);
  }
}
