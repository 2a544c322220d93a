// Bukkit stand-in: the place of one block.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(Block getBlock) {}
