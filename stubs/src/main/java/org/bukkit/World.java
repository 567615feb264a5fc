// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit;

import org.bukkit.entity.Entity;

public interface World {
	<T extends Entity> T spawn(Location location, Class<T> clazz);

	boolean createExplosion(Location location, float power);
}
