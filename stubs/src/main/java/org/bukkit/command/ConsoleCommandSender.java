// Stand-in for the Bukkit API, written for this project's callers; not the real server.
package org.bukkit.command;

public interface ConsoleCommandSender {

    void sendMessage(String message);
}
