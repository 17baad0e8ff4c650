/*
 * Keeps the Speed effect in step with the worn boots. On each player move it looks for the dark
 * red "Speed II" lore line that the Speed command writes, and grants Speed when that line is
 * found. In every other case it removes Speed, so the string here must match the command's
 * exactly.
 */
package me.CalbeVio.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Boots implements Listener {
	Main plugin;

	public Boots(Main passedPlugin) {
		plugin = passedPlugin;
	}

	@EventHandler
	public void onMoveBoots(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		ItemStack boots = player.getInventory().getBoots();
		// Missing boots, or boots with no item meta, count as not enchanted.
		if (boots == null || boots.getItemMeta() == null) {
			//Remove potion effect
			if (player.hasPotionEffect(PotionEffectType.SPEED)) {
					player.removePotionEffect(PotionEffectType.SPEED);
			}
			return;
		}
		ItemMeta meta = boots.getItemMeta();
		if (!meta.hasLore()) {
			player.removePotionEffect(PotionEffectType.SPEED);
			return;
		}
		if (meta.getLore().contains(ChatColor.DARK_RED + "Speed II")) {
			// Amplifier 1 is level II; the long duration is requested again on every move, so the
			// effect lasts while the boots are worn.
			player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,
					100000, 1));
		} else {
			player.removePotionEffect(PotionEffectType.SPEED);
		}
	}
}
