// Bukkit server stand-in: tick clock, tasks, clicks and breaks; main() is the example.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.block.Jukebox;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public static long ticks;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();

    public PluginManager getPluginManager() { return pluginManager; }

    public void schedule(Runnable task, long delay, long period) { tasks.put(task, new long[] {ticks + delay, period}); }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            ticks++;
            tasks.forEach((task, due) -> {
                if (ticks >= due[0]) {
                    due[0] += due[1];
                    task.run();
                }
            });
        }
    }

    public void click(Block block, Material item) throws Exception {
        pluginManager.callEvent(new PlayerInteractEvent(() -> () -> new ItemStack(item), block));
        // Nothing here can cancel the insertion, unlike a cancelled Bukkit interact event.
        if (block.getState() instanceof Jukebox jukebox && (item == Material.AIR || item.name().startsWith("MUSIC_DISC"))) {
            jukebox.setRecord(new ItemStack(item));
            jukebox.update();
        }
    }

    public void breakBlock(Block block) throws Exception {
        pluginManager.callEvent(new BlockBreakEvent(block));
        // Turns to air and drops nothing, whereas Minecraft ejects a broken jukebox's disc.
        block.setType(Material.AIR);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin.enable(server);
        server.click(new Block(Material.JUKEBOX), Material.MUSIC_DISC_CAT);
        server.tick(3 * Jukebox.SONG_TICKS);
    }
}
