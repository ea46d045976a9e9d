/*
 * Declares the seven key mappings that ClientAbilityEvents polls and registers them with the game
 * under one shared category. Each mapping pairs a translation key with a default GLFW keyboard key
 * that players can rebind.
 */
package project.playerabilities;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * RegisterKeyMappingsEvent is posted on the mod event bus, which is why this uses Bus.MOD while
 * ClientAbilityEvents listens on the default bus for tick events.
 */
@Mod.EventBusSubscriber(modid = PlayerAbilitiesMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
class ClientKeyRegister {

    public static final KeyMapping DOUBLE_JUMP = new KeyMapping(
            "key.playerabilities.double_jump",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_Z,
            "key.categories.playerabilities"
    );

    public static final KeyMapping DASH = new KeyMapping(
            "key.playerabilities.dash",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
            "key.categories.playerabilities"
    );

    /**
     * Unlike the other ability keys, wall climb is read as a held state each tick rather than as a
     * series of presses.
     */
    public static final KeyMapping WALL_CLIMB = new KeyMapping(
            "key.playerabilities.wall_climb",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_LEFT_ALT,
            "key.categories.playerabilities"
    );

    public static final KeyMapping SUPER_PUNCH = new KeyMapping(
            "key.playerabilities.super_punch",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_H,
            "key.categories.playerabilities"
    );

    public static final KeyMapping TELEPORT = new KeyMapping(
            "key.playerabilities.teleport",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            "key.categories.playerabilities"
    );

    public static final KeyMapping GROUND_SLAM = new KeyMapping(
            "key.playerabilities.ground_slam",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            "key.categories.playerabilities"
    );

    /**
     * This key opens the configuration screen rather than sending an ability packet.
     */
    public static final KeyMapping OPEN_CONFIG = new KeyMapping(
            "key.playerabilities.open_config",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_P,
            "key.categories.playerabilities"
    );

    /**
     * Registration order has no bearing on which ability a key triggers; that is decided by the
     * field ClientAbilityEvents reads.
     */
    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(DOUBLE_JUMP);
        event.register(DASH);
        event.register(WALL_CLIMB);
        event.register(SUPER_PUNCH);
        event.register(TELEPORT);
        event.register(GROUND_SLAM);
        event.register(OPEN_CONFIG);
    }
}
