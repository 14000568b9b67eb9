/*
 * Sets an online player on fire for five seconds, chosen by name through the /burn command. Checks
 * run in order: the sender must be a player, must hold thetroll.burn, and must give exactly one
 * name that matches an online player. Every branch returns false. Bukkit treats false as incorrect
 * usage and may also show the command's registered usage text.
 */
package me.elraro.thetroll.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BurnCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Y U NO PLAYER!?");
            return false;
        }

        // Initialize Player p to sender.
        Player p = (Player) sender;

        if (!p.hasPermission("thetroll.burn")) {
            p.sendMessage(ChatColor.RED + "Y U HAV NO PERM!?");
            return false;
        }

        // The length guard keeps args[0] from being read when no argument was given. In that case
        // t stays null and the bare-command branch below handles it.
        Player t = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;

        if (args.length == 0) {
            p.sendMessage(ChatColor.RED + "Y U USE COMMAND BARE!?");
            p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Correct usage: " + ChatColor.RESET + "/burn [Player]");
            return false;
        } else if (args.length == 1) {
            // A null t means no online player matched the name given.
            if (t == null) {
                // Player does not exist.
                p.sendMessage(ChatColor.RED + "You are trying to troll imaginary friends because you have no real friends..");
                p.sendMessage(ChatColor.RED + "You are forever alone because of this..");
                p.sendMessage(ChatColor.RED + "lik if u cri evrytim..");
                return false;
            } else {
                // Burn player.
                t.setFireTicks(100);
                // At the server's 20 ticks per second, 100 fire ticks last the 5 seconds this
                // message reports.
                p.sendMessage(ChatColor.GOLD + t.getName() + ChatColor.RESET + " is now burning for " + ChatColor.GOLD + "5 seconds" + ChatColor.RESET + ".");
                return false;
            }
        } else {
            // This branch handles two or more arguments.
            p.sendMessage(ChatColor.RED + "Y U SO CONFUSING!?");
            return false;
        }
    }
}
