/*
 * Keeps Regeneration in step with the worn leggings. On each move it looks for the dark red
 * "Regeneration III" lore line written by the Regeneration command and grants the effect when that
 * line is found. Missing leggings, missing meta, missing lore or any other lore strips
 * Regeneration from the player.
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

public class Leggings implements Listener {
	Main plugin;

	public Leggings(Main passedPlugin) {
		plugin = passedPlugin;
	}

	@EventHandler
	public void onMoveLeggings(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		ItemStack leggs = player.getInventory().getLeggings();
		if (leggs == null || leggs.getItemMeta() == null) {
			//Remove potion effect
			if (player.hasPotionEffect(PotionEffectType.REGENERATION)) {
					player.removePotionEffect(PotionEffectType.REGENERATION);
			}
			return;
		}
		ItemMeta meta = leggs.getItemMeta();
		if (!meta.hasLore()) {
			player.removePotionEffect(PotionEffectType.REGENERATION);
			return;
		}
		if (meta.getLore().contains(ChatColor.DARK_RED + "Regeneration III")) {
			// Amplifier 2 is level III, matching the lore text; the long duration is requested
			// again on every move.
			player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION,
					100000, 2));
		} else {
			player.removePotionEffect(PotionEffectType.REGENERATION);
		}
	}
}
