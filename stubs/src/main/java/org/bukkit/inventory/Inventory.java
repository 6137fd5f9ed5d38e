// Stand-in for the Bukkit API, written for this project's callers; not the real server.
package org.bukkit.inventory;

public class Inventory {

    private final ItemStack[] items;

    public Inventory(int size) {
        items = new ItemStack[size];
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
