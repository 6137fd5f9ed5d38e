// Stand-in for the Bukkit API, written for this project's callers; not the real server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static final PluginManager PLUGIN_MANAGER = new PluginManager();

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return PLUGIN_MANAGER;
    }

    /**
     * The stand-in's console prints each message on standard output.
     */
    public static ConsoleCommandSender getConsoleSender() {
        return message -> System.out.println(message);
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size);
    }

    public static Inventory createInventory(Object holder, InventoryType type, String title) {
        return new Inventory(type.getDefaultSize());
    }
}
