package xyz.brilanix.moblimit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class InventoryManager {

    /**
     * This class never removes entries, so every registered inventory keeps being refreshed for
     * the life of the manager.
     */
    private List<CInventory> inventories;

    /**
     * Creates a new InventoryManager object
     * @param plugin The plugin that schedules the animation task
     */
    public InventoryManager(JavaPlugin plugin) {
        inventories = new ArrayList<>();
        // With no delay and a period of 1 tick, every tracked inventory is refreshed once per
        // server tick.
        animateItems().runTaskTimer(plugin, 0, 1);
    }

    /**
     * Runs every tick, refreshing all tracked inventories
     *
     * @return The BukkitRunnable
     */
    public BukkitRunnable animateItems() {
        // Each call builds a new runnable. The constructor schedules exactly one.
        return new BukkitRunnable() {
            @Override
            public void run() {
                inventories.forEach(CInventory::refresh);
            }
        };
    }

    /**
     * Track a new  inventory
     * @param inv The inventory to track
     * @return The new CInventory object
     */
    public CInventory registerNewInventory(Inventory inv) {
        CInventory result = new CInventory(inv);
        inventories.add(result);
        return result;
    }

    /**
     * Create a new inventory & start tracking it
     * @param size The inventory's size
     * @return The new CInventory object
     */
    public CInventory createNewInventory(int size) {
        return createNewInventory(size, "Inventory");
    }

    /**
     * Create a new inventory & start tracking it
     *
     * @param type The inventory's type
     * @param title The inventory's title
     * @return The new CInventory object
     */
    public CInventory createNewInventory(InventoryType type, String title) {
        // A null holder means the inventory belongs to no block or entity.
        Inventory inv = Bukkit.createInventory(null, type, title);
        return registerNewInventory(inv);
    }

    /**
     * Create a new inventory and start tracking it
     * @param size The inventory's size
     * @param title The inventory's title
     * @return The new CInventory object
     */
    public CInventory createNewInventory(int size, String title) {
        // Bukkit requires the size to be a multiple of 9.
        Inventory inv = Bukkit.createInventory(null, size, title);
        return registerNewInventory(inv);
    }

    /**
     * Returns the tracked CInventory for the given inventory. This is used to add animations to items within the specified inventory
     * @param inv The inventory to find
     * @return The CInventory object
     */
    public CInventory getCInventory(Inventory inv) {
        for(CInventory tInv : inventories) {
            // Linear search by equals. Returns null for an inventory that was never registered.
            if(tInv.getInventory().equals(inv)) return tInv;
        }
        return null;
    }
}
