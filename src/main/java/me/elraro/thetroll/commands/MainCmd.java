/*
 * Handles /troll. With no arguments it shows a credit banner, and "/troll help" lists the plugin's
 * commands. The banner goes to any sender, console included. The help list needs a player sender
 * that holds thetroll.help. Any other argument, or more than one, gets an error message, and every
 * path returns false.
 */
package me.elraro.thetroll.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCmd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {

        // Initialize Player p for use below; null when the sender is not a player.
        Player p = sender instanceof Player ? (Player) sender : null;

        // The banner branch needs no permission and no player, so the console can reach it too.
        if (args.length == 0) {
            sender.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "The Troll 9000 " + ChatColor.RESET + "made by "
                    + ChatColor.BOLD + "" + ChatColor.AQUA + "SAMPLEDEV");
            // The empty message shows as a blank spacer line between the banner and the hint.
            sender.sendMessage("");
            sender.sendMessage("For help use " + ChatColor.GREEN + "/troll help" + ChatColor.RESET + ".");
            return false;
        } else if (args.length == 1) {
            // equals is case-sensitive, so "/troll HELP" falls into the error branch.
            if (!args[0].equals("help")) {
                sender.sendMessage(ChatColor.RED + "Y U SO CONFUSING!?");
                return false;
            } else {
                // Show help.
                if (!(sender instanceof Player)) {
                    // Unlike the other error messages, this reply to a console sender has no
                    // colour.
                    sender.sendMessage("Y U NO PLAYER!?");
                    return false;
                } else if (!p.hasPermission("thetroll.help")) {
                    // Reaching this branch means the sender is a player, so p is non-null here.
                    p.sendMessage(ChatColor.RED + "Y U HAV NO PERM!?");
                    return false;
                } else {
                    // Player object p is still available to work with at this point.
                    p.sendMessage(ChatColor.AQUA + "" + ChatColor.BOLD + "Commands:");
                    // An empty message again serves as a spacer line under the heading.
                    p.sendMessage("");
                    p.sendMessage(ChatColor.GREEN + "/tnt" + ChatColor.RESET + " - Let's you explode yourself or someone else.");
                    p.sendMessage(ChatColor.GREEN + "/lightning" + ChatColor.RESET + " - Let's you spawn lightning where you're looking.");
                    p.sendMessage(ChatColor.GREEN + "/creeper" + ChatColor.RESET + " - Spawns a creeper next to the target player.");
                    p.sendMessage(ChatColor.GREEN + "/fakeban" + ChatColor.RESET + " - Kicks the target player with a message that makes them think they were banned.");
                    return false;
                }
            }
        } else {
            // This branch handles two or more arguments, whatever their values are.
            sender.sendMessage(ChatColor.RED + "Y U SO CONFUSING!?");
            return false;
        }
    }
}
