// Bukkit stand-in: a block being broken.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public record BlockBreakEvent(Block getBlock) {}
