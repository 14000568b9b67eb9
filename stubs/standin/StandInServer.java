// Stand-in for a Minecraft server, the host of the plug-in: loads plugin.yml, enables the plug-in,
// lets players and the console type commands and prints what they get and what changes in its one world:
// air above a flat ground, where every block below y = 0 is solid.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, World {
    private final PrintStream out;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Online> players = new HashMap<>();
    private final Sender console = new Sender("CONSOLE");

    public StandInServer(PrintStream out) {
        this.out = out;
        console.op = true;
    }

    public static void main(String[] args) throws Exception {
        new StandInServer(System.out).run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public void run(BufferedReader in) throws Exception {
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand((String) name));
        }
        Bukkit.setServer(this);
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.getLogger().setUseParentHandlers(false);
        plugin.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + yml.get("name") + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        plugin.onEnable();
        for (String line; (line = in.readLine()) != null;) {
            try {
                type(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                out.println("Error in '" + line + "': " + e);
            }
        }
        plugin.onDisable();
    }

    // One line of input: join, op, perm, or a command typed by a player or the console.
    private void type(String[] words) {
        if (words[0].isEmpty()) {
            return;
        } else if (words[0].equals("join")) {
            float yaw = Float.parseFloat(words[5]), pitch = Float.parseFloat(words[6]);
            Online player = new Online(words[1], new Location(this, Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4]), yaw, pitch));
            players.put(words[1].toLowerCase(Locale.ROOT), player);
            out.println(words[1] + " joined the game at " + at(player.place));
            return;
        }
        boolean grant = words[0].equals("op") || words[0].equals("perm");
        String name = words[grant ? 1 : 0];
        Sender sender = name.startsWith("/") ? console : (Online) getPlayer(name);
        if (sender == null) {
            out.println("No player " + name + " is online.");
        } else if (words[0].equals("op")) {
            sender.op = true;
        } else if (grant) {
            sender.permissions.add(words[2]);
        } else {
            int typed = sender == console ? 0 : 1;
            PluginCommand command = words[typed].startsWith("/") ? commands.get(words[typed].substring(1)) : null;
            if (command == null) {
                out.println("Unknown command: " + words[typed]);
            } else {
                command.execute(sender, words[typed].substring(1), Arrays.copyOfRange(words, typed + 1, words.length));
            }
        }
    }

    private static String at(Location place) {
        return "(" + place.getX() + ", " + place.getY() + ", " + place.getZ() + ")";
    }

    @Override
    public Player getPlayer(String name) {
        // Matches only an exact name, ignoring case, unlike Bukkit, whose getPlayer also falls
        // back to an online player whose name starts with the given text.
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public boolean createExplosion(Location loc, float power) {
        // Only prints and always returns true, unlike Bukkit, where the explosion damages blocks
        // and entities and false means it was cancelled.
        out.println("Explosion of power " + power + " at " + at(loc));
        return true;
    }

    @Override
    public LightningStrike strikeLightning(Location loc) {
        out.println("Lightning strikes at " + at(loc));
        return new Mob("LightningStrike");
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        out.println(clazz.getSimpleName() + " spawned at " + at(location));
        return clazz.cast(new Mob(clazz.getSimpleName()));
    }

    private class Sender implements CommandSender {
        final String name;
        final Set<String> permissions = new HashSet<>();
        boolean op;

        Sender(String name) {
            this.name = name;
        }

        @Override
        public void sendMessage(String message) {
            out.println("to " + name + ": " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return op || permissions.contains(permission);
        }

        @Override
        public String getName() {
            return name;
        }
    }

    private class Online extends Sender implements Player {
        final Location place;

        Online(String name, Location place) {
            super(name);
            this.place = place;
        }

        @Override
        public Location getLocation() {
            return place;
        }

        @Override
        public World getWorld() {
            return StandInServer.this;
        }

        @Override
        public void setFireTicks(int ticks) {
            // Only prints; Bukkit sets the player burning for that many ticks.
            out.println(name + " is set on fire for " + ticks + " ticks");
        }

        @Override
        public void kickPlayer(String message) {
            players.remove(name.toLowerCase(Locale.ROOT));
            out.println(name + " was kicked: " + message);
            out.println(name + " left the game");
        }

        // Walks along the view (yaw 0 looks to +z, yaw 90 to -x, pitch 90 straight down) to the first solid block.
        @Override
        public Block getTargetBlock(Set<?> transparent, int maxDistance) {
            // The transparent set is ignored, unlike Bukkit, where it names the materials the
            // sight line passes through.
            double yaw = Math.toRadians(place.getYaw()), pitch = Math.toRadians(place.getPitch());
            double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
            for (double step = 0;; step += 0.01) {
                Location block = new Location(StandInServer.this, Math.floor(place.getX() + step * dx),
                        Math.floor(place.getY() + step * dy), Math.floor(place.getZ() + step * dz), 0, 0);
                if (block.getY() < 0 || step + 0.01 > maxDistance) {
                    return () -> block;
                }
            }
        }
    }

    private class Mob implements Creeper, LightningStrike {
        final String type;

        Mob(String type) {
            this.type = type;
        }

        @Override
        public void setCustomName(String name) {
            out.println(type + " named " + name);
        }
    }
}
