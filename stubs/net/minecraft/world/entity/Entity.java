// Stand-in for Minecraft 1.20.1: an entity's state, with no physics: the host sets position, look,
// ground state and wall contact.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    /** fallDistance, hurtMarked, horizontalCollision */
    public float f_19789_;
    public boolean f_19864_;
    public boolean f_19862_;
    /** Host: set by the host in place of physics. */
    public Vec3 position;
    public Vec3 look = new Vec3(1, 0, 0);
    public boolean onGround;
    private Vec3 motion = new Vec3(0, 0, 0);

    public Entity(Level level, Vec3 position) {
        this.level = level;
        this.position = position;
        level.entities.add(this);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** onGround */
    public boolean m_20096_() {
        return onGround;
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return motion;
    }

    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z) {
        motion = new Vec3(x, y, z);
    }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) {
        this.motion = motion;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_);
    }

    /** getLookAngle */
    public Vec3 m_20154_() {
        return look;
    }

    /** position */
    public Vec3 m_20182_() {
        return position;
    }

    /** teleportTo */
    public void m_6021_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    /** getBoundingBox: 0.6 wide and 1.8 tall, feet at the position. */
    public AABB m_20191_() {
        double x = position.f_82479_, y = position.f_82480_, z = position.f_82481_;
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    /** damageSources */
    public DamageSources m_269291_() {
        return new DamageSources();
    }

    /** isAlive */
    public boolean m_6084_() {
        // Always true, as nothing is ever removed here; Minecraft gives false once an entity is
        // removed.
        return true;
    }
}
