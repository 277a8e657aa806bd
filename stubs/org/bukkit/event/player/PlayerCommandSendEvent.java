// Stand-in for Bukkit's PlayerCommandSendEvent.
package org.bukkit.event.player;

import java.util.Collection;
import org.bukkit.entity.Player;

/**
 * Extends no Bukkit event class here.
 */
public record PlayerCommandSendEvent(Player getPlayer, Collection<String> getCommands) {}
