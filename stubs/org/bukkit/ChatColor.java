// Stand-in for Bukkit's ChatColor: each colour as its colour code.
package org.bukkit;

public class ChatColor {
    public static final String RED = "§c", WHITE = "§f", GRAY = "§7";
}
