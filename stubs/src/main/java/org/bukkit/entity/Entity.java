// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	String getName();

	void setCustomName(String name);

	World getWorld();

	Location getLocation();
}
