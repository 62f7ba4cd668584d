/*
 * Common initializer that defines the key for the smelting touch enchantment, which the handler
 * resolves against the enchantment registry. It also registers the block-break hook at startup.
 */
package org.me;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmeltingTouchMod implements ModInitializer {
    public static final String MOD_ID = "smeltingtouch";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * This is only a key. The handler's getOrThrow lookup fails if no enchantment with this
     * identifier is registered.
     */
    public static final ResourceKey<Enchantment> SMELTING_TOUCH = ResourceKey.create(
        Registries.ENCHANTMENT,
        Identifier.fromNamespaceAndPath(MOD_ID, "smelting_touch")
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Smelting Touch mod initialized!");
        SmeltingTouchHandler.register();
    }
}
