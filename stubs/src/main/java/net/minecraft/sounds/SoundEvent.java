// Stand-in for net.minecraft.sounds.SoundEvent (Minecraft 1.20.1): a sound, one object per field of SoundEvents.
package net.minecraft.sounds;

public class SoundEvent {
}
