// Stand-in for Minecraft 1.20.1: the sounds that the abilities play.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Names here are field names, not resource locations.
     */
    public static final SoundEvent f_11932_ = new SoundEvent("f_11932_");
    public static final SoundEvent f_11893_ = new SoundEvent("f_11893_");
    public static final SoundEvent f_11668_ = new SoundEvent("f_11668_");
    public static final SoundEvent f_11852_ = new SoundEvent("f_11852_");
    public static final SoundEvent f_11913_ = new SoundEvent("f_11913_");
    public static final SoundEvent f_12314_ = new SoundEvent("f_12314_");
}
