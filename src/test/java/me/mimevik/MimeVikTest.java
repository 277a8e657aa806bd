package me.mimevik;

import static org.junit.Assert.*;

import fr.xephi.authme.api.v3.AuthMeApi;
import fr.xephi.authme.events.LoginEvent;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.junit.Test;

public class MimeVikTest {
    private final MimeVik plugin = new MimeVik();
    private final Player player = new Player("Steve", false);

    public MimeVikTest() { plugin.onEnable(); }

    private <T> T call(T event) throws Exception { return plugin.getServer().callEvent(event); }
    /**
     * Sends the text as a typed command and reports whether any handler cancelled it.
     */
    private boolean refused(String command) throws Exception { return call(new PlayerCommandPreprocessEvent(player, command)).isCancelled(); }

    @Test
    public void commandListIsEmptiedForNonOperators() throws Exception {
        List<String> commands = new ArrayList<>(List.of("/spawn"));
        call(new PlayerCommandSendEvent(new Player("Admin", true), commands));
        // An operator's list is left untouched.
        assertEquals(List.of("/spawn"), commands);
        call(new PlayerCommandSendEvent(player, commands));
        assertTrue(commands.isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void protectedCommandsWaitAnHourAfterLogin() throws Exception {
        // Refused both with AuthMe absent and with the player not logged in.
        AuthMeApi.instance = null;
        assertTrue(refused("/pl"));
        AuthMeApi.instance = new AuthMeApi();
        assertTrue(refused("/pl"));
        assertTrue(refused("/bukkit:about"));
        assertFalse(refused("/spawn"));

        var field = MimeVik.class.getDeclaredField("allowedAt");
        field.setAccessible(true);
        Map<UUID, Long> allowedAt = (Map<UUID, Long>) field.get(plugin);
        AuthMeApi.instance.loggedIn.add(player);
        call(new LoginEvent(player));
        assertTrue(refused("/PL x"));
        // With the entry set to 0, a differently cased /PL with an argument passes, while bare /pl
        // stays refused.
        allowedAt.replace(player.getUniqueId(), 0L);
        assertFalse(refused("/PL x"));
        assertTrue(refused("/pl"));

        call(new LoginEvent(player));
        allowedAt.replace(player.getUniqueId(), 0L);
        // A quit after the entry was set to 0 brings the refusal back.
        call(new PlayerQuitEvent(player));
        assertTrue(refused("/pl"));
    }
}
