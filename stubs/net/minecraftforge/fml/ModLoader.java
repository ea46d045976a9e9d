// Stand-in for Forge 47: loads the mod as Forge does on a client with its own server.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    public static final EventBus MOD_BUS = new EventBus();
    /** The server's commands. */
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    private static boolean loaded;

    /**
     * Reads the mod id from META-INF/mods.toml, constructs the class marked @Mod with that id,
     * registers its @Mod.EventBusSubscriber classes for the client on the game or mod bus, then
     * posts the events that register key mappings and commands. Runs once; later calls do nothing.
     */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;

        URL modsToml = ModLoader.class.getResource("/META-INF/mods.toml");
        String modId;
        try (InputStream in = modsToml.openStream()) {
            Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) throw new IllegalStateException("mods.toml names no modId");
            modId = matcher.group(1);
        }

        // Classes are found by walking the folder above META-INF, so the mod must sit in a
        // directory, while Forge also loads mods from jars.
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(file -> file.toString().endsWith(".class")).<Class<?>>map(file -> {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                try {
                    return Class.forName(name.substring(0, name.length() - ".class".length()), false,
                            ModLoader.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }).toList();
        }

        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId)
                    || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
        }

        MOD_BUS.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().keyMappings));
        // Commands are registered once at load here, whereas Forge posts this event when a server
        // creates its commands.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
    }
}
