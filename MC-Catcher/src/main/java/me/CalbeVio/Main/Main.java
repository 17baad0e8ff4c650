/*
 * Plugin entry point: enabling it registers the three armour listeners and binds the three lore
 * commands to Commands executors. It answers caught and setserver itself, and both use the
 * "server" config value as a message prefix. That value is set by setserver.
 */
package me.CalbeVio.Main;

import me.CalbeVio.Main.Enchants.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	PluginManager pm = Bukkit.getServer().getPluginManager();
	
	@Override
	public void onEnable() {
		Bukkit.getServer().getLogger().info("MC-Catcher V1.0 Enabled");
		// The listeners get null for the plugin; their handlers never read that field.
		pm.registerEvents(new Helmet(null), this);
		pm.registerEvents(new Leggings(null), this);
		pm.registerEvents(new Boots(null), this);
		getCommand("speed").setExecutor(new Commands(this));
		getCommand("NightVision").setExecutor(new Commands(this));
		getCommand("Regeneration").setExecutor(new Commands(this));
	}

	@Override
	public void onDisable() {
		Bukkit.getServer().getLogger().info("MC-Catcher V1.0 Disabled");
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    	// The first argument names the target; with no arguments or no online match, target is
    	// null.
    	Player target = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;
		if (cmd.getName().equalsIgnoreCase("caught")) {
			// Returning false makes the server print the caught command's usage.
			if (target == null) {
				return false;
			}
			target.sendMessage(ChatColor.YELLOW + getConfig().getString("server") + ChatColor.WHITE+ " You have been caught with an" + ChatColor.BOLD + " unfair advantage" + ChatColor.WHITE + " on our network.");
			Bukkit.getServer().broadcastMessage(ChatColor.YELLOW + getConfig().getString("server") + " " + ChatColor.AQUA + target.getName() +  ChatColor.WHITE + " Has been caught with an unfair advantage. Punishment Commencing.");
		}
	if (cmd.getName().equalsIgnoreCase("setserver")) {
	 // Permission is checked before the arguments, so a sender without it is refused even when no
	 // ID is given.
	 if(!(sender.hasPermission("mcc.setserver"))){
	        sender.sendMessage(ChatColor.YELLOW + getConfig().getString("server") + ChatColor.DARK_RED + "You do not have permission to set the networks ID.");
	        return true;
	 }
	 if (args.length == 0){
			sender.sendMessage(ChatColor.YELLOW + getConfig().getString("server") + ChatColor.DARK_RED + "Please Specify a Network ID.");
			return true;
		}
	    // Join all arguments, each followed by a space, into the server ID
	    StringBuilder builder = new StringBuilder();
	    // For example, args {"My","Net"} give "My Net " with a trailing space, and that is stored
	    // as-is.
	    for(int i = 0; i < args.length; i++)
	      builder.append(args[i] + " ");
	    String server = builder.toString();
		this.getConfig().set("server", server);
	    // Saving writes the value to the plugin's config file so it survives restarts.
	    this.saveConfig();
	    // The prefix is read after the set, so it already shows the new ID.
	    sender.sendMessage(ChatColor.YELLOW + getConfig().getString("server") + ChatColor.GREEN + "Server ID now set as " + server);
		return true;
		}
	// Command names other than setserver, caught included, end here.
	return true;
	}
}
