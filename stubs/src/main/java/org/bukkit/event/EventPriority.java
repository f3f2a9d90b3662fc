// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.event;

/** Handlers run in this order. */
public enum EventPriority { NORMAL, HIGH }
