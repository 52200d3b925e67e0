// Stand-in for net.minecraftforge.registries.RegisterEvent (Forge 47): posted on each mod bus when registries fill.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries no registry key, unlike Forge's.
 */
public class RegisterEvent extends Event {
}
