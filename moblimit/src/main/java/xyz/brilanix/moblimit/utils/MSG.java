package xyz.brilanix.moblimit.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class MSG {

    /**
     * Write a message to the server console
     *
     * @param msg The message, with & colour codes
     */
    public static void log(String msg) {
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
    }
}
