/*
 * Reads the suggested config file at pre-initialization and keeps the lava bucket time in a static
 * field.
 */
package com.calrenor.betterbucket.client;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class BBConfig {

    /**
     * Stays 0 until load runs.
     */
    public static int lavaBucketTime;

    public static void load(FMLPreInitializationEvent e) {
        Configuration cfg = new Configuration(e.getSuggestedConfigurationFile());
        cfg.load();

        // The range limits the result to 20..200000 ticks, defaulting to 6000 when unset.
        lavaBucketTime = cfg.getInt("lavaBucketTime", Configuration.CATEGORY_GENERAL, 6000, 20, 200000,
                "Time in ticks a lava bucket can be held before melting (default 6000 = 5 minutes)");

        // Saving writes any newly added defaults back to the file.
        cfg.save();
    }
}
