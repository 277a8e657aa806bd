// Stand-in for Bukkit's Player, an operator or not.
package org.bukkit.entity;

import java.util.UUID;

public record Player(String getName, UUID getUniqueId, boolean isOp) {
    public Player(String name, boolean op) { this(name, UUID.randomUUID(), op); }
    public void sendMessage(String message) { System.out.println("[to " + getName + "] " + message); }
    /**
     * Only prints; Bukkit's kickPlayer disconnects the player.
     */
    public void kickPlayer(String reason) { System.out.println("[kicked " + getName + "] " + reason); }
}
