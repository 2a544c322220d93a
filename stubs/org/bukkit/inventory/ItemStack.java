// Bukkit stand-in: one item of a Material.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material getType) {
    public ItemStack clone() { return new ItemStack(getType); }
}
