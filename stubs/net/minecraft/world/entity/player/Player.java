// Stand-in for Minecraft 1.20.1: a player, with the operator level that the host gives it.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    public int permissionLevel;

    public Player(Level level, Vec3 position, int permissionLevel) {
        super(level, position, 20);
        this.permissionLevel = permissionLevel;
    }

    /** hasPermissions */
    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }
}
