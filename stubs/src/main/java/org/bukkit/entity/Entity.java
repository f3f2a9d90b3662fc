// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.entity;

public class Entity {
    final String name;

    public Entity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
