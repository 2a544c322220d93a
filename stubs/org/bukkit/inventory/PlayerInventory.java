// Bukkit stand-in: what a player holds.
package org.bukkit.inventory;

public interface PlayerInventory { ItemStack getItemInMainHand(); }
