// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LightningStrike;

public interface World {
    boolean createExplosion(Location loc, float power);

    LightningStrike strikeLightning(Location loc);

    <T extends Entity> T spawn(Location location, Class<T> clazz);
}
