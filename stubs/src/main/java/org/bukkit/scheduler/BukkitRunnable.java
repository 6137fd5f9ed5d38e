// Stand-in for the Bukkit API, written for this project's callers; not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    private static final List<BukkitRunnable> TASKS = new ArrayList<>();

    private long wait;
    private long period;

    /**
     * Runs this task on the tick after delay ticks have passed, then every period ticks.
     */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        this.wait = delay;
        this.period = period;
        TASKS.add(this);
    }

    /**
     * Advances the stand-in server by one tick, running each task that is due.
     */
    public static void tick() {
        for (BukkitRunnable task : new ArrayList<>(TASKS))
            if (task.wait-- <= 0) {
                task.wait = task.period - 1;
                task.run();
            }
    }
}
