/*
 * Drives each ability through the example host and checks the exact motion, position, health and
 * sounds it leaves behind. Every test starts a fresh Example, whose player stands at (0.5, 1, 0.5)
 * looking along +x, with 20-health mobs at x 3.5 and x 15.5. A press also runs one client tick,
 * while "tick" posts the player ticks that cooldowns and timed effects count.
 */
package project.playerabilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import example.Example;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

class AbilitiesTest {

    /**
     * Compares the printed forms, so each component must be the very double that the written
     * expression gives.
     */
    private static void assertVec(double x, double y, double z, Vec3 actual) {
        assertEquals(new Vec3(x, y, z).toString(), actual.toString());
    }

    @Test
    void doubleJumpInTheAirAfterATickOnTheGround() throws Exception {
        Example example = new Example();
        example.run("tick");
        example.run("air");
        example.player.f_19789_ = 3;

        assertTrue(example.run("press double_jump").contains("sound: f_11932_"));
        assertVec(0, AbilitySettings.DOUBLE_JUMP_HEIGHT, 0, example.player.m_20184_());
        assertEquals(0, example.player.f_19789_);
    }

    @Test
    void dashAddsTheLookTimesPowerAndTheBoost() throws Exception {
        Example example = new Example();
        example.run("look 0.6 0 0.8");

        assertTrue(example.run("press dash").contains("sound: f_11893_"));
        // Worked: 0.6 and 0.8 times the default power 1.7 give x 1.02 and z 1.36. The flat look
        // adds no y, so the 0.15 is the boost alone.
        assertVec(0.6 * 1.7, 0.15, 0.8 * 1.7, example.player.m_20184_());
    }

    @Test
    void wallClimbWhileHeldInTheAirAgainstAWall() throws Exception {
        Example example = new Example();
        example.run("press wall_climb");
        example.run("wall");
        example.player.m_20334_(1, -0.5, 1);

        example.run("tick");
        // From (1, -0.5, 1), one climbing tick scales x and z by 0.65 and replaces y with
        // WALL_CLIMB_SPEED.
        assertVec(0.65, AbilitySettings.WALL_CLIMB_SPEED, 0.65, example.player.m_20184_());

        example.run("release wall_climb");
        example.player.m_20334_(1, -0.5, 1);
        example.run("tick");
        assertVec(1, -0.5, 1, example.player.m_20184_());
    }

    @Test
    void superPunchStrengthensAndKnocksBackTheNextHitOnly() throws Exception {
        Example example = new Example();
        LivingEntity mob = example.mobs.get(0);

        assertTrue(example.run("press super_punch").contains("sound: f_11668_"));
        // The nearer mob, at x 3.5, takes the hit, so its knockback points along +x.
        assertTrue(example.run("hit 5").contains("sound: f_12314_"));
        assertEquals(20 - 5 - AbilitySettings.SUPER_PUNCH_EXTRA_DAMAGE, mob.health);
        assertVec(2.2, 0.85, 0, mob.m_20184_());

        example.run("hit 1");
        // The second hit costs only its own 1 health, so the extra damage went with the first hit.
        assertEquals(20 - 6 - AbilitySettings.SUPER_PUNCH_EXTRA_DAMAGE, mob.health);
    }

    @Test
    void teleportToTheFarthestFreeSpotAlongTheLook() throws Exception {
        Example example = new Example();

        assertTrue(example.run("press teleport").contains("sound: f_11852_"));
        // The player lands ten blocks along +x, past the mob at x 3.5.
        assertVec(10.5, 1, 0.5, example.player.m_20182_());
    }

    @Test
    void groundSlamHitsWhatIsNearOnTheFirstLanding() throws Exception {
        Example example = new Example();
        example.run("air");

        assertTrue(example.run("press ground_slam").contains("sound: f_11913_"));
        assertVec(0, AbilitySettings.GROUND_SLAM_SPEED, 0, example.player.m_20184_());

        example.run("ground");
        assertTrue(example.run("tick").contains("sound: f_11913_"));
        example.run("tick");
        // Two ground ticks hurt mob 1, three blocks off, only once, while mob 2, fifteen blocks
        // off, and the player keep 20.
        assertEquals(20 - AbilitySettings.GROUND_SLAM_DAMAGE, example.mobs.get(0).health);
        assertVec(1.2, 0.6, 0, example.mobs.get(0).m_20184_());
        assertEquals(20, example.mobs.get(1).health);
        assertEquals(20, example.player.health);
    }

    @Test
    void dashWaitsForItsCooldown() throws Exception {
        Example example = new Example();
        example.run("press dash");
        example.run("press dash");
        assertVec(1.7, 0.15, 0, example.player.m_20184_());

        // One tick short of the cooldown, the dash is still refused. One more tick frees it, and
        // that dash adds to the motion already there, giving (3.4, 0.3, 0).
        example.run("tick " + (AbilitySettings.DASH_COOLDOWN - 1));
        example.run("press dash");
        assertVec(1.7, 0.15, 0, example.player.m_20184_());

        example.run("tick");
        example.run("press dash");
        assertVec(3.4, 0.3, 0, example.player.m_20184_());
    }

    @Test
    void groundAndAirRules() throws Exception {
        Example example = new Example();
        example.run("tick");

        example.run("press double_jump");
        example.run("press ground_slam");
        assertVec(0, 0, 0, example.player.m_20184_());

        example.run("air");
        example.run("press double_jump");
        example.player.m_20334_(0, 0, 0);
        // The motion was zeroed so that a second jump would show. It stays refused after the full
        // cooldown, with the player still in the air.
        example.run("tick " + AbilitySettings.DOUBLE_JUMP_COOLDOWN);
        example.run("press double_jump");
        assertVec(0, 0, 0, example.player.m_20184_());

        // A held wall climb moves nothing in the air without a wall, nor on the ground with
        // f_19862_ true.
        example.run("press wall_climb");
        example.run("tick");
        example.run("ground");
        example.player.f_19862_ = true;
        example.run("tick");
        example.run("release wall_climb");
        assertVec(0, 0, 0, example.player.m_20184_());
    }

    @Test
    void teleportWithNoFreeSpotDoesNotMoveOrStartTheCooldown() throws Exception {
        Example example = new Example();
        example.run("look 0 -1 0");

        assertFalse(example.run("press teleport").contains("sound:"));
        assertVec(0.5, 1, 0.5, example.player.m_20182_());

        example.run("look 1 0 0");
        example.run("press teleport");
        assertVec(10.5, 1, 0.5, example.player.m_20182_());
    }
}
