/*
 * Runs every ability on the server, keeping all per-player state in the player's persistent data
 * tag under pa_ keys. The public try methods check a cooldown, apply motion or arm a flag, set the
 * next cooldown and play a sound. onPlayerTick re-arms the double jump, applies wall climbing and
 * resolves a pending ground slam on landing. onLivingHurt spends an armed super punch on the next
 * hurt event caused by the player.
 */
package project.playerabilities;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PlayerAbilityEvents {

    private static final String CAN_DOUBLE_JUMP = "pa_can_double_jump";
    private static final String WALL_CLIMBING = "pa_wall_climbing";
    private static final String SUPER_PUNCH_READY = "pa_super_punch_ready";
    private static final String SLAMMING = "pa_slamming";

    // Cooldown keys hold the game time at which the ability becomes usable again
    private static final String CD_DOUBLE_JUMP = "pa_cd_double_jump";
    private static final String CD_DASH = "pa_cd_dash";
    private static final String CD_SUPER_PUNCH = "pa_cd_super_punch";
    private static final String CD_TELEPORT = "pa_cd_teleport";
    private static final String CD_GROUND_SLAM = "pa_cd_ground_slam";

    private static long gameTime(ServerPlayer player) {
        return player.m_284548_().m_46467_();
    }

    /**
     * Example: a dash at game time 1000 with DASH_COOLDOWN 40 stores 1040, so this returns false
     * until the game time reaches 1040.
     */
    private static boolean cooldownReady(ServerPlayer player, String key) {
        CompoundTag tag = player.getPersistentData();
        long now = gameTime(player);
        long ready = tag.m_128454_(key);
        return now >= ready;
    }

    private static void setCooldown(ServerPlayer player, String key, int ticks) {
        CompoundTag tag = player.getPersistentData();
        tag.m_128356_(key, gameTime(player) + ticks);
    }

    public static void tryDoubleJump(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();

        // The same m_20096_ check re-arms CAN_DOUBLE_JUMP in onPlayerTick, so one air jump is
        // allowed per time it is true.
        if (player.m_20096_()) return;
        if (!data.m_128471_(CAN_DOUBLE_JUMP)) return;
        if (!cooldownReady(player, CD_DOUBLE_JUMP)) return;

        Vec3 motion = player.m_20184_();
        // The middle component is replaced by DOUBLE_JUMP_HEIGHT, not added to, so the jump is the
        // same whether the player is rising or falling; the other two components are kept.
        player.m_20334_(motion.f_82479_, AbilitySettings.DOUBLE_JUMP_HEIGHT, motion.f_82481_);

        // f_19789_ is zeroed and f_19864_ set after motion changes, as in wall climb and teleport.
        player.f_19789_ = 0.0f;
        player.f_19864_ = true;

        data.m_128379_(CAN_DOUBLE_JUMP, false);
        setCooldown(player, CD_DOUBLE_JUMP, AbilitySettings.DOUBLE_JUMP_COOLDOWN);

        player.m_9236_().m_5594_(
                null,
                player.m_20183_(),
                SoundEvents.f_11932_,
                SoundSource.PLAYERS,
                0.6f,
                1.5f
        );
    }

    public static void tryDash(ServerPlayer player) {
        if (!cooldownReady(player, CD_DASH)) return;

        // Only the first and third look components are scaled, and the middle is the fixed
        // DASH_UPWARD_BOOST: with look (1, 0.5, 0) and the defaults, the added motion is (1.7,
        // 0.15, 0).
        Vec3 look = player.m_20154_();

        Vec3 dash = new Vec3(
                look.f_82479_ * AbilitySettings.DASH_POWER,
                AbilitySettings.DASH_UPWARD_BOOST,
                look.f_82481_ * AbilitySettings.DASH_POWER
        );

        // Added to the current motion rather than replacing it, so dashing while already moving
        // stacks speeds.
        player.m_20256_(player.m_20184_().m_82549_(dash));
        player.f_19864_ = true;

        setCooldown(player, CD_DASH, AbilitySettings.DASH_COOLDOWN);

        player.m_9236_().m_5594_(
                null,
                player.m_20183_(),
                SoundEvents.f_11893_,
                SoundSource.PLAYERS,
                0.7f,
                1.2f
        );
    }

    /**
     * Only records the state; the climbing itself is applied each tick in handleWallClimb.
     */
    public static void setWallClimbing(ServerPlayer player, boolean state) {
        player.getPersistentData().m_128379_(WALL_CLIMBING, state);
    }

    /**
     * Arms a flag and does no damage itself; the cooldown starts now even if no hit follows, and
     * onLivingHurt consumes the flag.
     */
    public static void trySuperPunch(ServerPlayer player) {
        if (!cooldownReady(player, CD_SUPER_PUNCH)) return;

        player.getPersistentData().m_128379_(SUPER_PUNCH_READY, true);
        setCooldown(player, CD_SUPER_PUNCH, AbilitySettings.SUPER_PUNCH_COOLDOWN);

        player.m_9236_().m_5594_(
                null,
                player.m_20183_(),
                SoundEvents.f_11668_,
                SoundSource.PLAYERS,
                0.7f,
                1.6f
        );
    }

    public static void tryTeleport(ServerPlayer player) {
        if (!cooldownReady(player, CD_TELEPORT)) return;

        // With TELEPORT_DISTANCE 10 the loop checks 10, 9, down to 2 blocks along the look vector;
        // distance 1 is never tried, so a setting of 1 never teleports. If no spot passes, nothing
        // happens and no cooldown is set.
        Vec3 look = player.m_20154_();
        Vec3 start = player.m_20182_();

        // Try the farthest spot first and step back until a safe one is found
        for (int dist = AbilitySettings.TELEPORT_DISTANCE; dist >= 2; dist--) {
            Vec3 candidate = start.m_82549_(look.m_82490_(dist));

            BlockPos feet = BlockPos.m_274561_(candidate.f_82479_, candidate.f_82480_, candidate.f_82481_);
            BlockPos head = feet.m_7494_();
            BlockPos ground = feet.m_7495_();

            boolean feetAir = player.m_9236_().m_8055_(feet).m_60795_();
            boolean headAir = player.m_9236_().m_8055_(head).m_60795_();
            // A spot needs air at the feet block and the block above it, and a non-air block
            // below.
            boolean hasGround = !player.m_9236_().m_8055_(ground).m_60795_();

            if (feetAir && headAir && hasGround) {
                // The feet block's whole-number height is used, while the horizontal position
                // keeps its fraction.
                player.m_6021_(candidate.f_82479_, feet.m_123342_(), candidate.f_82481_);
                player.f_19789_ = 0.0f;
                setCooldown(player, CD_TELEPORT, AbilitySettings.TELEPORT_COOLDOWN);

                player.m_9236_().m_5594_(
                        null,
                        player.m_20183_(),
                        SoundEvents.f_11852_,
                        SoundSource.PLAYERS,
                        1.0f,
                        1.0f
                );
                return;
            }
        }
    }

    public static void tryGroundSlam(ServerPlayer player) {
        if (player.m_20096_()) return;
        if (!cooldownReady(player, CD_GROUND_SLAM)) return;

        player.getPersistentData().m_128379_(SLAMMING, true);
        // Replaces all motion, so horizontal speed is dropped and the player falls straight at
        // GROUND_SLAM_SPEED.
        player.m_20334_(0, AbilitySettings.GROUND_SLAM_SPEED, 0);
        player.f_19864_ = true;

        setCooldown(player, CD_GROUND_SLAM, AbilitySettings.GROUND_SLAM_COOLDOWN);

        player.m_9236_().m_5594_(
                null,
                player.m_20183_(),
                SoundEvents.f_11913_,
                SoundSource.PLAYERS,
                0.7f,
                1.4f
        );
    }

    /**
     * Only the END phase and only server-side players are handled, so client copies of players are
     * ignored.
     */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        CompoundTag data = player.getPersistentData();

        if (player.m_20096_()) {
            data.m_128379_(CAN_DOUBLE_JUMP, true);
        }

        handleWallClimb(player);
        handleGroundSlamLanding(player);
    }

    private void handleWallClimb(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        // Climbing needs the flag on, m_20096_ false and f_19862_ true all at once; otherwise
        // motion is left alone.
        if (!data.m_128471_(WALL_CLIMBING)) return;
        if (player.m_20096_()) return;
        if (!player.f_19862_) return;

        Vec3 motion = player.m_20184_();

        // Horizontal speed shrinks by 0.65 each climbing tick, e.g. 0.4 becomes 0.26 and then
        // 0.169, while upward speed is held at WALL_CLIMB_SPEED.
        player.m_20334_(
                motion.f_82479_ * 0.65,
                AbilitySettings.WALL_CLIMB_SPEED,
                motion.f_82481_ * 0.65
        );

        player.f_19789_ = 0.0f;
        player.f_19864_ = true;
    }

    private void handleGroundSlamLanding(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        if (!data.m_128471_(SLAMMING)) return;
        if (!player.m_20096_()) return;

        // Cleared before the damage pass so each slam resolves on exactly one landing tick.
        data.m_128379_(SLAMMING, false);

        Level level = player.m_9236_();

        AABB area = player.m_20191_().m_82400_(AbilitySettings.GROUND_SLAM_RADIUS);

        // The filter leaves out the slamming player and any entity for which m_6084_ is false.
        List<LivingEntity> targets = level.m_6443_(
                LivingEntity.class,
                area,
                entity -> entity != player && entity.m_6084_()
        );

        for (LivingEntity target : targets) {
            target.m_6469_(player.m_269291_().m_269075_(player), AbilitySettings.GROUND_SLAM_DAMAGE);

            // Push is derived from the target and player positions and scaled by
            // GROUND_SLAM_KNOCKBACK; only its first and third components are kept, and the middle
            // is replaced by the fixed upward knockback.
            Vec3 push = target.m_20182_().m_82546_(player.m_20182_()).m_82541_().m_82490_(AbilitySettings.GROUND_SLAM_KNOCKBACK);

            target.m_20334_(
                    push.f_82479_,
                    AbilitySettings.GROUND_SLAM_UPWARD_KNOCKBACK,
                    push.f_82481_
            );

            target.f_19864_ = true;
        }

        level.m_5594_(
                null,
                player.m_20183_(),
                SoundEvents.f_11913_,
                SoundSource.PLAYERS,
                1.0f,
                0.8f
        );
    }

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        // Any hurt event whose source m_7639_ is a Player counts, so the armed punch is spent on
        // the first such hit, whatever the target.
        if (!(event.getSource().m_7639_() instanceof Player player)) return;

        CompoundTag data = player.getPersistentData();
        if (!data.m_128471_(SUPER_PUNCH_READY)) return;

        data.m_128379_(SUPER_PUNCH_READY, false);

        // The bonus is added to the damage already in the event: a 4.0 hit with the default 12.0
        // bonus becomes 16.0.
        event.setAmount(event.getAmount() + AbilitySettings.SUPER_PUNCH_EXTRA_DAMAGE);

        LivingEntity target = event.getEntity();

        Vec3 push = target.m_20182_().m_82546_(player.m_20182_()).m_82541_().m_82490_(AbilitySettings.SUPER_PUNCH_KNOCKBACK);

        target.m_20334_(
                push.f_82479_,
                AbilitySettings.SUPER_PUNCH_UPWARD_KNOCKBACK,
                push.f_82481_
        );

        target.f_19864_ = true;

        player.m_9236_().m_5594_(
                null,
                target.m_20183_(),
                SoundEvents.f_12314_,
                SoundSource.PLAYERS,
                1.0f,
                0.7f
        );
    }
}
