/*
 * Turns client key input into packets for the server once per tick. The config key opens
 * AbilityConfigScreen, and each one-shot ability key sends an AbilityPacket with state true. The
 * wall-climb key is instead tracked as a held state against lastWallClimbState, the last value the
 * client sent.
 */
package project.playerabilities;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = PlayerAbilitiesMod.MODID, value = Dist.CLIENT)
class ClientAbilityEvents {

    /**
     * Starts false, so nothing is sent for wall climb until the key is first seen held.
     */
    private static boolean lastWallClimbState = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Tick events fire in both START and END phases; filtering to END runs this logic once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();

        while (ClientKeyRegister.OPEN_CONFIG.m_90859_()) {
            mc.m_91152_(new AbilityConfigScreen());
        }

        // Ability keys are ignored while any screen is open, and a held wall climb is released
        if (mc.f_91080_ != null) {
            // Without this step, a key released while a screen is open would never be reported,
            // because the change check below is skipped.
            if (lastWallClimbState) {
                lastWallClimbState = false;
                sendAbility(AbilityPacket.WALL_CLIMB_STATE, false);
            }
            return;
        }

        while (ClientKeyRegister.DOUBLE_JUMP.m_90859_()) {
            sendAbility(AbilityPacket.DOUBLE_JUMP, true);
        }

        while (ClientKeyRegister.DASH.m_90859_()) {
            sendAbility(AbilityPacket.DASH, true);
        }

        while (ClientKeyRegister.SUPER_PUNCH.m_90859_()) {
            sendAbility(AbilityPacket.SUPER_PUNCH, true);
        }

        while (ClientKeyRegister.TELEPORT.m_90859_()) {
            sendAbility(AbilityPacket.TELEPORT, true);
        }

        while (ClientKeyRegister.GROUND_SLAM.m_90859_()) {
            sendAbility(AbilityPacket.GROUND_SLAM, true);
        }

        // Wall climb is held, so only changes of the key state are sent
        boolean wallClimbPressed = ClientKeyRegister.WALL_CLIMB.m_90857_();
        if (wallClimbPressed != lastWallClimbState) {
            lastWallClimbState = wallClimbPressed;
            sendAbility(AbilityPacket.WALL_CLIMB_STATE, wallClimbPressed);
        }
    }

    private static void sendAbility(int ability, boolean state) {
        ModNetworking.CHANNEL.send(
                PacketDistributor.SERVER.noArg(),
                new AbilityPacket(ability, state)
        );
    }
}
