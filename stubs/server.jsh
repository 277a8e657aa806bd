// Stand-in for the game server: switches AuthMe on, loads plugin.yml's main and enables it.
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import fr.xephi.authme.api.v3.*;
import fr.xephi.authme.events.*;
AuthMeApi.instance = new AuthMeApi();
var yml = new Properties();
yml.load(new FileReader("target/classes/plugin.yml"));
var plugin = (org.bukkit.plugin.java.JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
plugin.onEnable();
var server = plugin.getServer();
