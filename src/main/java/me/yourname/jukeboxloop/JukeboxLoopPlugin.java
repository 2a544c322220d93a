/*
 * Keeps music discs looping in jukeboxes that players click while holding a disc. Each such click
 * records the jukebox location with a copy of the disc, and breaking a jukebox drops its entry. A
 * repeating task started on enable checks every tracked location once per second: it drops entries
 * whose block is no longer a jukebox or holds no disc, follows a swapped disc, and reinserts the
 * disc once the jukebox reports it has stopped. The event handlers and the task share one map.
 */
package me.yourname.jukeboxloop;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Jukebox;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class JukeboxLoopPlugin extends JavaPlugin implements Listener {

    /**
     * Keyed by block location; the value is the disc last seen there, whose type is compared with
     * the jukebox's current record on each pass.
     */
    private final Map<Location, ItemStack> jukeboxes = new HashMap<>();

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);

        // Loop task running every second
        new BukkitRunnable() {
            @Override
            public void run() {
                // An explicit iterator lets entries be removed during the loop without a
                // ConcurrentModificationException.
                Iterator<Map.Entry<Location, ItemStack>> it = jukeboxes.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry<Location, ItemStack> entry = it.next();
                    Block block = entry.getKey().getBlock();

                    if (!(block.getState() instanceof Jukebox jukebox)) {
                        it.remove(); // remove invalid entries
                        continue;
                    }

                    ItemStack disc = entry.getValue();
                    ItemStack current = jukebox.getRecord();

                    if (current == null || current.getType() == Material.AIR) {
                        it.remove(); // no disc left in the jukebox
                        continue;
                    }

                    // If the disc changed, track the new one
                    if (current.getType() != disc.getType()) {
                        // Only the stored copy changes here, so a newly inserted disc is first
                        // checked for playback on the next pass.
                        entry.setValue(current.clone());
                        continue;
                    }

                    // Restart if music stopped
                    if (!isPlaying(jukebox)) {
                        restartJukebox(jukebox, current);
                    }
                }
            }
        }.runTaskTimer(this, 20L, 20L); // run every 1 second
    }

    /**
     * When the fallback applies, a jukebox that holds a disc always counts as playing.
     */
    private boolean isPlaying(Jukebox jukebox) {
        try {
            return jukebox.isPlaying();
        } catch (NoSuchMethodError e) {
            // fallback when isPlaying is unavailable: treat any inserted disc as playing
            return jukebox.getRecord() != null && jukebox.getRecord().getType() != Material.AIR;
        }
    }

    private void restartJukebox(Jukebox jukebox, ItemStack disc) {
        try {
            // Writes a fresh copy of the disc into the state snapshot, and update() applies that
            // snapshot to the block in the world.
            jukebox.setRecord(disc.clone());
            jukebox.update();
        } catch (Exception e) {
            // fallback: set the playing disc type directly
            try {
                jukebox.setPlaying(disc.getType());
                jukebox.update();
            } catch (Exception ignored) {}
        }
    }

    // Detect when a player inserts a disc
    @EventHandler
    public void onInsert(PlayerInteractEvent e) {
        Block block = e.getClickedBlock();
        // Clicking air gives a null block.
        if (block == null || block.getType() != Material.JUKEBOX) return;

        ItemStack item = e.getPlayer().getInventory().getItemInMainHand();
        // Any interaction with a jukebox while holding a disc in the main hand registers it,
        // whatever action the event reports.
        if (item == null || item.getType() == Material.AIR) return;

        // Only track if it's a music disc
        if (!item.getType().name().startsWith("MUSIC_DISC")) return;

        // A later click on the same jukebox replaces the earlier entry.
        jukeboxes.put(block.getLocation(), item.clone());
    }

    // Remove location if jukebox broken
    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        if (e.getBlock().getType() == Material.JUKEBOX) {
            // Entries exist only for jukeboxes, so other block types are skipped.
            jukeboxes.remove(e.getBlock().getLocation());
        }
    }
}
