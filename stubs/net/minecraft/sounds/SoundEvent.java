// Stand-in for Minecraft 1.20.1: a sound, known here by the name of its field in SoundEvents.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
