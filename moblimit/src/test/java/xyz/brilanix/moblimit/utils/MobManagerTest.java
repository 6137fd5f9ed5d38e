/*
 * Tests MobManager.allowSpawn on its own, without the plug-in or its listener. Each test starts
 * from one config and one player at the origin, places entities, then asks whether a spawn at a
 * given x would be allowed. A new MobManager is built for each question, so the Radius its
 * constructor reads is always the current one.
 */
package xyz.brilanix.moblimit.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobManagerTest {

    private final World world = new World();
    private final YamlConfiguration config = new YamlConfiguration();

    @BeforeEach
    void setUp() {
        // Clears handlers left by the plug-in tests, so place adds every entity without a listener
        // cancelling it.
        Bukkit.getPluginManager().clearPlugins();
        config.set("MobSpawnLimits.Radius", 32);
        config.set("MobSpawnLimits.MinRadius", 8);
        config.set("MobSpawnLimits.DetectionMode", "PLAYER");
        config.set("MobSpawnLimits.Total", 20);
        config.set("MobSpawnLimits.EntityTypes.DEFAULT", 2);
        world.spawnEntity(new Location(world, 0, 64, 0), EntityType.PLAYER);
    }

    private void place(EntityType type, double x) {
        world.spawnEntity(new Location(world, x, 64, 0), type);
    }

    private boolean allow(EntityType type, double x) {
        return new MobManager(config).allowSpawn(type, new Location(world, x, 64, 0));
    }

    @Test
    void perTypeEntryOverridesDefault() {
        config.set("MobSpawnLimits.EntityTypes.ZOMBIE", 1);
        place(EntityType.ZOMBIE, 20);
        place(EntityType.SKELETON, 20);
        // ZOMBIE's own limit of 1 is met by the one zombie, while the skeleton falls back to
        // DEFAULT 2 with only one present.
        assertFalse(allow(EntityType.ZOMBIE, 20));
        assertTrue(allow(EntityType.SKELETON, 20));
    }

    @Test
    void playerModeScalesLimitsByPlayersNear() {
        place(EntityType.PLAYER, 10);
        place(EntityType.ZOMBIE, 20);
        place(EntityType.ZOMBIE, 20);
        // Players at 0 and 10 are both within 32 of x 20, so DEFAULT 2 doubles to 4 and two
        // zombies pass; in FLAT mode the limit stays 2 and is met.
        assertTrue(allow(EntityType.ZOMBIE, 20));
        config.set("MobSpawnLimits.DetectionMode", "FLAT");
        assertFalse(allow(EntityType.ZOMBIE, 20));
    }

    @Test
    void noPlayerInRangeFollowsAllowOutOfRange() {
        config.set("MobSpawnLimits.EntityTypes.DEFAULT", 0);
        // At x 100 the only player is beyond Radius 32, and AllowOutOfRange is unset, which reads
        // as false.
        assertFalse(allow(EntityType.ZOMBIE, 100));
        config.set("MobSpawnLimits.AllowOutOfRange", true);
        assertTrue(allow(EntityType.ZOMBIE, 100));
        // At x 30 the player is in range, so AllowOutOfRange no longer applies and DEFAULT 0
        // blocks the spawn.
        assertFalse(allow(EntityType.ZOMBIE, 30));
    }

    @Test
    void playerWithinMinRadiusAllows() {
        config.set("MobSpawnLimits.EntityTypes.DEFAULT", 0);
        // At x 8 the squared distance is 64, equal to MinRadius 8 squared, and the check uses <=,
        // so DEFAULT 0 is never reached; x 9 gives 81 and falls through to the limits.
        assertTrue(allow(EntityType.ZOMBIE, 8));
        assertFalse(allow(EntityType.ZOMBIE, 9));
    }

    @Test
    void negativeTotalSwitchesTheTotalCheckOff() {
        place(EntityType.SKELETON, 20);
        config.set("MobSpawnLimits.Total", 2);
        // The player and the skeleton make 2, meeting Total 2 times one player; with -1 the scaled
        // limit stays negative, so the total check is skipped.
        assertFalse(allow(EntityType.ZOMBIE, 20));
        config.set("MobSpawnLimits.Total", -1);
        assertTrue(allow(EntityType.ZOMBIE, 20));
    }
}
