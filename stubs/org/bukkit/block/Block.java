// Bukkit stand-in: one block of the world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private Material type;
    private BlockState state;

    public Block(Material type) { setType(type); }

    public Material getType() { return type; }

    public void setType(Material type) {
        this.type = type;
        state = type == Material.JUKEBOX ? new Jukebox() : new BlockState();
    }

    public Location getLocation() { return new Location(this); }

    /**
     * Same object each call; Bukkit returns a fresh snapshot.
     */
    public BlockState getState() { return state; }
}
