/*
 * Spawns a creeper named "Creepy" at a named online player's position through the /creeper
 * command. The sender must be a player and hold thetroll.creeper. The command must have exactly
 * one argument, and that name must match an online player. The target gets a hissing greeting and
 * the sender gets a confirmation. Like the other executors, it returns false on every path,
 * including success.
 */
package me.elraro.thetroll.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Player;

public class CreeperCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Y U NO PLAYER!?");
            return false;
        }

        // Initialize Player player for sender.
        Player player = (Player) sender;

        if (!player.hasPermission("thetroll.creeper")) {
            player.sendMessage(ChatColor.RED + "Y U HAV NO PERM!?");
            return false;
        }

        // Rejects any count other than one before args[0] is read below. For example, "/creeper"
        // gets the bare message, while "/creeper a b" gets the confusing message. Both then
        // reprint the usage.
        if (args.length < 1) {
            player.sendMessage(ChatColor.RED + "Y U USE COMMAND BARE!?");
            player.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Correct usage: " + ChatColor.RESET + "/creeper [Player name]");
            return false;
        } else if (args.length > 1) {
            player.sendMessage(ChatColor.RED + "Y U SO CONFUSING!?");
            player.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Correct usage: " + ChatColor.RESET + "/creeper [Player name]");
            return false;
        }

        // Initialize Player target for later usage.
        Player target = Bukkit.getServer().getPlayer(args[0]);

        // getPlayer returns null when no online player matches the name.
        if (target == null) {
            player.sendMessage(ChatColor.RED + "You are trying to troll imaginary friends because you have no real friends..");
            player.sendMessage(ChatColor.RED + "You are forever alone because of this..");
            player.sendMessage(ChatColor.RED + "lik if u cri evrytim..");
            return false;
        } else {
            // Spawn creeper.
            Creeper creeper = target.getLocation().getWorld().spawn(target.getLocation(), Creeper.class);
            // The world comes from the target's own location, so the creeper appears in whatever
            // world the target is in, at the target's exact spot.
            creeper.setCustomName(ChatColor.GREEN + "Creepy");
            target.sendMessage(ChatColor.GREEN + "" + ChatColor.ITALIC + "Why sss... hello ss.. there ssssss...");
            // The sender gets confirmation only after the spawn call has returned.
            player.sendMessage(ChatColor.BOLD + "DONE! " + ChatColor.RESET + "Now sit back and relax!");
            return false;
        }
    }
}
