/*
 * Handles a command that strikes lightning on the block the sending player is looking at, once the
 * sender is confirmed to be a player with the thetroll.lightning permission.
 */
package me.elraro.thetroll.commands;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LightningCmd implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "Y U NO PLAYER!?"); return false; }
        Player player = (Player) sender;

        if (!player.hasPermission("thetroll.lightning")) { player.sendMessage(ChatColor.RED + "Y U HAV NO PERM!?"); return false; }

        // Passing a null set treats only air as transparent, so the strike lands on the first
        // non-air block along the player's sight line, searched up to 200 blocks away.
        player.getWorld().strikeLightning(player.getTargetBlock((Set) null, 200).getLocation());
        return false;
    }
}
