// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public RegistryAccess lookupOrThrow(Object registry) { return this; }
    /**
     * Ignores the registry and returns the key itself; Minecraft returns a Holder or throws.
     */
    public Object getOrThrow(ResourceKey<?> key) { return key; }
}
