package xyz.brilanix.moblimit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Item whose frame is chosen by the milliseconds elapsed since construction, looping over the
 * animation length.
 */
public class AnimatedItemStack {

    private Map<Long, ItemStack> timing;
    private long totalAnimationTime;
    private long startTime = 0;

    /**
     * Create a new animated itemstack with each frame specified individually
     *
     * @param frames A map with the frame's start time as the key, and the frame as the value
     */
    public AnimatedItemStack(Map<Long, ItemStack> frames) {
        timing = frames;
        startTime = System.currentTimeMillis();
        // The loop length is the latest frame start time.
        for (long l : timing.keySet())
            if (l >= totalAnimationTime)
                totalAnimationTime = l;
    }

    /**
     * Create a new animated itemstack with the same time for each frame
     *
     * @param frames The frames in order
     * @param timePerFrame The time each frame is shown, in millis
     */
    public AnimatedItemStack(ItemStack[] frames, long timePerFrame) {
        this(Arrays.asList(frames), timePerFrame);
    }

    /**
     * Create a new animated itemstack with the same time for each frame
     *
     * @param frames The frames in order
     * @param timePerFrame The time each frame is shown, in millis
     */
    public AnimatedItemStack(List<ItemStack> frames, long timePerFrame) {
        timing = new HashMap<>();
        int frame = 0;
        for (ItemStack item : frames) {
            // Frame i starts at i * timePerFrame. For example, 3 frames at 500 ms give keys 0, 500
            // and 1000.
            timing.put(frame * timePerFrame, item);
            frame++;
        }
        startTime = System.currentTimeMillis();
        // The last frame is shown for timePerFrame too, so the loop is the frame count times it.
        totalAnimationTime = frame * timePerFrame;
    }

    /**
     * Return the current frame
     *
     * @return The current frame
     */
    public ItemStack getItemStack() {
        // No frames, or a map whose only frame starts at 0, give length 0, where the modulo by 0
        // would throw ArithmeticException. The frame at 0 is shown then, or AIR when there is none.
        if (totalAnimationTime == 0)
            return timing.getOrDefault(0L, new ItemStack(Material.AIR));
        long elapsed = (System.currentTimeMillis() - startTime) % totalAnimationTime;
        return getFrame(elapsed);
    }

    /**
     * Return the frame at the specified time
     *
     * @param time The time in millis
     * @return The itemstack at that time
     */
    public ItemStack getFrame(long time) {
        // The length must be non-zero. getItemStack checks this, but direct callers must check it
        // themselves.
        time %= totalAnimationTime;
        long dist = Long.MAX_VALUE;
        long result = 0;
        // Picks the latest frame starting at or before time. With keys 0, 500 and 1000, a time of
        // 700 gives the frame at 500.
        for (long l : timing.keySet())
            if (time - l < dist && time >= l) {
                dist = time - l;
                result = l;
            }
        return timing.get(result);
    }
}
