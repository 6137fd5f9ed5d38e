package xyz.brilanix.moblimit.msws;

import org.bukkit.plugin.java.JavaPlugin;

import xyz.brilanix.moblimit.events.MobSpawnListener;
import xyz.brilanix.moblimit.utils.MobManager;

/**
 * The plug-in's main class: writes the default config and starts limiting mob spawns.
 */
public class MobLimitPlugin extends JavaPlugin {

    private MobManager mobManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        mobManager = new MobManager(getConfig());
        // The listener registers itself with the plugin manager.
        new MobSpawnListener(this);
    }

    public MobManager getMobManager() {
        return mobManager;
    }
}
