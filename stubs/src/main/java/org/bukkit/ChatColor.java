// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only six of Bukkit's colour and format codes are defined here.
	 */
	AQUA('b'), BOLD('l'), DARK_RED('4'), GREEN('a'), WHITE('f'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
