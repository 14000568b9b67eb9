/*
 * Runs the plug-in end to end: each test hands typed lines to play, which runs StandInServer over
 * them and returns everything it printed. Assertions look for exact replies and world events in
 * that text or count them. Refusal tests also use assertNothingHappened to check that no event
 * line appeared.
 */
package me.elraro.thetroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

// Each test starts the stand-in server as the README's start does and types its lines:
// alice, with each permission that the commands check, at (0, 64, 0) and bob, with none, at (10, 64, 10).
class TrollTest {

    /**
     * Returns the output decoded as UTF-8 to match the PrintStream, so the section signs in colour
     * codes survive. The caller's lines follow the setup lines, and the last one has no newline,
     * which readLine still returns as a line.
     */
    private static String play(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder input = new StringBuilder("join alice 0 64 0 0 45\njoin bob 10 64 10 90 0\n");
        // Eight nodes, each turned into a line such as perm alice thetroll.tnt.
        for (String node : "tnt tnt.self tnt.others lightning creeper fakeban burn help".split(" ")) {
            input.append("perm alice thetroll.").append(node).append('\n');
        }
        input.append(String.join("\n", lines));
        new StandInServer(new PrintStream(out, true, "UTF-8")).run(new BufferedReader(new StringReader(input.toString())));
        return out.toString("UTF-8");
    }

    private static void assertCount(int expected, String text, String output) {
        // Limit -1 keeps trailing empty strings, so n occurrences give n + 1 pieces: 'xaxa' split
        // on 'a' gives x, x and an empty string, a count of 2. Pattern.quote keeps ? and !
        // literal.
        assertEquals(expected, output.split(java.util.regex.Pattern.quote(text), -1).length - 1, output);
    }

    private static void assertNothingHappened(String output) {
        // Substrings of the server's explosion, lightning, spawn, kick and burning lines; one
        // anywhere in the output fails the test.
        for (String change : new String[] {"Explosion", "Lightning", "spawned", "kicked", "fire"}) {
            assertFalse(output.contains(change), output);
        }
    }

    @Test
    void enablingWiresEachLabelToItsCommand() throws Exception {
        // Usage replies show that each label reached its own executor, and /lightning shows it by
        // its strike. /nothing is absent from plugin.yml, so the server answers it.
        String out = play("alice /tnt a b", "alice /lightning", "alice /creeper", "alice /fakeban", "alice /burn",
                "/troll", "alice /nothing");
        // The enable line comes before even the join lines, and the disable lines come after every
        // typed line.
        assertTrue(out.startsWith("[TheTroll9000] The Troll 9000 has been enabled!\n"), out);
        assertTrue(out.endsWith("[TheTroll9000] The Troll 9000 has been disabled!\n[TheTroll9000] Have a nice day! :)\n"), out);
        assertTrue(out.contains("to alice: §6§lCorrect usage: §r/tnt or /tnt [Player]"), out);
        assertTrue(out.contains("Lightning strikes at"), out);
        assertTrue(out.contains("to alice: §6§lCorrect usage: §r/creeper [Player name]"), out);
        assertTrue(out.contains("to alice: §6§lCorrect usage: §r/fakeban [Player]"), out);
        assertTrue(out.contains("to alice: §6§lCorrect usage: §r/burn [Player]"), out);
        assertTrue(out.contains("to CONSOLE: §6§lThe Troll 9000 §rmade by"), out);
        assertTrue(out.contains("Unknown command: /nothing"), out);
    }

    @Test
    void tntExplodesTheSenderOrTheTarget() throws Exception {
        // BOB reaches bob because player lookup lowercases names.
        String out = play("alice /tnt", "alice /tnt BOB");
        assertTrue(out.contains("Explosion of power 2.0 at (0.0, 64.0, 0.0)\nto alice: §e§lKABOOM!"), out);
        assertTrue(out.contains("Explosion of power 2.0 at (10.0, 64.0, 10.0)\nto alice: §e§lKABOOM!"), out);
    }

    @Test
    void lightningStrikesTheBlockLookedAt() throws Exception {
        // Looking to -x and 45 degrees down from 10 blocks up: the ground is hit 10 blocks away.
        String out = play("join carol 0.5 10 0.5 90 45", "perm carol thetroll.lightning", "carol /lightning");
        // In getTargetBlock the step vector is about (-0.707, -0.707, 0), so y drops below 0 near
        // step 14.15, where x is about -9.5 and floors to -10.
        assertTrue(out.contains("Lightning strikes at (-10.0, -1.0, 0.0)"), out);
    }

    @Test
    void creeperSpawnsCreepyAtTheTarget() throws Exception {
        String out = play("alice /creeper bob");
        assertTrue(out.contains("Creeper spawned at (10.0, 64.0, 10.0)\nCreeper named §aCreepy"), out);
        assertTrue(out.contains("to bob: §a§oWhy sss... hello ss.. there ssssss..."), out);
        assertTrue(out.contains("to alice: §lDONE! §rNow sit back and relax!"), out);
    }

    @Test
    void fakebanKicksTheTarget() throws Exception {
        // The kick removes bob, so the following /tnt bob finds nobody.
        String out = play("alice /fakeban bob", "alice /tnt bob");
        assertTrue(out.contains("bob was kicked: §4Banned: §rThe ban hammer has spoken!"), out);
        assertTrue(out.contains("to alice: §lDONE! §rIf they don't join back"), out);
        assertTrue(out.contains("to alice: §cYou are trying to troll imaginary friends"), out);
        assertFalse(out.contains("Explosion"), out);
    }

    @Test
    void burnSetsTheTargetOnFire() throws Exception {
        String out = play("alice /burn bob");
        // 100 ticks is reported as 5 seconds, at 20 ticks per second.
        assertTrue(out.contains("bob is set on fire for 100 ticks\nto alice: §6bob§r is now burning for §65 seconds§r."), out);
    }

    @Test
    void trollShowsTheBannerAndTheHelp() throws Exception {
        String out = play("/troll", "alice /troll help");
        assertTrue(out.contains("to CONSOLE: §6§lThe Troll 9000 §rmade by §l§bSAMPLEDEV\nto CONSOLE: \n"
                + "to CONSOLE: For help use §a/troll help§r."), out);
        assertTrue(out.contains("to alice: §b§lCommands:"), out);
        assertTrue(out.contains("to alice: §a/fakeban§r - Kicks the target player"), out);
    }

    @Test
    void consoleIsRefused() throws Exception {
        // The console's /troll help refusal lacks the red code, which leaves five coloured
        // refusals.
        String out = play("/tnt", "/lightning", "/creeper bob", "/fakeban bob", "/burn bob", "/troll help");
        assertCount(5, "to CONSOLE: §cY U NO PLAYER!?", out);
        assertTrue(out.contains("to CONSOLE: Y U NO PLAYER!?"), out);
        assertNothingHappened(out);
    }

    @Test
    void playersWithoutPermissionAreRefused() throws Exception {
        // Eight refusals: six commands, then both /tnt forms even after thetroll.tnt alone is
        // granted.
        String out = play("bob /tnt", "bob /lightning", "bob /creeper alice", "bob /fakeban alice", "bob /burn alice",
                "bob /troll help", "perm bob thetroll.tnt", "bob /tnt", "bob /tnt alice");
        assertCount(8, "to bob: §cY U HAV NO PERM!?", out);
        assertFalse(out.contains("Commands:"), out);
        assertNothingHappened(out);
    }

    @Test
    void wrongArgumentsAreRefused() throws Exception {
        // Two arguments or a wrong word give five confusing replies; carol never joined, which
        // gives three imaginary-friend replies.
        String out = play("alice /creeper bob alice", "alice /fakeban bob alice", "alice /burn bob alice",
                "alice /troll help me", "alice /troll helpme", "alice /creeper carol", "alice /fakeban carol",
                "alice /burn carol");
        assertCount(5, "to alice: §cY U SO CONFUSING!?", out);
        assertCount(3, "to alice: §cYou are trying to troll imaginary friends", out);
        assertNothingHappened(out);
    }
}
