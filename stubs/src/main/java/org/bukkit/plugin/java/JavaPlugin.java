// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin implements CommandExecutor {
	private final Map<String, Command> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private File dataFolder;
	private URLClassLoader loader;
	private FileConfiguration config;

	/** Called by the server once it has created the plugin, before onEnable. */
	public void init(File dataFolder, URLClassLoader loader, Map<String, ?> commandNames) {
		this.dataFolder = dataFolder;
		this.loader = loader;
		for (String name : commandNames.keySet()) {
			commands.put(name, new Command(name, this));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/** config.yml from the data folder, else the one in the plugin's jar. */
	public FileConfiguration getConfig() {
		if (config == null) {
			File file = new File(dataFolder, "config.yml");
			try {
				// Only one source is read here. Bukkit loads the data-folder file and uses the
				// jar's config.yml as defaults beneath it.
				URL url = file.exists() ? file.toURI().toURL() : loader.findResource("config.yml");
				try (InputStream in = url.openStream()) {
					config = new FileConfiguration(in);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
