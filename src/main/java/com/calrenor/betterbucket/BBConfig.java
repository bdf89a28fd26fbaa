/*
 * Reads lavaBucketTime from the suggested config file once during pre-initialization, then saves
 * the file so that a missing entry is written out with its default.
 */
package com.calrenor.betterbucket;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class BBConfig {
    public static int lavaBucketTime;

    public static void load(FMLPreInitializationEvent e) {
        Configuration cfg = new Configuration(e.getSuggestedConfigurationFile());
        cfg.load();

        // Forge clamps the stored value into 20..200000 ticks, so a stored 10 is read as 20.
        lavaBucketTime = cfg.getInt(
                "lavaBucketTime",
                Configuration.CATEGORY_GENERAL,
                6000,
                20,
                200000,
                "Time in ticks a lava bucket can be held before melting (default 6000 = 5 minutes)"
        );

        cfg.save();
    }
}
