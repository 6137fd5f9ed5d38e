// Stand-in for the server's part of loading a plug-in; an example to try it by hand, not the
// Minecraft server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {

    /**
     * Loads the plug-in jar given as the first argument, enables it, then reads from standard
     * input: "player X Y Z" places a player, "spawn TYPE X Y Z" spawns a mob through the world.
     */
    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                ExampleServer.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        enable(plugin, new File("plugins", (String) description.get("name")));
        System.out.println("Enabled " + description.get("name") + " " + description.get("version"));

        World world = new World();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine().trim();
            String[] words = line.split("\\s+");
            boolean player = words[0].equals("player") && words.length == 4;
            if (!player && !(words[0].equals("spawn") && words.length == 5)) {
                if (!line.isEmpty()) System.out.println("Unknown line: " + line);
                continue;
            }
            int at = words.length - 3;
            EntityType type;
            Location loc;
            try {
                type = player ? EntityType.PLAYER : EntityType.valueOf(words[1].toUpperCase());
                loc = new Location(world, Double.parseDouble(words[at]), Double.parseDouble(words[at + 1]),
                        Double.parseDouble(words[at + 2]));
            } catch (IllegalArgumentException e) {
                System.out.println("Unknown type or position: " + line);
                continue;
            }
            boolean spawned = world.spawnEntity(loc, type) != null;
            System.out.println((spawned ? "spawned " : "cancelled ") + type + " at "
                    + String.join(" ", Arrays.copyOfRange(words, at, words.length)));
        }
    }

    /**
     * Gives the plug-in its data folder and enables it.
     */
    public static void enable(JavaPlugin plugin, File dataFolder) {
        plugin.dataFolder = dataFolder;
        plugin.onEnable();
    }
}
