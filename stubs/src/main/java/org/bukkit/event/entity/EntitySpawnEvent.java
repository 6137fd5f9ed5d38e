// Stand-in for the Bukkit API, written for this project's callers; not the real server.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

/**
 * Holds only type and location; Bukkit's event carries the spawning Entity itself.
 */
public class EntitySpawnEvent extends Event {

    private final EntityType type;
    private final Location location;
    private boolean cancelled;

    public EntitySpawnEvent(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getEntityType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
