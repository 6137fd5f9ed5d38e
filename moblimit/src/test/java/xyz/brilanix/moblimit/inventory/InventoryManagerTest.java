/*
 * Checks the inventory helpers. InventoryManager creates CInventory wrappers sized by slot count
 * or by InventoryType and can find them again from the plain Inventory. An AnimatedItemStack
 * placed in a slot is copied into the inventory when BukkitRunnable.tick runs. The manager gets an
 * anonymous JavaPlugin, since its constructor takes one.
 */
package xyz.brilanix.moblimit.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.jupiter.api.Test;

class InventoryManagerTest {

    private final InventoryManager manager = new InventoryManager(new JavaPlugin() {});

    @Test
    void tickWritesTheCurrentFrameAndLeavesOtherSlots() {
        CInventory inv = manager.createNewInventory(9, "Shop");
        ItemStack first = new ItemStack(Material.DIAMOND);
        ItemStack plain = new ItemStack(Material.STONE);
        inv.getInventory().setItem(1, plain);
        // A frame length this large keeps the first frame current when the tick runs.
        inv.addAnimatedItem(0, new AnimatedItemStack(List.of(first, new ItemStack(Material.EMERALD)), 3_600_000));
        // One tick is expected to copy the current frame into slot 0, while slot 1, which has no
        // animation, keeps its item.
        BukkitRunnable.tick();
        assertSame(first, inv.getInventory().getItem(0));
        assertSame(plain, inv.getInventory().getItem(1));
    }

    @Test
    void getFramePicksTheLatestFrameAtOrBeforeTheTimeAndLoops() {
        ItemStack[] frames = {new ItemStack(Material.DIAMOND), new ItemStack(Material.EMERALD),
                new ItemStack(Material.GOLD_INGOT)};
        AnimatedItemStack item = new AnimatedItemStack(frames, 500);
        // At 500 per frame, 700 lies in the second frame (500 to 999) and 1200 in the third, while
        // 1500 is past the 1500 that three frames cover and wraps to the first.
        assertSame(frames[1], item.getFrame(700));
        assertSame(frames[2], item.getFrame(1200));
        assertSame(frames[0], item.getFrame(1500));
    }

    @Test
    void mapAnimationWithOneFrameShowsIt() {
        // The map form keys frames by a long start time; with a single frame at 0, that frame is
        // expected to show.
        AnimatedItemStack item = new AnimatedItemStack(Map.of(0L, new ItemStack(Material.DIAMOND)));
        assertEquals(Material.DIAMOND, item.getItemStack().getType());
    }

    @Test
    void getCInventoryFindsTrackedInventoriesOnly() {
        CInventory sized = manager.createNewInventory(18);
        CInventory typed = manager.createNewInventory(InventoryType.HOPPER, "Hopper");
        assertEquals(18, sized.getInventory().getSize());
        // HOPPER's default size is 5, so the typed inventory takes that size rather than one
        // passed in.
        assertEquals(5, typed.getInventory().getSize());
        assertSame(typed, manager.getCInventory(typed.getInventory()));
        // An inventory made straight through Bukkit was never tracked, so the lookup gives null.
        assertNull(manager.getCInventory(Bukkit.createInventory(null, 9, "Other")));
    }
}
