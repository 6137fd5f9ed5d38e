/*
 * Applies the MobSpawnLimits config to decide whether a mob may spawn at a location. It finds
 * players inside a box of the configured radius around the spawn point. It then counts entities
 * around each of those players, keeping the highest count. Those counts are compared with a total
 * limit and a per-type limit, both multiplied by the player count in PLAYER detection mode. A
 * player within MinRadius lets the spawn through. Having no player in range defers to
 * AllowOutOfRange.
 */
package xyz.brilanix.moblimit.utils;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class MobManager {

    private FileConfiguration config;
    private double range;

    public MobManager(FileConfiguration config) {
        this.config = config;
        // Radius is read once here, so a later change to the config does not affect this object.
        this.range = config.getDouble("MobSpawnLimits.Radius");
    }


    public int getNearbyEntities(Location loc) {
        int result = 0;
        // The three range values are half-extents, giving a box reaching range blocks from loc on
        // every axis.
        Collection<Entity> nearbyEntities = loc.getWorld().getNearbyEntities(loc, range, range, range);

        List<Location> playerLocations = nearbyEntities.stream().filter(ent -> ent.getType() == EntityType.PLAYER).map(ent -> ent.getLocation()).collect(Collectors.toList());
        if (playerLocations.isEmpty()) return result;
        // The result is the highest count around any one player, not a sum: players seeing 12 and
        // 30 entities give 30. Each count includes players, the one at the centre as well.
        for(Location l : playerLocations) {
            Collection<Entity> nearby = l.getWorld().getNearbyEntities(l, range, range, range);
            int near = nearby.size();
            if(near > result) result = near;
        }
        return result;
    }

    public int getNearbyEntities(Location loc, EntityType type) {
        int result = 0;
        Collection<Entity> nearbyEntities = loc.getWorld().getNearbyEntities(loc, range, range, range);

        List<Location> playerLocations = nearbyEntities.stream().filter(ent -> ent.getType() == EntityType.PLAYER).map(ent -> ent.getLocation()).collect(Collectors.toList());
        if (playerLocations.isEmpty()) return result;

        for(Location l : playerLocations) {
            Collection<Entity> nearby = l.getWorld().getNearbyEntities(l, range, range, range);
            // Only entities whose type equals the spawning type are counted, and the highest such
            // count among the players is kept.
            int same = nearby.stream().filter(ent -> ent.getType() == type).collect(Collectors.toList()).size();
            if(same > result) result = same;
        }
        return result;
    }

    /**
     * 
     * @param type The entity's "type" (game type, whatever the creature spawn event provides)
     * @param loc The location where the mob will spawn (entity's default location is fine)
     * @return Whether or not the entity should be allowed to spawn
     */
    public boolean allowSpawn(EntityType type, Location loc) {
        // MinRadius is squared to compare with distanceSquared and avoid a square root: a
        // MinRadius of 8 gives 64.
        double minDist = Math.pow(config.getDouble("MobSpawnLimits.MinRadius"), 2);
        Collection<Entity> nearbyEntities = loc.getWorld().getNearbyEntities(loc, range, range, range);
        List<Location> playerLocations = nearbyEntities.stream().filter(ent -> ent.getType() == EntityType.PLAYER).map(ent -> ent.getLocation()).collect(Collectors.toList());
        // With no player inside the box, the outcome comes straight from AllowOutOfRange and no
        // limits are read.
        if (playerLocations.isEmpty()) return config.getBoolean("MobSpawnLimits.AllowOutOfRange");
        // Allow spawn if there's a player too close
        if (playerLocations.stream().filter(l -> l.distanceSquared(loc) <= minDist).collect(Collectors.toList()).size() > 0) return true;

        int entitiesNearPlayer = getNearbyEntities(loc);
        int sameTypeEntitiesNearPlayer = getNearbyEntities(loc, type);

        // The type check runs before the total check, so the spawn is refused when either count
        // has reached its limit.
        if(sameTypeEntitiesNearPlayer >= getMobLimit(loc, type)) return false;
        // A negative total limit turns this check off, leaving only the per-type limit.
        if (entitiesNearPlayer >= getMobLimit(loc) && getMobLimit(loc) >= 0) return false;
        return true;
    }

    public int getMobLimit(Location loc) {
        int limit = 0;
        Collection<Entity> nearbyEntities = loc.getWorld().getNearbyEntities(loc, range, range, range);
        List<Location> playerLocations = nearbyEntities.stream().filter(ent -> ent.getType() == EntityType.PLAYER).map(ent -> ent.getLocation()).collect(Collectors.toList());

        limit = config.getInt("MobSpawnLimits.Total");
        // In PLAYER mode the limit scales with the players near loc: Total 50 with two players
        // gives 100. With no players it becomes 0.
        if(config.getString("MobSpawnLimits.DetectionMode").equals("PLAYER")) limit *= playerLocations.size();

        return limit;
    }

    public int getMobLimit(Location loc, EntityType type) {
        int limit = 0;
        Collection<Entity> nearbyEntities = loc.getWorld().getNearbyEntities(loc, range, range, range);
        List<Location> playerLocations = nearbyEntities.stream().filter(ent -> ent.getType() == EntityType.PLAYER).map(ent -> ent.getLocation()).collect(Collectors.toList());

        // The key uses the type's text, for example EntityTypes.ZOMBIE. Types without their own
        // entry fall back to EntityTypes.DEFAULT.
        if(config.contains("MobSpawnLimits.EntityTypes." + type)) {
            limit = config.getInt("MobSpawnLimits.EntityTypes." + type);
        } else {
            limit = config.getInt("MobSpawnLimits.EntityTypes.DEFAULT");
        }
        // The same PLAYER scaling as the total limit applies, so a per-type limit of 10 with three
        // players gives 30.
        if(config.getString("MobSpawnLimits.DetectionMode").equals("PLAYER")) limit *= playerLocations.size();
        return limit;
    }
}
