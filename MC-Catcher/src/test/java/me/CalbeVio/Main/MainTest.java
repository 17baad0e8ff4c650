/*
 * Runs the MC-Catcher plugin in the stub server and checks what players and the log see. Each test
 * starts with the saved config deleted, log messages captured, and the plugin loaded and enabled
 * from target/classes. It then dispatches commands as Alice and asserts on her newest message, on
 * other players' messages, on potion effects after move events, or on the saved YAML.
 */
package me.CalbeVio.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class MainTest {
	private final String network = ChatColor.YELLOW + "MC-Catcher ";
	private final File config = new File("target/MC-Catcher/config.yml");
	private final List<String> log = new ArrayList<>();
	private final Server server = new Server();
	private final Player alice = server.join("Alice");

	@Before
	public void start() throws Exception {
		// The config is deleted so a file saved by an earlier test cannot leak in; getConfig then
		// reads the config.yml found in target/classes.
		config.delete();
		// The filter returns add's result, true, so records are still logged while their text is
		// collected. It is set before load so the enable message lands in log.
		server.getLogger().setFilter(record -> log.add(record.getMessage()));
		server.load(new File("target/classes"));
	}

	private String last(Player player) {
		return player.messages.get(player.messages.size() - 1);
	}

	/**
	 * Gives Alice a fresh item, runs the command on it, then twice wears the item, fires a move
	 * and expects the effect at the amplifier, then swaps in other and expects the effect gone.
	 * The amplifier is the numeral minus one: Speed II gives 1.
	 */
	private void enchant(String command, String lore, String slot, PotionEffectType type, int amplifier) throws Exception {
		ItemStack item = new ItemStack();
		alice.setItemInHand(item);
		server.dispatch(alice, command);
		assertEquals(ChatColor.WHITE + "Enjoy your new " + ChatColor.DARK_RED + lore + " " + ChatColor.WHITE + "Enchantment.", last(alice));
		// other is first an item without lore, then null for an empty slot. The second pass also
		// shows that the effect comes back after it was removed.
		for (ItemStack other : Arrays.asList(new ItemStack(), null)) {
			alice.getInventory().set(slot, item);
			server.getPluginManager().callEvent(new PlayerMoveEvent(alice));
			assertEquals(amplifier, alice.effects.get(type).getAmplifier());
			alice.getInventory().set(slot, other);
			server.getPluginManager().callEvent(new PlayerMoveEvent(alice));
			assertFalse(alice.hasPotionEffect(type));
		}
	}

	@Test
	public void logsStartAndStop() {
		server.stop();
		assertEquals(Arrays.asList("MC-Catcher V1.0 Enabled", "MC-Catcher V1.0 Disabled"), log);
	}

	@Test
	public void speedOnBoots() throws Exception {
		enchant("speed", "Speed II", "boots", PotionEffectType.SPEED, 1);
	}

	@Test
	public void nightVisionOnHelmet() throws Exception {
		enchant("nightvision", "NightVision V", "helmet", PotionEffectType.NIGHT_VISION, 4);
	}

	@Test
	public void regenerationOnLeggings() throws Exception {
		enchant("regeneration", "Regeneration III", "leggings", PotionEffectType.REGENERATION, 2);
	}

	@Test
	public void enchantWithEmptyHandShowsUsage() {
		// An empty hand yields an item with null meta; the executor returns false, so the stub
		// server answers with the usage line.
		server.dispatch(alice, "speed");
		assertEquals("Usage: /speed", last(alice));
	}

	@Test
	public void caughtTellsTargetAndBroadcasts() {
		Player bob = server.join("Bob");
		// Lowercase bob still finds Bob because the stub's player map ignores case.
		server.dispatch(alice, "caught bob");
		assertEquals(Arrays.asList(network + ChatColor.WHITE + " You have been caught with an" + ChatColor.BOLD
				+ " unfair advantage" + ChatColor.WHITE + " on our network.", network + " " + ChatColor.AQUA + "Bob"
				+ ChatColor.WHITE + " Has been caught with an unfair advantage. Punishment Commencing."), bob.messages);
		server.dispatch(alice, "caught carol");
		assertEquals("Usage: /caught", last(alice));
	}

	@Test
	public void setServerStoresIdInConfig() throws Exception {
		alice.setOp(true);
		// The expected ID ends in a space, as if the args My and Net were each followed by a
		// space.
		server.dispatch(alice, "setserver My Net");
		assertEquals(ChatColor.YELLOW + "My Net " + ChatColor.GREEN + "Server ID now set as My Net ", last(alice));
		assertEquals("My Net ", new Yaml().<Map<String, Object>>load(new FileReader(config)).get("server"));
	}

	@Test
	public void setServerRefusesWithoutPermissionOrId() {
		server.dispatch(alice, "setserver My Net");
		assertEquals(network + ChatColor.DARK_RED + "You do not have permission to set the networks ID.", last(alice));
		alice.setOp(true);
		server.dispatch(alice, "setserver");
		assertEquals(network + ChatColor.DARK_RED + "Please Specify a Network ID.", last(alice));
		assertFalse(config.exists());
	}
}
