/*
 * Registers the plugin's chat commands when it is enabled and logs a message on enable and on
 * disable. Each of the six command names gets its own new executor instance, and the executors
 * keep no shared state. Bukkit's getCommand returns null for a name the plugin's descriptor does
 * not declare, so every name used here must be declared there.
 */
package me.elraro.thetroll;

import me.elraro.thetroll.commands.BurnCmd;
import me.elraro.thetroll.commands.CreeperCmd;
import me.elraro.thetroll.commands.FakeBanCmd;
import me.elraro.thetroll.commands.LightningCmd;
import me.elraro.thetroll.commands.MainCmd;
import me.elraro.thetroll.commands.TntCmd;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        // Each setExecutor call binds one command name to one executor, so reordering these lines
        // changes nothing.
        getCommand("tnt").setExecutor(new TntCmd());
        getCommand("lightning").setExecutor(new LightningCmd());
        getCommand("creeper").setExecutor(new CreeperCmd());
        getCommand("fakeban").setExecutor(new FakeBanCmd());
        getCommand("troll").setExecutor(new MainCmd());
        getCommand("burn").setExecutor(new BurnCmd());
        getLogger().info("The Troll 9000 has been enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("The Troll 9000 has been disabled!");
        getLogger().info("Have a nice day! :)");
    }
}
