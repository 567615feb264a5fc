// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private Meta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return new Meta(meta);
	}

	/**
	 * Always returns true here, whereas Bukkit returns false when the meta cannot be applied to
	 * the item's material.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = new Meta((Meta) itemMeta);
		return true;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	private static class Meta implements ItemMeta {
		private String name;
		private List<String> lore;

		Meta(Meta from) {
			if (from != null) {
				name = from.name;
				lore = from.lore;
			}
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public String getDisplayName() {
			return name;
		}

		public void setLore(List<String> lore) {
			this.lore = lore;
		}

		public List<String> getLore() {
			return lore;
		}

		public boolean hasLore() {
			return lore != null && !lore.isEmpty();
		}
	}
}
