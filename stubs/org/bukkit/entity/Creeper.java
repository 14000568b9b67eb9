// Stand-in for the Bukkit API.
package org.bukkit.entity;

public interface Creeper extends Entity {
    void setCustomName(String name);
}
