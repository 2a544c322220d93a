/*
 * Loads the plugin from plugin.yml onto a stub server and clicks a disc into a jukebox before each
 * test; the jukebox must be playing again 20 ticks past the song, but not once broken and refilled
 * with a jukebox whose disc was started without a click.
 */
package me.yourname.jukeboxloop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Jukebox;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

public class JukeboxLoopPluginTest {
    private final Server server = new Server();
    private final Block block = new Block(Material.JUKEBOX);

    @Before
    public void insertDisc() throws Exception {
        JavaPlugin.enable(server);
        server.click(block, Material.MUSIC_DISC_CAT);
    }

    private boolean playingAfterSong() {
        // The extra 20 ticks carry past the song's end, so only a restart counts as playing.
        server.tick(Jukebox.SONG_TICKS + 20);
        return ((Jukebox) block.getState()).isPlaying();
    }

    @Test
    public void discPlaysAgainWhenSongEnds() {
        assertTrue(playingAfterSong());
    }

    @Test
    public void brokenJukeboxIsDroppedAtOnce() throws Exception {
        server.breakBlock(block);
        block.setType(Material.JUKEBOX);
        Jukebox hopperFed = (Jukebox) block.getState();
        hopperFed.setPlaying(Material.MUSIC_DISC_CAT);
        hopperFed.update();
        assertFalse(playingAfterSong());
    }
}
