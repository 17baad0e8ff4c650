/*
 * Handles the Speed, NightVision and Regeneration commands by setting the lore of the held item to
 * one dark red line naming the effect. Those lines are the exact markers the boots, helmet and
 * leggings listeners compare against, so each string must match character for character. Each
 * branch checks the held item, sends a confirmation and then writes the lore.
 */
package me.CalbeVio.Main.Enchants;

import java.util.ArrayList;
import java.util.List;

import me.CalbeVio.Main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands implements CommandExecutor, Listener{
	Main plugin;

	public Commands(Main passedPlugin) {
		plugin = passedPlugin;
	}
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only players hold items; returning false for other senders makes the server print the
		// command's usage.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("Speed")) {
			// An item without meta cannot carry lore, so the command fails here.
			if (p.getItemInHand() == null || p.getItemInHand().getItemMeta() == null) {
				return false;
			}
			// A fresh list replaces any existing lore rather than adding to it, so an item keeps
			// only the last effect applied.
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.DARK_RED + "Speed II");


			sender.sendMessage(ChatColor.WHITE + "Enjoy your new " + ChatColor.DARK_RED + "Speed II " + ChatColor.WHITE + "Enchantment.");

			ItemStack stack = p.getItemInHand();
			ItemMeta meta = p.getItemInHand().getItemMeta();
			// The meta is a copy, so setItemMeta must write it back to the held stack or the lore
			// change is lost.
			meta.setLore(lore);
			stack.setItemMeta(meta);
		}
		if (cmd.getName().equalsIgnoreCase("NightVision")) {
			if (p.getItemInHand() == null || p.getItemInHand().getItemMeta() == null) {
				return false;
			}
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.DARK_RED + "NightVision V");

			sender.sendMessage(ChatColor.WHITE + "Enjoy your new " + ChatColor.DARK_RED + "NightVision V " + ChatColor.WHITE + "Enchantment.");

			ItemStack stack = p.getItemInHand();
			ItemMeta meta = p.getItemInHand().getItemMeta();
			meta.setLore(lore);
			stack.setItemMeta(meta);
		}
		if (cmd.getName().equalsIgnoreCase("Regeneration")) {
			if (p.getItemInHand() == null || p.getItemInHand().getItemMeta() == null) {
				return false;
			}
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.DARK_RED + "Regeneration III");

			sender.sendMessage(ChatColor.WHITE + "Enjoy your new " + ChatColor.DARK_RED + "Regeneration III " + ChatColor.WHITE + "Enchantment.");

			ItemStack stack = p.getItemInHand();
			ItemMeta meta = p.getItemInHand().getItemMeta();
			meta.setLore(lore);
			stack.setItemMeta(meta);			
		}

		// Reached after any branch that ran, and for command names that match none of the three.
		return true;
	}
}
