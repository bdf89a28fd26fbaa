/*
 * Mod entry point. It loads the config in pre-initialization, then in initialization registers the
 * right-click bucket handler and adds a smelting recipe.
 */
package com.calrenor.betterbucket;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

@Mod(
        modid = BetterBucket.MODID,
        name = BetterBucket.NAME,
        version = BetterBucket.VERSION
)
public class BetterBucket {

    public static final String MODID = "betterbucket";
    public static final String NAME = "Better Bucket";
    public static final String VERSION = "BetterBucket-1.12.2-1.0.3";

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent e) {
        // Pre-initialization runs before any player ticks, so BucketTimer always reads a loaded
        // lavaBucketTime and never the field's default of 0.
        BBConfig.load(e);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent e) {
        MinecraftForge.EVENT_BUS.register(new BucketEvents());
        // Smelting one empty bucket yields three field_151042_j and 0.1 experience.
        GameRegistry.addSmelting(new ItemStack(Items.field_151133_ar),new ItemStack(Items.field_151042_j, 3), 0.1F);
    }
}
