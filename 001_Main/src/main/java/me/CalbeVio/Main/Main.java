package me.CalbeVio.Main;

import me.CalbeVio.Main.Enchants.Commands;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	PluginManager pm = Bukkit.getServer().getPluginManager();
	
	@Override
	public void onEnable() {
		// Each armour listener handles move events on its own, so one move can apply up to three
		// effects.
		pm.registerEvents(new Helmet(null), this);
		pm.registerEvents(new Leggings(null), this);
		pm.registerEvents(new Boots(null), this);
		// These names must match cmd.getName() in Commands, compared ignoring case.
		getCommand("speed").setExecutor(new Commands(this));
		getCommand("NightVision").setExecutor(new Commands(this));
		getCommand("Regeneration").setExecutor(new Commands(this));
	}

	@Override
	public void onDisable() {

	}
}
