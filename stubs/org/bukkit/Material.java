// Bukkit stand-in: block and item types.
package org.bukkit;

public enum Material { AIR, STONE, JUKEBOX, MUSIC_DISC_CAT, MUSIC_DISC_13 }
