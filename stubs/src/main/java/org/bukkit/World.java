// Stand-in for the Bukkit API, written for this project's callers; not the real server. It keeps
// a list of entities: no chunks, natural spawning or AI.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntitySpawnEvent;

public class World {

    private final List<Entity> entities = new ArrayList<>();

    /**
     * Returns the entities in the box reaching x, y and z blocks from loc along each axis.
     */
    public Collection<Entity> getNearbyEntities(Location loc, double x, double y, double z) {
        return entities.stream().filter(ent -> Math.abs(ent.getLocation().getX() - loc.getX()) <= x
                && Math.abs(ent.getLocation().getY() - loc.getY()) <= y
                && Math.abs(ent.getLocation().getZ() - loc.getZ()) <= z).collect(Collectors.toList());
    }

    /**
     * Fires a CreatureSpawnEvent for a living type, else an EntitySpawnEvent, before the entity
     * exists, and adds the entity unless a listener cancelled the event.
     *
     * @return The new entity, or null when the spawn was cancelled
     */
    public Entity spawnEntity(Location loc, EntityType type) {
        EntitySpawnEvent event = type.isAlive() ? new CreatureSpawnEvent(type, loc) : new EntitySpawnEvent(type, loc);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return null;
        Entity entity = new Entity(type, loc);
        entities.add(entity);
        return entity;
    }
}
