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
		// Radius is read once here, while the other settings are read from the config on every
		// call.
		this.range = config.getDouble("MobSpawnLimits.Radius");
	}
	
	/**
	 * Counts every entity, players included, around each player near loc and keeps the largest
	 * single count rather than a sum. Returns 0 when no player is near.
	 */
	public int getNearbyEntities(final Location loc) {
		int result = 0;
		// Searches a box reaching range blocks along each axis, not a sphere.
		final Collection<Entity> nearbyEntities = loc.getWorld().getNearbyEntities(loc, range, range, range);
		List<Location> playerLocations = nearbyEntities.stream().filter(ent -> ent.getType() == EntityType.PLAYER).map(ent -> ent.getLocation()).collect(Collectors.toList());
		if (playerLocations.isEmpty()) return result;
		for (Location l : playerLocations) {
			final Collection<Entity> nearby = l.getWorld().getNearbyEntities(l, range, range, range);
			final int near = nearby.size();
			if (near > result) result = near;
		}
		return result;
	}
	
	public int getNearbyEntities(final Location loc, EntityType type) {
		int result = 0;
		final Collection<Entity> nearbyEntities = loc.getWorld().getNearbyEntities(loc, range, range, range);
		List<Location> playerLocations = nearbyEntities.stream().filter(ent -> ent.getType() == EntityType.PLAYER).map(ent -> ent.getLocation()).collect(Collectors.toList());
		if (playerLocations.isEmpty()) return result;
		for (Location l : playerLocations) {
			final Collection<Entity> nearby = l.getWorld().getNearbyEntities(l, range, range, range);
			final List<Entity> same = nearby.stream().filter(ent -> ent.getType() == type).collect(Collectors.toList());
			final int near = same.size();
			if (near > result) result = near;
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
		// Squared so it can be compared with distanceSquared, so MinRadius 8 becomes 64.
		double minDist = Math.pow(config.getDouble("MobSpawnLimits.MinRadius"), 2);
		final Collection<Entity> nearbyEntities = loc.getWorld().getNearbyEntities(loc, range, range, range);
		List<Location> playerLocations = nearbyEntities.stream().filter(ent -> ent.getType() == EntityType.PLAYER).map(ent -> ent.getLocation()).collect(Collectors.toList());
		// Allow spawn if out of range *and* allowed in plugin settings
		if (playerLocations.isEmpty()) return config.getBoolean("MobSpawnLimits.AllowOutOfRange");
		// Allow spawn if there's a player too close
		if (playerLocations.stream().filter(l -> l.distanceSquared(loc) <= minDist).collect(Collectors.toList()).size() > 0) return true;
		
		int entitiesNearPlayer = getNearbyEntities(loc);
		int sameTypeEntitiesNearPlayer = getNearbyEntities(loc, type);
		
		if (sameTypeEntitiesNearPlayer >= getMobLimit(loc, type)) return false;
		// A negative total limit switches the total check off. The per-type check above has no
		// such escape.
		if (entitiesNearPlayer >= getMobLimit(loc) && getMobLimit(loc) >= 0) return false;
		return true;

	}
	
	public int getMobLimit(final Location loc) {
		int limit = 0;
		final Collection<Entity> nearbyEntities = loc.getWorld().getNearbyEntities(loc, range, range, range);
		List<Location> playerLocations = nearbyEntities.stream().filter(ent -> ent.getType() == EntityType.PLAYER).map(ent -> ent.getLocation()).collect(Collectors.toList());
		
		limit = config.getInt("MobSpawnLimits.Total");
		
		// Any other mode keeps the flat limit.
		if (config.getString("MobSpawnLimits.DetectionMode").equals("PLAYER")) {
			// In PLAYER mode the limit scales with the players near the spawn point, so Total 20
			// with 3 players allows 60.
			limit *= playerLocations.size();
		}
		
		return limit;
	}
	
	public int getMobLimit(final Location loc, final EntityType type) {
		int limit = 0;
		final Collection<Entity> nearbyEntities = loc.getWorld().getNearbyEntities(loc, range, range, range);
		List<Location> playerLocations = nearbyEntities.stream().filter(ent -> ent.getType() == EntityType.PLAYER).map(ent -> ent.getLocation()).collect(Collectors.toList());
		
		// Types without their own entry fall back to the DEFAULT limit.
		if (config.contains("MobSpawnLimits.EntityTypes." + type)) limit = config.getInt("MobSpawnLimits.EntityTypes." + type);
		else limit = config.getInt("MobSpawnLimits.EntityTypes.DEFAULT");
		
		if (config.getString("MobSpawnLimits.DetectionMode").equals("PLAYER")) {
			limit *= playerLocations.size();
		}
		
		return limit;
	}
	
}
