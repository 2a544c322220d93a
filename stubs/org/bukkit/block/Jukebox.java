// Bukkit stand-in: a jukebox; update() starts the record it holds.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;

public class Jukebox extends BlockState {
    /**
     * Here every disc lasts 100 ticks; real discs differ in length.
     */
    public static final int SONG_TICKS = 100;
    private ItemStack record = new ItemStack(Material.AIR);
    private long endsAt;

    public ItemStack getRecord() { return record; }

    public void setRecord(ItemStack record) { this.record = record; }

    public void setPlaying(Material disc) { record = new ItemStack(disc); }

    public boolean isPlaying() { return Server.ticks < endsAt; }

    public void update() {
        endsAt = record.getType() == Material.AIR ? 0 : Server.ticks + SONG_TICKS;
        if (endsAt > 0) System.out.println("jukebox plays " + record.getType());
    }
}
