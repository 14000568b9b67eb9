/*
 * Disconnects an online player with a message that reads like a ban, through the /fakeban command.
 * The sender must be a player and hold thetroll.fakeban. The command needs exactly one argument
 * that names an online player. Only a kick takes place and nothing is added to a ban list, so the
 * target can join again.
 */
package me.elraro.thetroll.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FakeBanCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Y U NO PLAYER!?");
            return false;
        }

        // Initialize player p to sender and target player to t.
        Player p = (Player) sender;
        // The target is looked up before the permission check. The length guard stops args[0] from
        // being read when there are no arguments, which leaves t null.
        Player t = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;

        if (!p.hasPermission("thetroll.fakeban")) {
            p.sendMessage(ChatColor.RED + "Y U HAV NO PERM!?");
            return false;
        }

        if (args.length == 0) {
            // No target specified.
            p.sendMessage(ChatColor.RED + "Y U USE COMMAND BARE!?");
            p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Correct usage: " + ChatColor.RESET + "/fakeban [Player]");
            return false;
        } else if (args.length == 1) {
            // A non-null t is only possible when exactly one argument matched an online player.
            if (t != null) {
                // Execute fake ban command.
                t.kickPlayer(ChatColor.DARK_RED + "Banned: " + ChatColor.RESET + "The ban hammer has spoken!");
                // kickPlayer only disconnects the target with the given reason text. No ban is
                // recorded anywhere, which is why the sender is told they may rejoin.
                p.sendMessage(ChatColor.BOLD + "DONE! " + ChatColor.RESET + "If they don't join back, maybe let them know that is was fake.");
                return false;
            } else {
                // Player is invalid.
                p.sendMessage(ChatColor.RED + "You are trying to troll imaginary friends because you have no real friends..");
                p.sendMessage(ChatColor.RED + "You are forever alone because of this..");
                p.sendMessage(ChatColor.RED + "lik if u cri evrytim..");
                return false;
            }
        } else {
            // More than one target.
            p.sendMessage(ChatColor.RED + "Y U SO CONFUSING!?");
            // The usage text is repeated here, just as in the bare case.
            p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Correct usage: " + ChatColor.RESET + "/fakeban [Player]");
            return false;

        }
    }
}
