/*
 * Overrides the shared proxy's empty preInit to register a bucket preview renderer and pour effect
 * on Forge's event bus.
 */
package com.calrenor.betterbucket;

import net.minecraftforge.common.MinecraftForge;

public class ClientProxy extends CommonProxy {

    @Override
    public void preInit() {
        MinecraftForge.EVENT_BUS.register(new BucketPreviewRenderer());
        MinecraftForge.EVENT_BUS.register(new PourEffect());
    }
}
