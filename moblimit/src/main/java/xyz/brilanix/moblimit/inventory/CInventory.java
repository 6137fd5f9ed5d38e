package xyz.brilanix.moblimit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.Inventory;

/**
 * Wraps a Bukkit inventory together with the animated items placed in its slots.
 */
public class CInventory {
    private Inventory inv;
    private Map<Integer, AnimatedItemStack> animated;

    /**
     * Constructor for the CInventory class
     *
     * @param inv The bukkit inventory to wrap
     */
    public CInventory(Inventory inv) {
        this.inv = inv;
        animated = new HashMap<>();
    }

    /**
     * Refresh the inventory
     */
    public void refresh() {
        // Only animated slots are rewritten. Other slots keep whatever was set on the inventory
        // directly.
        for (Map.Entry<Integer, AnimatedItemStack> entry : animated.entrySet())
            inv.setItem(entry.getKey(), entry.getValue().getItemStack());
    }

    /**
     * Add an item to the inventory
     *
     * @param slot The slot to place it in
     * @param item The item to place
     */
    public void addAnimatedItem(int slot, AnimatedItemStack item) {
        // One animation per slot. Adding another for the same slot replaces the first.
        animated.put(slot, item);
    }

    /**
     * Get the underlying Bukkit inventory object
     * @return The bukkit inventory object
     */
    public Inventory getInventory() {
        return inv;
    }
}
