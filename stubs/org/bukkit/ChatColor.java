// Stand-in for the Bukkit API: the chat colours and formats, each "\u00A7" and its code.
package org.bukkit;

public enum ChatColor {
    RED('c'), GOLD('6'), BOLD('l'), RESET('r'), GREEN('a'), ITALIC('o'), DARK_RED('4'), YELLOW('e'), AQUA('b');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
