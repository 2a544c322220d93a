// Bukkit stand-in: a plugin; enable() is the server's loading step.
package org.bukkit.plugin.java;

import java.util.Properties;
import org.bukkit.Server;

public abstract class JavaPlugin {
    private Server server;

    public Server getServer() { return server; }

    public void onEnable() {}

    public static void enable(Server server) throws Exception {
        Properties yml = new Properties(); // reads the flat plugin.yml
        yml.load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.onEnable();
    }
}
