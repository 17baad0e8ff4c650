/*
 * Keeps Night Vision in step with the worn helmet. On each move it checks the helmet's lore for
 * the dark red "NightVision V" line and grants the effect when that line is found. With no helmet,
 * no meta, no lore or a different line, it removes Night Vision.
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

public class Helmet implements Listener {
	Main plugin;

	public Helmet(Main passedPlugin) {
		plugin = passedPlugin;
	}

	@EventHandler
	public void onMoveHelmet(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		ItemStack helm = player.getInventory().getHelmet();
		if (helm == null || helm.getItemMeta() == null) {
			if (player.hasPotionEffect(PotionEffectType.NIGHT_VISION)) {
					player.removePotionEffect(PotionEffectType.NIGHT_VISION);
			}
			return;
		}
		ItemMeta meta = helm.getItemMeta();
		if (!meta.hasLore()) {
			player.removePotionEffect(PotionEffectType.NIGHT_VISION);
			return;
		}
		if (meta.getLore().contains(ChatColor.DARK_RED + "NightVision V")) {
			// Amplifier 4 is level V, which matches the lore text; the effect is requested again
			// on every move while the helmet is worn.
			player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,
					100000, 4));
		} else {
			player.removePotionEffect(PotionEffectType.NIGHT_VISION);
		}
	}
}
