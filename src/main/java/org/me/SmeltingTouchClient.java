/*
 * Client-side entry point; its initializer is empty and registers nothing.
 */
package org.me;

import net.fabricmc.api.ClientModInitializer;

public class SmeltingTouchClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
