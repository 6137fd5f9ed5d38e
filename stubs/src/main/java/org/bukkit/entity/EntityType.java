// Stand-in for the Bukkit API, written for this project's callers; not the real server.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE, SKELETON, CREEPER, SPIDER, COW, ITEM;

    /**
     * Whether entities of this type are living; only an item is not.
     */
    public boolean isAlive() {
        return this != ITEM;
    }
}
