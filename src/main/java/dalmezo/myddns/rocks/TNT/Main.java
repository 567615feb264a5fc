/*
 * Turns marked TNT items into primed TNT that, on detonating, either blows up with a larger fixed
 * power or bursts into ten primed TNT of a lower tier. On enable, five shared TNT item stacks get
 * display names and lore, and the listener is registered; the /tnt command then hands one of these
 * stacks to a player. When a block is placed from a held item whose lore contains a tier ID
 * string, the block becomes air and a primed TNT is spawned with that ID as its custom name. The
 * explosion handler reads that name back to pick the blast power or the split, so the ID strings
 * tie all three stages together.
 */
package dalmezo.myddns.rocks.TNT;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts both as the plugin and as its own event listener, which is why onEnable passes this twice
 * to registerEvents.
 */
public class Main extends JavaPlugin implements Listener {
	public void onEnable()
    {
		
		// Must run before any item is handed out: until then the five stacks are bare TNT with no
		// lore, and the place handler would not recognize them.
		RegistryHandler();
        getServer().getPluginManager().registerEvents(this, this);
    }
	/**
	 * Returns false to let Bukkit send the command's usage text, and true once the request is
	 * handled. Example: /tnt 1000 from a player adds the thousand stack to their inventory, while
	 * /tnt 5 falls through every branch and returns false.
	 */
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args)
    {
        // Compares the label the sender typed, not the registered command name, so only the exact
        // label tnt (in any case) is served here.
        if (alias.equalsIgnoreCase("tnt"))
        {
        	// With no argument there is no tier to read, so args[0] below is only reached when at
        	// least one element exists.
        	if (args.length == 0) {
        		return false;
        	}
        	// Checked before the tier match so the cast to Player in each branch cannot fail; a
        	// console sender gets this message for any argument.
        	if (!(sender instanceof Player)) {
        		sender.sendMessage("Only a player can be given TNT.");
        		return true;
        	}
        	// Tiers are matched by exact text; ignoring case changes nothing for digits, and a
        	// value like 010 matches no branch.
        	if(args[0].equalsIgnoreCase("10")) {
        	Player player = (Player) sender;
    		// The same static stack is passed on every call, so all players receive items with the
    		// same name and lore.
    		player.getInventory().addItem(ten);
    		return true;
        	}
        	if(args[0].equalsIgnoreCase("100")) {
            	Player player = (Player) sender;
        		player.getInventory().addItem(hundred);
        		return true;
            	}
        	if(args[0].equalsIgnoreCase("1000")) {
            	Player player = (Player) sender;
        		player.getInventory().addItem(thousand);
        		return true;
            	}
        	if(args[0].equalsIgnoreCase("10000")) {
            	Player player = (Player) sender;
        		player.getInventory().addItem(tenthousand);
        		return true;
            	}
        	if(args[0].equalsIgnoreCase("100000")) {
            	Player player = (Player) sender;
        		player.getInventory().addItem(hundredthousand);
        		return true;
            	}
        	
        	// Reached for an argument that names no tier.
        	return false;
        } 
        	return false;
        }
	/**
	 * Builds the meta of all five stacks; each method works only on its own stack, so the order
	 * here does not matter.
	 */
	public void RegistryHandler() {
		ten();
		hundred();
		thousand();
		tenthousand();
		hundredthousand();
	}
	
	
	/**
	 * Lore lines shared across tiers; the last five are the rarity labels, one per tier.
	 */
	static String CommonDescription = ChatColor.RED + "A more powerful TNT!";
	static String ID = ChatColor.WHITE + "ID:";
	static String UNCOMMON = ChatColor.GREEN + "UNCOMMON TNT";
	static String RARE = ChatColor.BLUE + "BLUE TNT";
	static String MYTHIC = ChatColor.LIGHT_PURPLE + "MYTHIC TNT";
	static String LEGENDARY = ChatColor.GOLD + "LEGENDARY TNT";
	static String MAGIC = ChatColor.YELLOW + "MAGIC TNT";
	
	/**
	 * Each tier pairs a one-item TNT stack with an ID string. The ID is written into the stack's
	 * lore, set as the custom name of the primed TNT the place handler spawns, and compared again
	 * when that TNT explodes, so changing one of these strings changes all three steps at once.
	 */
	static ItemStack ten = new ItemStack(Material.TNT);
	static String tenID = ChatColor.WHITE + "TNT+:10X";
	static ItemStack hundred = new ItemStack(Material.TNT);
	static String hundredID = ChatColor.WHITE + "TNT+:100X";
	static ItemStack thousand = new ItemStack(Material.TNT);
	static String thousandID = ChatColor.WHITE + "TNT+:1000X";
	static ItemStack tenthousand = new ItemStack(Material.TNT);
	static String tenthousandID = ChatColor.WHITE + "TNT+:10000X";
	static ItemStack hundredthousand = new ItemStack(Material.TNT);
	static String hundredthousandID = ChatColor.WHITE + "TNT+:100000X";
	
	
	/**
	 * Display names only; neither handler reads them, so they affect nothing beyond what players
	 * see.
	 */
	static String tenName = ChatColor.GREEN + "10X TNT";
	static String hundredName = ChatColor.BLUE + "100X TNT";
	static String thousandName = ChatColor.LIGHT_PURPLE + "1000X TNT";
	static String tenthousandName = ChatColor.GOLD + "10000X TNT";
	static String hundredthousandName = ChatColor.YELLOW + "100000X TNT";
	
	
	/**
	 * Reads the current meta, fills it and writes it back, since edits to the ItemMeta object do
	 * not reach the stack until setItemMeta. The lore lines are the description, the ID: label,
	 * the tier ID and the rarity label; the place handler only needs the tier ID to be present
	 * somewhere in the list.
	 */
	public void ten() {
		ItemMeta im = ten.getItemMeta();
		im.setDisplayName(tenName);
		ArrayList<String> lore = new ArrayList<>();
		lore.add(CommonDescription);
		lore.add(ID);
		lore.add(tenID);
		lore.add(UNCOMMON);
		im.setLore(lore);
		ten.setItemMeta(im);
	}
	public void hundred() {
		ItemMeta im = hundred.getItemMeta();
		im.setDisplayName(hundredName);
		ArrayList<String> lore = new ArrayList<>();
		lore.add(CommonDescription);
		lore.add(ID);
		lore.add(hundredID);
		lore.add(RARE);
		im.setLore(lore);
		hundred.setItemMeta(im);
	}
	public void thousand() {
		ItemMeta im = thousand.getItemMeta();
		im.setDisplayName(thousandName);
		ArrayList<String> lore = new ArrayList<>();
		lore.add(CommonDescription);
		lore.add(ID);
		lore.add(thousandID);
		lore.add(MYTHIC);
		im.setLore(lore);
		thousand.setItemMeta(im);
	}
	public void tenthousand() {
		ItemMeta im = tenthousand.getItemMeta();
		im.setDisplayName(tenthousandName);
		ArrayList<String> lore = new ArrayList<>();
		lore.add(CommonDescription);
		lore.add(ID);
		lore.add(tenthousandID);
		lore.add(LEGENDARY);
		im.setLore(lore);
		tenthousand.setItemMeta(im);
	}
	/**
	 * Highest tier; its ID starts the longest split chain in the explosion handler.
	 */
	public void hundredthousand() {
		ItemMeta im = hundredthousand.getItemMeta();
		im.setDisplayName(hundredthousandName);
		ArrayList<String> lore = new ArrayList<>();
		lore.add(CommonDescription);
		lore.add(ID);
		lore.add(hundredthousandID);
		lore.add(MAGIC);
		im.setLore(lore);
		hundredthousand.setItemMeta(im);
	}
	
	
	
	/**
	 * Runs for every block placement; anything placed from an item without lore, or without a tier
	 * ID in its lore, is left alone.
	 */
	@EventHandler
	public void BlockPlaceEvent(BlockPlaceEvent event) {
		// The tier is taken from the item in the player's hand at the time of placing, not from
		// the placed block.
		if (event.getPlayer().getInventory().getItemInHand() != null) {
        // hasItemMeta and hasLore are checked first so that getLore in the branches below has a
        // list to search.
        if (event.getPlayer().getInventory().getItemInHand().hasItemMeta() && event.getPlayer().getInventory().getItemInHand().getItemMeta().hasLore()) {
        	 // Each branch checks one ID; a stack built by this plugin holds exactly one, so at
        	 // most one branch fires for it.
        	 if (event.getPlayer().getInventory().getItemInHand().getItemMeta().getLore().contains(tenID)) {
        		Block block = event.getBlock();
        	    Location loc = event.getBlock().getLocation();
        	    // The placed block is cleared so the primed TNT takes its place; the spawn uses
        	    // the block's location, which is its lower corner.
        	    block.setType(Material.AIR);
        	    TNTPrimed primedTNT = (TNTPrimed) block.getWorld().spawn(loc, TNTPrimed.class);
        	    // The custom name is the only marker the explosion handler uses to recognize the
        	    // tier.
        	    primedTNT.setCustomName(tenID);
        	 }
        	 if (event.getPlayer().getInventory().getItemInHand().getItemMeta().getLore().contains(hundredID)) {
         		Block block = event.getBlock();
         	    Location loc = event.getBlock().getLocation();
         	    block.setType(Material.AIR);
         	    TNTPrimed primedTNT = (TNTPrimed) block.getWorld().spawn(loc, TNTPrimed.class);
         	    primedTNT.setCustomName(hundredID);
         	 }
        	 if (event.getPlayer().getInventory().getItemInHand().getItemMeta().getLore().contains(thousandID)) {
          		Block block = event.getBlock();
          	    Location loc = event.getBlock().getLocation();
          	    block.setType(Material.AIR);
          	    TNTPrimed primedTNT = (TNTPrimed) block.getWorld().spawn(loc, TNTPrimed.class);
          	    primedTNT.setCustomName(thousandID);
          	 }
        	 if (event.getPlayer().getInventory().getItemInHand().getItemMeta().getLore().contains(tenthousandID)) {
           		Block block = event.getBlock();
           	    Location loc = event.getBlock().getLocation();
           	    block.setType(Material.AIR);
           	    TNTPrimed primedTNT = (TNTPrimed) block.getWorld().spawn(loc, TNTPrimed.class);
           	    primedTNT.setCustomName(tenthousandID);
           	 }
        	 if (event.getPlayer().getInventory().getItemInHand().getItemMeta().getLore().contains(hundredthousandID)) {
            	Block block = event.getBlock();
            	Location loc = event.getBlock().getLocation();
            	block.setType(Material.AIR);
            	TNTPrimed primedTNT = (TNTPrimed) block.getWorld().spawn(loc, TNTPrimed.class);
            	primedTNT.setCustomName(hundredthousandID);
            }
	}
	}
	}
	/**
	 * Entities whose name matches no ID fall through every branch and explode normally. Every tier
	 * branch cancels the event, so the entity's own blast is replaced by what that branch does.
	 */
	@EventHandler
	public void EntityExplodeEvent(EntityExplodeEvent event) {
		if(event.getEntity().getName().equals(tenID)) {
			event.setCancelled(true);
			// Power 10 compared with the 4 of plain TNT; the hundred tier below uses 100.
			event.getEntity().getWorld().createExplosion(event.getLocation(), 10F);
		}
		if(event.getEntity().getName().equals(hundredID)) {
			event.setCancelled(true);
			event.getEntity().getWorld().createExplosion(event.getLocation(), 100F);
		}
		// Higher tiers split into ten primed TNT of the next lower tier
		if(event.getEntity().getName().equals(thousandID)) {
			event.setCancelled(true);
			   // All ten are spawned at the same point at the same moment. Trace: one
			   // thousand-tier TNT gives ten hundred-tier TNT, which end in ten blasts of power
			   // 100.
			   TNTPrimed tnt1 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt1.setCustomName(hundredID);
			   TNTPrimed tnt2 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt2.setCustomName(hundredID);
			   TNTPrimed tnt3 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt3.setCustomName(hundredID);
			   TNTPrimed tnt4 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt4.setCustomName(hundredID);
			   TNTPrimed tnt5 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt5.setCustomName(hundredID);
			   TNTPrimed tnt6 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt6.setCustomName(hundredID);
			   TNTPrimed tnt7 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt7.setCustomName(hundredID);
			   TNTPrimed tnt8 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt8.setCustomName(hundredID);
			   TNTPrimed tnt9 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt9.setCustomName(hundredID);
			   TNTPrimed tnt10 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt10.setCustomName(hundredID);
			
		}
		// Two levels of splitting: ten thousand-tier TNT, each giving ten hundred-tier TNT, for
		// 100 blasts of power 100 in the end.
		if(event.getEntity().getName().equals(tenthousandID)) {
			event.setCancelled(true);
			   TNTPrimed tnt1 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt1.setCustomName(thousandID);
			   TNTPrimed tnt2 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt2.setCustomName(thousandID);
			   TNTPrimed tnt3 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt3.setCustomName(thousandID);
			   TNTPrimed tnt4 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt4.setCustomName(thousandID);
			   TNTPrimed tnt5 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt5.setCustomName(thousandID);
			   TNTPrimed tnt6 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt6.setCustomName(thousandID);
			   TNTPrimed tnt7 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt7.setCustomName(thousandID);
			   TNTPrimed tnt8 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt8.setCustomName(thousandID);
			   TNTPrimed tnt9 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt9.setCustomName(thousandID);
			   TNTPrimed tnt10 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt10.setCustomName(thousandID);
		}
		// Three levels of splitting: 10, then 100, then 1000 primed TNT, ending in 1000 blasts of
		// power 100, all from one placed item.
		if(event.getEntity().getName().equals(hundredthousandID)) {
			event.setCancelled(true);
			   TNTPrimed tnt1 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt1.setCustomName(tenthousandID);
			   TNTPrimed tnt2 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt2.setCustomName(tenthousandID);
			   TNTPrimed tnt3 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt3.setCustomName(tenthousandID);
			   TNTPrimed tnt4 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt4.setCustomName(tenthousandID);
			   TNTPrimed tnt5 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt5.setCustomName(tenthousandID);
			   TNTPrimed tnt6 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt6.setCustomName(tenthousandID);
			   TNTPrimed tnt7 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt7.setCustomName(tenthousandID);
			   TNTPrimed tnt8 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt8.setCustomName(tenthousandID);
			   TNTPrimed tnt9 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt9.setCustomName(tenthousandID);
			   TNTPrimed tnt10 = (TNTPrimed) event.getEntity().getWorld().spawn(event.getLocation(), TNTPrimed.class);
			   tnt10.setCustomName(tenthousandID);
		}
		
	}
}
