/*
 * Drives the vanish plug-in end to end by typing lines into the stub console and checking what it
 * prints. Before each test the config file is deleted, the static Main.vanish collection is
 * cleared and System.out is pointed at a buffer. A test may then write a partial config, call
 * start() to build a fresh server and enable the plug-in, and call run() to get only the output
 * printed since the previous call.
 */
package com.jaltenia.vanish;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Console;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the plug-in through the console host, as the start command does. */
class MainTest {
    /**
     * The path is relative to the working directory, and any key a test leaves out of the file
     * falls back to the plug-in's bundled defaults.
     */
    static final Path CONFIG = Path.of("plugins/SyxVanish/config.yml");
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final PrintStream stdout = System.out;

    @BeforeEach
    void clean() throws Exception {
        Files.deleteIfExists(CONFIG);
        // Main.vanish is static, so it outlives the plug-in instance that each start() replaces;
        // without clearing it, one test's vanished players would carry into the next.
        Main.vanish.clear();
        // Autoflush with UTF-8 so the § formatting codes reach the buffer intact before run()
        // reads it.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    static void write(String config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
    }

    /** Feeds lines to the console; returns all it printed since the last call. */
    String run(String... lines) {
        for (String line : lines) {
            Console.line(line);
        }
        String said = out.toString(StandardCharsets.UTF_8);
        // Resetting makes each call return only its own lines; the load message printed by
        // Console.start() lands in the first result that start() returns.
        out.reset();
        return said;
    }

    String start(String... lines) throws Exception {
        Console.start();
        return run(lines);
    }

    static void has(String said, String... parts) {
        for (String part : parts) {
            assertTrue(said.contains(part), said);
        }
    }

    @Test
    void startWritesDefaultsKeepsEditsAndRegistersCommands() throws Exception {
        write("main:\n  prefix: '&5Kept '\n");
        // The console sender is not a player, so /v is refused, while /vinfo and /vreload still
        // answer it.
        has(start("/vinfo", "/vreload", "/v"), "§a[!] SyxVanish Loaded Successfully! 1.0\n", "§e/vinfo §8- §7Brings up this page.",
                "§cSucessfully reloaded configs/files!", "> /v\n§c[!] This command can only be executed by players!");
        // The edited prefix survives start(), and missing defaults such as vanishjoin are written
        // beside it.
        has(Files.readString(CONFIG), "prefix: '&5Kept '", "vanishjoin: false");
    }

    @Test
    void vanishAndVToggle() throws Exception {
        // Alice needs syxvanish.reload to use the commands; Bob, already online, loses sight of
        // her and regains it, and the steps must print in exactly this order.
        has(start("join Alice syxvanish.reload", "join Bob", "Alice /vanish", "Alice /v"), """
                > Alice /vanish
                Bob no longer sees Alice
                [Alice] game mode: SPECTATOR
                [Alice] §6SyxVanish §8§l|| §aYou are now vanished!
                [Alice] title: §6Vanish / §aYou're now vanished!
                [broadcast] §eAlice left the game
                > Alice /v
                Bob sees Alice again
                [Alice] game mode: SURVIVAL
                [Alice] §6SyxVanish §8§l|| §aYou are no longer vanished!
                [Alice] title: §6Vanish / §aYou're now un-vanished
                [broadcast] §eAlice joined the game
                """);
        // After Alice vanishes again, a player who joins later is also kept from seeing her.
        has(run("Alice /v", "join Carol"), "> join Carol\nCarol no longer sees Alice\n");
    }

    @Test
    void titlesFalseKeepsFakeLeaveAndJoin() throws Exception {
        write("settings:\n  titles: false\n");
        String said = start("join Alice syxvanish.reload", "Alice /vanish", "Alice /vanish");
        has(said, "[broadcast] §eAlice left the game", "[broadcast] §eAlice joined the game");
        assertFalse(said.contains("title:"), said);
    }

    @Test
    void vreloadReadsEditedConfig() throws Exception {
        start("join Alice syxvanish.reload");
        // The file is written after start(), so the new prefix can only come from /vreload
        // rereading it.
        write("main:\n  prefix: '&5New '\n");
        has(run("Alice /vreload", "Alice /vanish"), "files!\n> Alice /vanish\n", "[Alice] §5New §aYou are now vanished!");
    }

    @Test
    void vinfoListsCommands() throws Exception {
        String said = start("join Alice syxvanish.reload", "Alice /vinfo");
        assertTrue(said.endsWith("[Alice] §e/vinfo §8- §7Brings up this page.\n[Alice] §8§m-----[§5 §6§lSyxVanish §8§m]-----\n"), said);
    }

    @Test
    void commandsNeedReloadPermission() throws Exception {
        // Without syxvanish.reload every checked command is refused; /v answers with the plug-in
        // prefix, while /vreload and /vinfo answer without it.
        has(start("join Bob", "Bob /vanish", "Bob /v", "Bob /vreload", "Bob /vinfo"), "> Bob /v\n[Bob] §6SyxVanish §8§l|| §c[!] You don't have permission!\n"
                + "> Bob /vreload\n[Bob] §c[!] You don't have permission!\n> Bob /vinfo\n[Bob] §c[!] You don't have permission!\n");
    }

    @Test
    void quitClearsVanish() throws Exception {
        has(start("join Alice syxvanish.reload", "Alice /vanish", "quit Alice", "join Alice", "hit Alice zombie"),
                "zombie\nAlice takes damage\n");
    }

    @Test
    void vanishedTakeNoDamagePerDisableDamage() throws Exception {
        // Under the default config, a vanished player's mob hits, player hits and falls are all
        // cancelled, while visible Bob still takes damage.
        has(start("join Alice syxvanish.reload", "join Bob", "Alice /vanish", "hit Alice zombie", "hit Alice Bob", "fall Alice", "hit Bob zombie"),
                "zombie\ndamage cancelled\n> hit Alice Bob\ndamage cancelled\n> fall Alice\ndamage cancelled\n> hit Bob zombie\nBob takes damage\n");
        write("entity:\n  disabledamage: false\n");
        // A mob's hit stays cancelled.
        has(run("/vreload", "hit Alice zombie", "fall Alice"), "zombie\ndamage cancelled\n> fall Alice\nAlice takes damage\n");
    }

    @Test
    void deathMessageDroppedWhileVanished() throws Exception {
        // A vanished player's death message is cleared to null; a visible player's is kept.
        has(start("join Alice syxvanish.reload", "join Bob", "Alice /vanish", "die Alice", "die Bob"),
                "> die Alice\nno death message\n> die Bob\ndeath message: Bob died\n");
    }

    @Test
    void vanishJoinNeedsSettingAndPermission() throws Exception {
        write("settings:\n  vanishjoin: true\n");
        // Joining vanished needs both the setting and syxvanish.vanishjoin; /vanish then makes
        // Alice visible again, so the zombie's hit lands.
        has(start("join Bob", "join Alice syxvanish.reload syxvanish.vanishjoin", "Alice /vanish", "hit Alice zombie", "join Carol"),
                "vanishjoin\nBob no longer sees Alice\n[Alice] [!] you have joined vanish!\n> Alice /vanish\nBob sees Alice again\n",
                "zombie\nAlice takes damage\n> join Carol\n");
        write("settings:\n  vanishjoin: false\n");
        // After a reload with vanishjoin false, a join that holds the permission prints nothing
        // past its own echo.
        assertTrue(run("/vreload", "join Dave syxvanish.vanishjoin").endsWith("> join Dave syxvanish.vanishjoin\n"));
    }

    @Test
    void mobsDontTargetVanished() throws Exception {
        // Mobs cannot target Alice while she is vanished, and can again after her second /vanish.
        has(start("join Alice syxvanish.reload", "Alice /vanish", "target zombie Alice", "Alice /vanish", "target zombie Alice"),
                "> target zombie Alice\ntarget cancelled\n", "> target zombie Alice\nzombie targets Alice\n");
    }
}
