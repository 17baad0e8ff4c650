// Stand-in for the Bukkit server: loads plugins and plays online players' lines from stdin.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Logger logger = Logger.getLogger("Minecraft");
	private final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server() {
		// Each new Server silently replaces the one Bukkit.getServer returns, whereas Bukkit
		// refuses to set its server twice.
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Logger getLogger() {
		return logger;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
	}

	/** Loads a plugin from a jar or classes folder through its plugin.yml, then enables it. */
	@SuppressWarnings("unchecked")
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(file.getAbsoluteFile().getParentFile(), (String) description.get("name")), loader,
				(Map<String, Object>) description.get("commands"));
		plugins.add(plugin);
		plugin.onEnable();
	}

	public Player join(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	public void dispatch(Player player, String line) {
		String[] words = line.split(" ");
		for (JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				// A false return always gives "Usage: /" plus the label here; Bukkit instead sends
				// the command's usage text from plugin.yml, with <command> replaced.
				if (!command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length))) {
					player.sendMessage("Usage: /" + words[0]);
				}
				return;
			}
		}
		player.sendMessage("Unknown command.");
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** Loads the plugin jars named, then reads lines "<player> <action>" until stdin ends. */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String arg : args) {
			server.load(new File(arg));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ", 2);
			Player player = server.join(words[0]);
			try {
				String action = words[1];
				if (action.startsWith("/")) {
					server.dispatch(player, action.substring(1));
				} else if (action.equals("hold")) {
					player.setItemInHand(new ItemStack());
				} else if (action.startsWith("wear ")) {
					player.getInventory().set(action.substring(5), player.getItemInHand());
					player.setItemInHand(null);
				} else if (action.equals("move")) {
					server.getPluginManager().callEvent(new PlayerMoveEvent(player));
					System.out.println(player.getName() + " effects: " + player.effects.values().stream()
							.map(effect -> effect.getType() + " " + effect.getAmplifier()).collect(Collectors.toList()));
				} else if (action.equals("op")) {
					player.setOp(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}
}
