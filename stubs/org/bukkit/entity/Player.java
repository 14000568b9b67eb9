// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {
    Location getLocation();

    World getWorld();

    void setFireTicks(int ticks);

    void kickPlayer(String message);

    Block getTargetBlock(Set<?> transparent, int maxDistance);
}
