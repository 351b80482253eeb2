/*
 * Compiles small Ponder obligation policies into classes, loads each into the engine of a
 * recording agent, and fires message events at it to check when the obligation's action runs. Each
 * test compiles into its own temporary folder and class loader, builds the subscription event from
 * the loaded policy, and calls loadPolicy before enablePolicy and triggerPolicy. The recording
 * agent's list of places is the only result checked, apart from the names and parsed bounds of the
 * resource events.
 */
package SOMA.policyservice;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import SOMA.EventService.SomaEvent;
import SOMA.EventService.es.MsgEvent;
import SOMA.PlacesTest;
import SOMA.agent.PolicyAgent;
import SOMA.policy.jedi.event.MaxOpenFileEvent;
import SOMA.policy.jedi.event.RangeLoadNetEvent;
import SOMA.policy.jedi.event.RangeOpenFileEvent;
import cyreLia.compiler.codeGen.policyObjects.Obligation;

/** The policy engine of an agent: an event triggers an enabled obligation whose constraint holds. */
public class AgentObEngineTest {

    /** notes the places it is told to go to */
    public static class Recorder extends PolicyAgent {
        /**
         * Places passed to go, in call order; the tests compare its toString with the expected
         * sequence.
         */
        List<String> went = new ArrayList<String>();

        /**
         * Empty, so the agent moves nowhere by itself and only policy actions add to went.
         */
        public void run() {
        }

        public void go(String place) {
            went.add(place);
        }
    }

    /** compiles the policy with PonderC and loads the class of the one it names */
    private static Obligation compile(String name, String policy) throws Exception {
        // A fresh folder per call keeps classes compiled for one test out of another test's
        // loader.
        File folder = Files.createTempDirectory("engine").toFile();
        PlacesTest.ponderC(folder, policy);
        // The class is loaded by the name the policy declares, which must match the first
        // argument, and built with its no-argument constructor.
        return (Obligation) new URLClassLoader(new URL[] { folder.toURI().toURL() })
            .loadClass(name).getDeclaredConstructor().newInstance();
    }

    @Test
    public void theResourceEventsCarryTheirNameAndBounds() {
        RangeLoadNetEvent net = new RangeLoadNetEvent("a1", "net0", "10", "90");
        assertEquals("RangeLoadNetEvent", net.getName());
        // The bounds arrive as strings and come back as ints: "10" and "90" give 10 and 90.
        assertEquals(10, net.getMin());
        assertEquals(90, net.getMax());
        RangeOpenFileEvent files = new RangeOpenFileEvent("a1", "fs0", "1", "5");
        assertEquals("RangeOpenFileEvent", files.getName());
        assertEquals(5, files.getMax());
        assertEquals("MaxOpenFileEvent", new MaxOpenFileEvent("a1", "fs0", "8").getName());
    }

    @Test(timeout = 30000)
    public void anEventActsOnlyOnAnEnabledPolicyWhoseConstraintHolds() throws Exception {
        Obligation policy = compile("moveOnMsg", "domain /dom1;\ninst oblig moveOnMsg {\n on MsgEvent(m);\n"
            + " subject s = /dom1/p1/a1;\n target t = /dom1/p1/a1;\n do t.go(\"p2\");\n when m = \"move\";\n}\n");
        Recorder agent = new Recorder();
        SomaEvent subscription = AgentObEngine.subscriptionEvent(policy);
        // The profile names MsgEvent and leaves Sender and Message as *, so a message event from
        // any sender with any text reaches the policy.
        assertEquals("|Sender#*#Name#MsgEvent#Message#*|true|", subscription.getProfile());
        agent.OE.loadPolicy(subscription, policy);

        // Sent before enablePolicy, so although the message is "move" nothing must run.
        agent.OE.triggerPolicy(new MsgEvent("shell", "move"));
        agent.OE.enablePolicy("moveOnMsg");
        // Now enabled, but the when clause needs m = "move", so "stay" must not run the action
        // either; the assertion below covers both calls.
        agent.OE.triggerPolicy(new MsgEvent("shell", "stay"));
        assertEquals(0, agent.went.size());
        agent.OE.triggerPolicy(new MsgEvent("shell", "move"));
        assertEquals("[p2]", agent.went.toString());
    }

    @Test(timeout = 30000)
    public void aSequenceOfActionsRunsEachActionInOrder() throws Exception {
        // The "->" chains two actions and there is no when clause, so any message fires both.
        Obligation policy = compile("tour", "domain /dom1;\ninst oblig tour {\n on MsgEvent(m);\n"
            + " subject s = /dom1/p1/a1;\n target t = /dom1/p1/a1;\n do t.go(\"p2\") -> t.go(\"p3\");\n}\n");
        Recorder agent = new Recorder();
        agent.OE.loadPolicy(AgentObEngine.subscriptionEvent(policy), policy);
        agent.OE.enablePolicy("tour");
        agent.OE.triggerPolicy(new MsgEvent("shell", "any"));
        // go("p2") must run before go("p3").
        assertEquals("[p2, p3]", agent.went.toString());
    }
}
