/*
 * Keeps vanished players hidden and protected, using the shared Main.vanish list. It hides listed
 * players from newcomers and auto-vanishes permitted players on join. It clears the state on quit,
 * cancels damage and mob targeting against listed players, and suppresses their death messages.
 */
package Listeners;

import com.jaltenia.vanish.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Handlers implements Listener {

	Main plugin = (Main) Main.getPlugin(Main.class);

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
	Player player = e.getPlayer();
	// Earlier hidePlayer calls only covered players who were online then, so every newcomer must
	// hide each listed player. For example, if A vanished and B joins later, this loop hides A
	// from B.
	for (Player v : Main.vanish) {
		player.hidePlayer(v);
	}

	// Auto-vanish needs the setting to be exactly the text true and the syxvanish.vanishjoin
	// permission. Unlike the command, it leaves the game mode unchanged.
	if(plugin.getConfig().getString("settings.vanishjoin").equals("true") && player.hasPermission("syxvanish.vanishjoin")) {
		if (!Main.vanish.contains(player)) {
			for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
				pl.hidePlayer(player);
			}
			Main.vanish.add(player);
			player.sendMessage("[!] you have joined vanish!");
		}
		if(plugin.getConfig().getString("settings.vanishjoin").equals("false") && player.hasPermission("syxvanish.vanishjoin")) {
			for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
				Main.vanish.remove(player);
				player.showPlayer(pl);
			}
			return;
		}
	}

}

    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent e) {
	    // remove returns true only for a listed player, so only vanished players are shown again
	    // and reset to survival.
	    if (Main.vanish.remove(e.getPlayer())) {
	        for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
	            pl.showPlayer(e.getPlayer());
	        }
	        e.getPlayer().setGameMode(GameMode.SURVIVAL);
	    }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onDamage(EntityDamageByEntityEvent e) {
        // Only damage from non-player entities, such as mobs or projectiles, is cancelled here.
        if (!(e.getDamager() instanceof Player) && e.getEntity() instanceof Player) {
            Player p = (Player) e.getEntity();
            if (Main.vanish.contains(p)) {
                e.setCancelled(true);
                return;
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onDamage(EntityDamageEvent e) {
        if (!(e.getEntity() instanceof Player)) {
            return;
        }
        Player p = (Player) e.getEntity();
        // With entity.disabledamage set to exactly true, all damage to a vanished player is
        // cancelled, whatever the cause.
        if(plugin.getConfig().getString("entity.disabledamage").equals("true")) {
            if (Main.vanish.contains(p)) {
                e.setCancelled(true);
                return;
            }
            if(plugin.getConfig().getString("entity.disabledamage").equals("false") && Main.vanish.contains(p)) {
                e.setCancelled(false);
                return;
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void PreventTarget(EntityTargetLivingEntityEvent e) {
        // This stops mobs from targeting a vanished player.
        if (Main.vanish.contains(e.getTarget())) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void PlayerDeathVanish(PlayerDeathEvent e) {
        Player p = e.getEntity();
        if (Main.vanish.contains(p)) {
        // A null death message means none is broadcast.
        e.setDeathMessage(null);
        }
    }
}
