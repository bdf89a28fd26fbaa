/*
 * Checks loading and configuration. The first load writes general.lavaBucketTime=6000 to
 * betterbucket.cfg and sets BBConfig.lavaBucketTime to match. It also registers a smelting result
 * of three field_151042_j, with 0.1 experience, for field_151133_ar, and preInit rereads a stored
 * value and clamps it into 20 to 200000.
 */
package com.calrenor.betterbucket;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import org.junit.Test;

public class BetterBucketTest {

    @Test
    public void loadWritesDefaultConfigAndRegistersSmelting() throws Exception {
        // Scene.loadMod loads only once per run, so the file read here is the one that first load
        // wrote.
        Scene.loadMod();
        Properties written = new Properties();
        try (Reader in = new FileReader(new File(Scene.configDir, "betterbucket.cfg"))) {
            written.load(in);
        }
        assertEquals("6000", written.getProperty("general.lavaBucketTime"));
        assertEquals(6000, BBConfig.lavaBucketTime);
        ItemStack out = GameRegistry.smeltingResults.get(Items.field_151133_ar);
        assertEquals(Items.field_151042_j, out.func_77973_b());
        assertEquals(3, out.count);
        assertEquals(0.1F, GameRegistry.smeltingExperience.get(Items.field_151133_ar), 0.0F);
    }

    @Test
    public void preInitReadsStoredValueClampedInto20To200000() throws Exception {
        File cfg = File.createTempFile("betterbucket", ".cfg");
        int before = BBConfig.lavaBucketTime;
        try {
            // Pairs of stored and expected values: 1234 is kept, 5 rises to 20 and 999999 drops to
            // 200000.
            int[][] storedAndRead = {{1234, 1234}, {5, 20}, {999999, 200000}};
            for (int[] c : storedAndRead) {
                try (Writer out = new FileWriter(cfg)) {
                    out.write("general.lavaBucketTime=" + c[0] + "\n");
                }
                new BetterBucket().preInit(new FMLPreInitializationEvent(cfg));
                assertEquals(c[1], BBConfig.lavaBucketTime);
            }
        } finally {
            // The static field is put back so that later tests see the loaded value.
            BBConfig.lavaBucketTime = before;
        }
    }
}
