// Stand-in for the Bukkit API, written for this project's callers; not the real server.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

/**
 * Fired when a living entity is about to spawn. Other entities, such as items, fire a plain
 * EntitySpawnEvent.
 */
public class CreatureSpawnEvent extends EntitySpawnEvent {

    public CreatureSpawnEvent(EntityType type, Location location) {
        super(type, location);
    }
}
