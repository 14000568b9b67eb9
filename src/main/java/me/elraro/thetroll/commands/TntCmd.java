package me.elraro.thetroll.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TntCmd implements CommandExecutor {

    /**
     * Needs thetroll.tnt first, then thetroll.tnt.self with no argument or thetroll.tnt.others
     * with one player name.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Y U NO PLAYER!?");
            return false;
        }

        // Error if no permissions.
        if (!sender.hasPermission("thetroll.tnt")) {
            sender.sendMessage(ChatColor.RED + "Y U HAV NO PERM!?");
            return false;
        }

        // Initialize Player p for use below.
        Player p = (Player) sender;

        // Initialize Location l for later use.
        Location l = p.getLocation();

        // Check for arguments.
        if (args.length == 0) {
            // No target specified. Default to sender/player.
            // Check for permission.
            if (!p.hasPermission("thetroll.tnt.self")) {
                p.sendMessage(ChatColor.RED + "Y U HAV NO PERM!?");
                return false;
            }
            // Explodes at the sender's own position with power 2.0.
            p.getWorld().createExplosion(l, 2.0F);
            p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "KABOOM!");
            return false;
        } else if (args.length == 1) {
            // Check for permissions.
            if (!p.hasPermission("thetroll.tnt.others")) {
                p.sendMessage(ChatColor.RED + "Y U HAV NO PERM!?");
                return false;
            }


            // Initialize Player t to a player on the server, by the name in args[0],
            // and Location tl to t's location.
            Player t = Bukkit.getServer().getPlayer(args[0]);
            // The location is read only when the player was found, so a missing name never
            // dereferences null.
            Location tl = t != null ? t.getLocation() : null;

            // Player is not on the server, error.
            if (t == null) {
                p.sendMessage(ChatColor.RED + "You are trying to troll imaginary friends because you have no real friends..");
                p.sendMessage(ChatColor.RED + "You are forever alone because of this..");
                p.sendMessage(ChatColor.RED + "lik if u cri evrytim..");
                return false;
            } else {
                // Player is on server.
                t.getWorld().createExplosion(tl, 2.0F);
                p.sendMessage(ChatColor.YELLOW + "" + ChatColor.BOLD + "KABOOM!");
                return false;
            }
        } else {
            // More than one argument.
            p.sendMessage(ChatColor.RED + "Y U SO CONFUSING!?");
            p.sendMessage(ChatColor.GOLD + "" + ChatColor.BOLD + "Correct usage: " + ChatColor.RESET + "/tnt or /tnt [Player]");
            return false;
        }
    }
}
