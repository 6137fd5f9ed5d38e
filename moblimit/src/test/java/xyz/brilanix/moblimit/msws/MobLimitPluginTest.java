/*
 * Runs the whole plug-in. Each test enables a fresh MobLimitPlugin on a temporary data folder,
 * which writes its default config, and places one player at the origin. It then spawns entities
 * through World, where a null result means the listener cancelled the spawn.
 */
package xyz.brilanix.moblimit.msws;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.java.ExampleServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MobLimitPluginTest {

    @TempDir
    File dataFolder;

    private final MobLimitPlugin plugin = new MobLimitPlugin();
    private final World world = new World();

    @BeforeEach
    void enable() {
        // Bukkit.getPluginManager returns one shared manager, so without this the previous test's
        // listener would also be called for every spawn.
        Bukkit.getPluginManager().clearPlugins();
        ExampleServer.enable(plugin, dataFolder);
        world.spawnEntity(new Location(world, 0, 64, 0), EntityType.PLAYER);
    }

    /** Spawns zombies 10 to 19 blocks from the player, all below the default limit of 10. */
    private void spawnTenZombies() {
        for (int x = 10; x < 20; x++)
            assertNotNull(world.spawnEntity(new Location(world, x, 64, 0), EntityType.ZOMBIE));
    }

    @Test
    void defaultConfigCancelsSpawnsAtTheLimit() {
        spawnTenZombies();
        // With ten zombies already counted near the player, the eleventh meets the limit and
        // spawnEntity returns null.
        assertNull(world.spawnEntity(new Location(world, 20, 64, 0), EntityType.ZOMBIE));
    }

    @Test
    void alwaysAllowedTypeIsNeverCancelled() {
        // Set after enabling, so the listener is expected to read AlwaysAllow at spawn time.
        plugin.getConfig().set("MobSpawnLimits.AlwaysAllow", List.of("ZOMBIE"));
        spawnTenZombies();
        assertNotNull(world.spawnEntity(new Location(world, 20, 64, 0), EntityType.ZOMBIE));
    }

    @Test
    void itemsAreNotLimited() {
        plugin.getConfig().set("MobSpawnLimits.Total", 1);
        // Counts include players, so the player alone meets Total 1 and the cow is expected to be
        // cancelled; an item is not living, fires a plain EntitySpawnEvent and is expected to
        // spawn.
        assertNull(world.spawnEntity(new Location(world, 20, 64, 0), EntityType.COW));
        assertNotNull(world.spawnEntity(new Location(world, 20, 64, 0), EntityType.ITEM));
    }
}
