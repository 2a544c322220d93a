// Bukkit stand-in: block and item types.
package org.bukkit;

public enum Material { AIR, JUKEBOX, MUSIC_DISC_CAT }
