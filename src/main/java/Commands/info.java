/*
 * Prints the plugin's help page, which lists /vanish, /vreload and /vinfo. Senders that are not
 * players always get the page. A player gets it only with the syxvanish.reload permission and
 * otherwise gets a denial message.
 */
package Commands;

import com.jaltenia.vanish.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class info implements CommandExecutor {

	Main plugin = (Main) Main.getPlugin(Main.class);
	String prefix = "§6SyxVanish §8§l|| ";
	String version = ChatColor.WHITE + plugin.pdf.getVersion();
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage("§8§m-----[§5 §6§lSyxVanish §8§m]-----");
            sender.sendMessage("§e/vanish §8- §7Puts you in vanish.");
            sender.sendMessage("§e/vreload §8- §7Reloads the plugin.");
            sender.sendMessage("§e/vinfo §8- §7Brings up this page.");
            sender.sendMessage("§8§m-----[§5 §6§lSyxVanish §8§m]-----");
            return true;
        }

    	Player p = (Player) sender;
    	
    	// The page is shown only when the executor is invoked as vinfo, the single name Main binds
    	// it to.
    	if (cmd.getName().equalsIgnoreCase("vinfo")) {
    		// This is the same permission that gates vanishing and reloading.
    		if (!p.hasPermission("syxvanish.reload")) {
    			p.sendMessage("§c[!] You don't have permission!");
    		}
    		else {
    		// Here sender is the same object as p.
    		sender.sendMessage("§8§m-----[§5 §6§lSyxVanish §8§m]-----");
            sender.sendMessage("§e/vanish §8- §7Puts you in vanish.");
            sender.sendMessage("§e/vreload §8- §7Reloads the plugin.");
            sender.sendMessage("§e/vinfo §8- §7Brings up this page.");
            sender.sendMessage("§8§m-----[§5 §6§lSyxVanish §8§m]-----");
    		}
    		}
        return true;
    }
}
