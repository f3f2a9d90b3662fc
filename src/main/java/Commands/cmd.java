/*
 * Toggles vanish for the player who runs /vanish or /v. The first call hides them from everyone
 * online, records them in the shared Main.vanish list and switches them to spectator mode. The
 * next call reverses all of this and puts them in survival. Messages, titles and fake join or
 * leave broadcasts are driven by the plugin config, which is read on every call.
 */
package Commands;

import com.jaltenia.vanish.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd implements CommandExecutor {

    Main plugin = (Main) Main.getPlugin(Main.class);
    String version = ChatColor.WHITE + plugin.pdf.getVersion();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {

        // Only a Player can be hidden and switched between game modes, so other senders are
        // refused. Returning true stops Bukkit from printing the command's usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§c[!] This command can only be executed by players!");
            return true;
        }

        Player p = (Player) sender;
    	
    	// Main binds a separate instance of this class to each of the two names, and this check
    	// accepts both.
    	if (command.getName().equalsIgnoreCase("vanish") || command.getName().equalsIgnoreCase("v")) {
    		// Toggling in either direction needs the syxvanish.reload permission; without it, only
    		// the denial message at the end is sent.
    		if (p.hasPermission("syxvanish.reload")) {
    			// Membership in Main.vanish is the vanish state: an absent player is vanished
    			// here, and a present one falls through to un-vanish below. This check also keeps
    			// a player from being added twice.
    			if (!Main.vanish.contains(p)) {
    				// Only players online right now are hidden. Anyone who joins later is covered
    				// by Handlers.onPlayerJoin, which hides every listed player from the newcomer.
    				for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
    					pl.hidePlayer(p);
    				}
    				Main.vanish.add(p);
    				p.setGameMode(GameMode.SPECTATOR);

    		        // Config text marks colour codes with &, and the client renders §, so for
    		        // example &6 becomes the gold code §6.
    		        String prefix = plugin.getConfig().getString("main.prefix").replaceAll("&", "§");

    				String vanishmessage = plugin.getConfig().getString("chat.vanishmessage");
    				vanishmessage = vanishmessage.replaceAll("&", "§");
    				p.sendMessage(prefix + vanishmessage);
    				
    				
    				// The setting is compared as text, so only the exact lowercase string true
    				// enables the title. The numbers are fade-in, stay and fade-out in ticks: 5 +
    				// 20 + 10 = 35 ticks, about 1.75 seconds at 20 ticks per second.
    				if(plugin.getConfig().getString("settings.titles").equals("true")) {
    					p.sendTitle("§6Vanish", "§aYou're now vanished!", 5, 20, 10);
    				}
    				
    				
    				if(plugin.getConfig().getString("settings.fakeleave").equals("true")) {
    					String fakeleavemessage = plugin.getConfig().getString("chat.fakeleavemessage");
        				fakeleavemessage = fakeleavemessage.replaceAll("&", "§");
        				// Placeholders are filled after colour conversion: %player% takes the
        				// account name and %displayname% the display name.
        				fakeleavemessage = fakeleavemessage.replaceAll("%player%", p.getName());
        				fakeleavemessage = fakeleavemessage.replaceAll("%displayname%", p.getDisplayName());
        				// This goes to every online player, so the others see what looks like the
        				// vanished player leaving.
        				Bukkit.getServer().broadcastMessage(fakeleavemessage);
    				}
    				
    				if(plugin.getConfig().getString("settings.fakeleave").equals("false")) {
    					String fakeleavemessage = plugin.getConfig().getString("chat.fakeleavemessage");
        				fakeleavemessage = fakeleavemessage.replaceAll("&", "§");
        				fakeleavemessage = fakeleavemessage.replaceAll("%player%", p.getName());
        				fakeleavemessage = fakeleavemessage.replaceAll("%displayname%", p.getDisplayName());
    					return true;
    				}
    				return true;
    			}
    			
    		// Reached only when the player was already listed. It shows them to everyone online,
    		// drops them from the list and sets survival, whatever mode they had before vanishing.
    		for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
                pl.showPlayer(p);
            }
            Main.vanish.remove(p);
    		p.setGameMode(GameMode.SURVIVAL);

            String prefix = plugin.getConfig().getString("main.prefix").replaceAll("&", "§");

            String unvanishmessage = plugin.getConfig().getString("chat.un-vanishmessage");
            unvanishmessage = unvanishmessage.replaceAll("&", "§");
            p.sendMessage(prefix + unvanishmessage);

            
			if(plugin.getConfig().getString("settings.titles").equals("true")) {
				p.sendTitle("§6Vanish", "§aYou're now un-vanished", 5, 20, 10);
			}
			

			// This is the fake join broadcast, gated by settings.fakejoin with the same exact-text
			// check as the leave message.
			if(plugin.getConfig().getString("settings.fakejoin").equals("true")) {
				String fakejoinmessage = plugin.getConfig().getString("chat.fakejoinmessage");
				fakejoinmessage = fakejoinmessage.replaceAll("&", "§");
				fakejoinmessage = fakejoinmessage.replaceAll("%player%", p.getName());
				fakejoinmessage = fakejoinmessage.replaceAll("%displayname%", p.getDisplayName());
				Bukkit.getServer().broadcastMessage(fakejoinmessage);
			}
			
			if(plugin.getConfig().getString("settings.fakejoin").equals("false")) {
				String fakejoinmessage = plugin.getConfig().getString("chat.fakejoinmessage");
				fakejoinmessage = fakejoinmessage.replaceAll("&", "§");
				fakejoinmessage = fakejoinmessage.replaceAll("%player%", p.getName());
				fakejoinmessage = fakejoinmessage.replaceAll("%displayname%", p.getDisplayName());
				return true;
			}
    			return true;
    		}
    		else {
    		    // Read from the current config, as above, so this message reflects
    		    // a reload.
    		    String prefix = plugin.getConfig().getString("main.prefix").replaceAll("&", "§");
				p.sendMessage(prefix + "§c[!] You don't have permission!");
    		}
    	}
        return true;
  	}
 }
