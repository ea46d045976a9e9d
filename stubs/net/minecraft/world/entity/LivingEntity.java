// Stand-in for Minecraft 1.20.1: an entity with health that can be hurt.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    public float health;

    public LivingEntity(Level level, Vec3 position, float health) {
        super(level, position);
        this.health = health;
    }

    /** isAlive */
    @Override
    public boolean m_6084_() {
        return health > 0;
    }

    /** hurt: Forge's LivingHurtEvent may change the amount before it is taken off. */
    public boolean m_6469_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        MinecraftForge.EVENT_BUS.post(event);
        health -= event.getAmount();
        // Always true, with no invulnerability or armor step, unlike Minecraft.
        return true;
    }
}
