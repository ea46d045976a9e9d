/*
 * Mod entry point: sets up the packet channel, then registers the ability and command handlers on
 * the main Forge event bus.
 */
package project.playerabilities;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod(PlayerAbilitiesMod.MODID)
public class PlayerAbilitiesMod {

    public static final String MODID = "playerabilities";

    public PlayerAbilitiesMod() {
        ModNetworking.register();
        MinecraftForge.EVENT_BUS.register(new PlayerAbilityEvents());
        MinecraftForge.EVENT_BUS.register(new AbilityCommands());
    }
}
