/*
 * Plugin entry point. On enable it binds the command executors and the event listener, then writes
 * the config with defaults merged in. The static vanish list is the only record of who is
 * vanished, and every command executor and listener shares it.
 */
package com.jaltenia.vanish;

import Commands.cmd;
import Commands.info;
import Commands.reload;

import Listeners.Handlers;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public PluginDescriptionFile pdf = this.getDescription();
    /**
     * Entries are added on vanish and removed on un-vanish or quit. ArrayList allows duplicates,
     * so callers check contains before adding.
     */
    public static final ArrayList<Player> vanish = new ArrayList<>();

    public void onEnable() {
        Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[!] SyxVanish Loaded Successfully! " + pdf.getVersion());
        // Executors are built before loadConfig runs; none reads the config while being
        // constructed.
        registerCommands();
        registerEvents();

        this.loadConfig();
    }

    public void loadConfig() {
        // Missing keys are filled from the bundled defaults, and the result is written to the data
        // folder.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }

    public void registerCommands() {
        // Each name must be declared in the plugin description, because getCommand returns null
        // for an unknown name.
        this.getCommand("vanish").setExecutor(new cmd());
        this.getCommand("v").setExecutor(new cmd());
        this.getCommand("vreload").setExecutor(new reload());
        this.getCommand("vinfo").setExecutor(new info());
    }

    public void registerEvents() {
        Bukkit.getServer().getPluginManager().registerEvents(new Handlers(), this);
    }
}
