// Stand-in for net.minecraft.sounds.SoundEvents (Minecraft 1.20.1): the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Each field here is a bare object with no id or registration, unlike the game's registered
     * sounds.
     */
    public static final SoundEvent f_11705_ = new SoundEvent();
    public static final SoundEvent f_11738_ = new SoundEvent();
    public static final SoundEvent f_11852_ = new SoundEvent();
    public static final SoundEvent f_11868_ = new SoundEvent();
    public static final SoundEvent f_11871_ = new SoundEvent();
    public static final SoundEvent f_11913_ = new SoundEvent();
    public static final SoundEvent f_11937_ = new SoundEvent();
    public static final SoundEvent f_12286_ = new SoundEvent();
    public static final SoundEvent f_12287_ = new SoundEvent();
    public static final SoundEvent f_12497_ = new SoundEvent();
    public static final SoundEvent f_12498_ = new SoundEvent();
    public static final SoundEvent f_12513_ = new SoundEvent();
    public static final SoundEvent f_215771_ = new SoundEvent();
}
