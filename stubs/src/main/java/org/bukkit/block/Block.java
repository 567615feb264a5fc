// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
	Location getLocation();

	World getWorld();

	void setType(Material type);

	Material getType();
}
