/*
 * Rereads the plugin's config from disk for /vreload. Non-player senders reload without any
 * permission check; players need syxvanish.reload.
 */
package Commands;

import com.jaltenia.vanish.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class reload implements CommandExecutor { 

    Main plugin = (Main) Main.getPlugin(Main.class);
    String prefix = "§6SyxVanish §8§l|| ";
    String version = ChatColor.WHITE + plugin.pdf.getVersion();

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            // The other classes read settings on every command or event, so the reloaded values
            // apply from the next use onward.
            plugin.reloadConfig();
            sender.sendMessage(prefix + "§cSucessfully reloaded configs/files!");
            return true;
        }

    	Player p = (Player) sender;
    	
    	if (cmd.getName().equalsIgnoreCase("vreload")) {
    		if (!p.hasPermission("syxvanish.reload")) {
    			p.sendMessage("§c[!] You don't have permission!");
    		}
    		else {
    			plugin.reloadConfig();
                p.sendMessage(prefix + "§cSucessfully reloaded configs/files!");
    		}
    	}
    	return true;
    }
    
}
