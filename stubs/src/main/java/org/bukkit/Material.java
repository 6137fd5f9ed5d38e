// Stand-in for the Bukkit API, written for this project's callers; not the real server.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, DIAMOND, EMERALD, GOLD_INGOT
}
