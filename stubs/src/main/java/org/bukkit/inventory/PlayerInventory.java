// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

public class PlayerInventory {
	private final Map<String, ItemStack> slots = new HashMap<>();

	/** Puts an item, or nothing, into the slot named helmet, leggings or boots. */
	public void set(String slot, ItemStack item) {
		slots.put(slot, item);
	}

	public ItemStack getHelmet() {
		return slots.get("helmet");
	}

	public ItemStack getLeggings() {
		return slots.get("leggings");
	}

	public ItemStack getBoots() {
		return slots.get("boots");
	}
}
