package com.calrenor.betterbucket;

import java.io.File;
import java.nio.file.Files;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Loads the mod once for the whole run through the stand-in loader, on the client side where every handler registers. */
public final class Scene {
    public static File configDir;

    public static synchronized void loadMod() throws Exception {
        if (configDir != null) return;
        configDir = Files.createTempDirectory("betterbucket-config").toFile();
        Loader.load(BetterBucket.class, Side.CLIENT, configDir);
    }
}
