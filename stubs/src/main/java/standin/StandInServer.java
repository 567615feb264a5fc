// Stands in for a Minecraft (Bukkit) server: loads the plugin of plugin.yml and turns typed lines into one player's actions.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, World {
	public final Player player = new Person();
	public final List<String> said = new ArrayList<>();
	public final List<ItemStack> items = new ArrayList<>();
	public final List<Block> blocks = new ArrayList<>();
	public final List<TNTPrimed> tnt = new ArrayList<>();
	public final List<Float> explosions = new ArrayList<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<String, Map<String, Object>> commands;
	private final JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.line(line.trim());
		}
	}

	@SuppressWarnings("unchecked")
	public StandInServer() throws Exception {
		Map<String, Object> yml = new Yaml().load(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, Object>>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this);
		plugin.onEnable();
	}

	public void line(String line) {
		if (line.startsWith("/")) {
			String[] words = line.substring(1).split("\\s+");
			String label = words[0];
			if (!commands.containsKey(label)) {
				player.sendMessage("Unknown command");
				return;
			}
			Command command = new Command(label) {
			};
			command.setUsage((String) commands.get(label).get("usage"));
			if (!plugin.onCommand(player, command, label, Arrays.copyOfRange(words, 1, words.length))) {
				player.sendMessage(command.getUsage().replace("<command>", label));
			}
		} else if (line.equals("place")) {
			place();
		} else if (line.equals("explode")) {
			explode();
		} else {
			print("Type /<command> [args], place or explode");
		}
	}

	private void place() {
		ItemStack hand = player.getInventory().getItemInHand();
		if (hand == null) {
			print("Nothing in hand");
			return;
		}
		Spot block = new Spot(new Location(this, blocks.size(), 64, 0), hand.getType());
		blocks.add(block);
		fire(new BlockPlaceEvent(block, player));
		// The whole held stack is removed whatever its amount, and this place event cannot be
		// cancelled, unlike Bukkit's.
		items.remove(0);
		print("Block at " + block.getLocation() + " is " + block.getType());
	}

	private void explode() {
		for (TNTPrimed entity : new ArrayList<>(tnt)) {
			EntityExplodeEvent event = new EntityExplodeEvent(entity, entity.getLocation());
			fire(event);
			if (!event.isCancelled()) {
				createExplosion(entity.getLocation(), 4F);
			}
			tnt.remove(entity);
		}
	}

	private void fire(Object event) {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	static void print(String text) {
		System.out.println(text.replaceAll("\u00a7.", ""));
	}

	public PluginManager getPluginManager() {
		return this;
	}

	/**
	 * The owner argument is ignored, and every public method marked EventHandler is called for any
	 * event its first parameter type accepts.
	 */
	public void registerEvents(Listener listener, Plugin owner) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	/**
	 * Every spawn makes primed TNT whatever class is asked for, so any other entity type fails the
	 * cast, unlike Bukkit.
	 */
	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		Primed entity = new Primed(location);
		T spawned = clazz.cast(entity);
		tnt.add(entity);
		print("Primed TNT spawned at " + location);
		return spawned;
	}

	/**
	 * Only records and prints the power and always returns true; unlike Bukkit, no blocks break
	 * and no entities are hurt.
	 */
	public boolean createExplosion(Location location, float power) {
		explosions.add(power);
		print("Explosion of power " + power + " at " + location);
		return true;
	}

	private class Person implements Player, PlayerInventory {
		public void sendMessage(String message) {
			said.add(message);
			print("To " + getName() + ": " + message);
		}

		public String getName() {
			return "Player";
		}

		public PlayerInventory getInventory() {
			return this;
		}

		public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
			for (ItemStack stack : stacks) {
				items.add(stack);
				ItemMeta meta = stack.getItemMeta();
				print(getName() + " got " + (stack.hasItemMeta() ? meta.getDisplayName() + " " + meta.getLore() : stack.getType()));
			}
			return new HashMap<>();
		}

		/**
		 * The hand is simply the first item added, not a selected hotbar slot as in Bukkit.
		 */
		public ItemStack getItemInHand() {
			return items.isEmpty() ? null : items.get(0);
		}
	}

	private class Thing {
		final Location location;

		Thing(Location location) {
			this.location = location;
		}

		public Location getLocation() {
			return location;
		}

		public World getWorld() {
			return StandInServer.this;
		}
	}

	private class Spot extends Thing implements Block {
		private Material type;

		Spot(Location location, Material type) {
			super(location);
			this.type = type;
		}

		public void setType(Material type) {
			this.type = type;
		}

		public Material getType() {
			return type;
		}
	}

	private class Primed extends Thing implements TNTPrimed {
		private String name;

		Primed(Location location) {
			super(location);
		}

		public String getName() {
			return name == null ? "Primed TNT" : name;
		}

		public void setCustomName(String name) {
			this.name = name;
			print("Primed TNT at " + location + " is named " + name);
		}
	}
}
