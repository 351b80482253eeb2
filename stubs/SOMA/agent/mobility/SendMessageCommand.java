/*
 * Stand-in for SOMA.agent.mobility.SendMessageCommand of the mobile-agent platform's core (a host
 * program in no folder): a message forwarded to another place, with the attempts made so far.
 */
package SOMA.agent.mobility;

import SOMA.agent.Message;
import SOMA.network.connection.Command;

public class SendMessageCommand extends Command {
  final Message message;
  final int counter;

  public SendMessageCommand(Message message, int counter) {
    this.message = message;
    this.counter = counter;
  }

  public void run() {
    env.agentManager.sendMessage(message, counter);
  }

  public String toString() {
    return "[SendMessageCommand " + message + " attempt " + counter + "]";
  }
}
