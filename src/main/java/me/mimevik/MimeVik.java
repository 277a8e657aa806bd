/*
 * Hides server-information commands from players until an hour after an AuthMe login. Registering
 * itself as listener wires the handlers together: non-op players receive an empty command list, a
 * login stores a per-UUID deadline in the shared map, and quitting deletes it. Each protected
 * command checks authentication and then that deadline, removing the entry on success, so one use
 * is allowed per login.
 */
package me.mimevik;

import fr.xephi.authme.api.v3.AuthMeApi;
import fr.xephi.authme.events.LoginEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerCommandSendEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MimeVik extends JavaPlugin implements Listener {

    /**
     * 3600 * 1000 = 3,600,000 ms, one hour; the int product fits and is widened to long.
     */
    private static final long WAIT_TIME = 3600 * 1000;
    // Earliest time a player may use a protected command, set on AuthMe login
    private final Map<UUID, Long> allowedAt = new HashMap<>();

    /**
     * Entries are matched against the lowercased first word including its slash, so each must be
     * lowercase with a leading slash.
     */
    private final Set<String> protectedCommands = new HashSet<>(Set.of(
        "/plugins", "/pl", "/version", "/ver", "/about", "/help", "/?",
        "/bukkit:plugins", "/bukkit:pl", "/bukkit:version", "/bukkit:ver", "/bukkit:about", "/bukkit:help", "/bukkit:?",
        "/minecraft:help", "/minecraft:plugins", "/sponge"
    ));

    @Override
    public void onEnable() {
        // Without this registration none of the handlers below would run.
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("MimeVik enabled.");
    }

    @EventHandler
    public void onCommandSend(PlayerCommandSendEvent event) {
        Player player = event.getPlayer();
        if (!player.isOp()) {
            // This empties the whole list sent to the client, so non-op players get no command
            // suggestions at all.
            event.getCommands().clear();
        }
    }

    @EventHandler
    public void onAuthMeLogin(LoginEvent event) {
        UUID uuid = event.getPlayer().getUniqueId();
        // A login at time t stores t + 3,600,000, and a later login overwrites it, restarting the
        // hour.
        allowedAt.put(uuid, System.currentTimeMillis() + WAIT_TIME);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // After rejoining, a player must log in again and wait a full hour.
        allowedAt.remove(event.getPlayer().getUniqueId());
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        Player player = event.getPlayer();
        // "/PL Foo" becomes "/pl foo", whose first token is "/pl".
        String command = event.getMessage().toLowerCase().split("\\s+")[0];

        if (!protectedCommands.contains(command)) return;

        AuthMeApi authMeApi = AuthMeApi.getInstance();
        // If the AuthMe API is unavailable, protected commands are blocked rather than allowed.
        if (authMeApi == null) {
            event.setCancelled(true);
            return;
        }

        if (!authMeApi.isAuthenticated(player)) {
            event.setCancelled(true);
            player.kickPlayer("You must be authenticated to use this command.");
            getLogger().info( ChatColor.RED + "Player kicked " + ChatColor.WHITE + player.getName() + ChatColor.GRAY + " " + command);
            return;
        }

        UUID uuid = player.getUniqueId();
        Long allowedTime = allowedAt.get(uuid);

        // A missing entry means no login since joining, or this login's single use was already
        // consumed.
        if (allowedTime == null) {
            event.setCancelled(true);
            player.sendMessage("§cPlease try again later.");
            getLogger().info( ChatColor.RED + "Access denied " + ChatColor.WHITE + player.getName() + ChatColor.GRAY + " " + command + ChatColor.WHITE + " thanks to timeout");
            return;
        }

        // Only a time strictly before the deadline is denied; at the exact deadline the command
        // passes.
        if (System.currentTimeMillis() < allowedTime) {
            event.setCancelled(true);
            player.sendMessage("§cPlease try again later.");
            getLogger().info( ChatColor.RED + "Access denied " + ChatColor.WHITE + player.getName() + ChatColor.GRAY + " " + command + ChatColor.WHITE + " thanks to timeout");
            return;
        }

        // Access is granted once, then the entry is cleared
        allowedAt.remove(uuid);
    }

}
