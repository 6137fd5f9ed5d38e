// Stand-in for the Bukkit API, written for this project's callers; not the real server.
package org.bukkit.event;

public abstract class Event {
}
