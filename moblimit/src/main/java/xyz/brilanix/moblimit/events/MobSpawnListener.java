/*
 * Decides each creature spawn by asking the plugin's MobManager and cancelling the event when it
 * refuses. Players and types listed under AlwaysAllow skip the check.
 */
package xyz.brilanix.moblimit.events;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

import xyz.brilanix.moblimit.msws.MobLimitPlugin;

public class MobSpawnListener implements Listener {
    MobLimitPlugin plugin;

    public MobSpawnListener(MobLimitPlugin plugin) {
        this.plugin = plugin;
        // Registering in the constructor means creating the object is enough to start receiving
        // spawn events.
        Bukkit.getPluginManager().registerEvents(this, this.plugin);
    }

    @EventHandler
    public void onMobSpawn(CreatureSpawnEvent event) {
        if(event.getEntityType() == EntityType.PLAYER) return;
        // The config list is matched against the type's toString text, for example ZOMBIE.
        if(plugin.getConfig().getStringList("MobSpawnLimits.AlwaysAllow").contains(event.getEntityType().toString())) return;
        // False is written when the spawn is allowed, so this result replaces any cancel state set
        // earlier.
        event.setCancelled(!plugin.getMobManager().allowSpawn(event.getEntityType(), event.getLocation()));
    }
}
