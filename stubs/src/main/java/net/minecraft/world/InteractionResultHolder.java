// Stand-in for net.minecraft.world.InteractionResultHolder (Minecraft 1.20.1): the outcome of using an item.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * Keeps only whether the action is consumed, not the game's full InteractionResult.
     */
    private final boolean consumesAction;
    private final T object;

    private InteractionResultHolder(boolean consumesAction, T object) {
        this.consumesAction = consumesAction;
        this.object = object;
    }

    public static <T> InteractionResultHolder<T> m_19096_(T object) { return new InteractionResultHolder<>(true, object); }

    public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>(false, object); }

    public boolean consumesAction() { return consumesAction; }

    public T m_19095_() { return object; }
}
