// Stand-in for the Bukkit API, written for this project's callers; not the real server.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {

    FileConfiguration getConfig();

    File getDataFolder();

    void onEnable();
}
