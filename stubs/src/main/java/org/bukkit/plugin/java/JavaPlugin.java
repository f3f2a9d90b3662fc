// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
    final PluginDescriptionFile description = new PluginDescriptionFile(resource("plugin.yml"));
    final Map<String, Command> commands = new HashMap<>();
    final File configFile = new File("plugins/" + description.getName(), "config.yml");
    FileConfiguration config;

    public JavaPlugin() {
        description.getCommands().keySet().forEach(name -> commands.put(name, new Command(name)));
        plugins.put(getClass(), this);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        // Gives null for a class never constructed here; Bukkit throws instead.
        return type.cast(plugins.get(type));
    }

    InputStream resource(String name) {
        return getClass().getClassLoader().getResourceAsStream(name);
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    /** The command that plugin.yml declares under that name, else null. */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(configFile, resource("config.yml"));
    }

    /**
     * An IOException propagates as UncheckedIOException here; Bukkit catches it and logs it.
     */
    public void saveConfig() {
        getConfig().save(configFile);
    }
}
