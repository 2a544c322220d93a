// Bukkit stand-in: the state of a block.
package org.bukkit.block;

public class BlockState {}
