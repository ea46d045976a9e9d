// Stand-in for Minecraft 1.20.1: the blocks, entities, sounds and game time of a world.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    private final Set<BlockPos> solidBlocks = new HashSet<>();
    /** Host: the entities in the world and the sounds played, in order. */
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private long gameTime;

    /** getBlockState; an unset block is air. */
    public BlockState m_8055_(BlockPos pos) {
        return new BlockState(!solidBlocks.contains(pos));
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_20191_().intersects(area) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** playSound */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.name() + " at " + pos + " volume " + volume + " pitch " + pitch);
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    /** Host: makes a block solid. */
    public void placeBlock(BlockPos pos) {
        solidBlocks.add(pos);
    }

    /** Host: one more tick of game time. */
    public void advanceTime() {
        gameTime++;
    }
}
