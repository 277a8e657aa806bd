// Stand-in for AuthMe's API: instance is null while AuthMe is off; loggedIn holds who has logged in.
package fr.xephi.authme.api.v3;

import java.util.*;
import org.bukkit.entity.Player;

public class AuthMeApi {
    public static AuthMeApi instance;
    public final Set<Player> loggedIn = new HashSet<>();

    public static AuthMeApi getInstance() { return instance; }
    public boolean isAuthenticated(Player player) { return loggedIn.contains(player); }
}
