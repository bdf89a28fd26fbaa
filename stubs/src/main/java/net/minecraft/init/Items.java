// Stand-in for Minecraft's Items.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    /**
     * Plain items here, while Minecraft's buckets are ItemBucket instances with their own
     * right-click logic.
     */
    public static final Item field_151133_ar = new Item().setRegistryName("bucket");
    public static final Item field_151131_as = new Item().setRegistryName("water_bucket");
    public static final Item field_151129_at = new Item().setRegistryName("lava_bucket");
    public static final Item field_151042_j = new Item().setRegistryName("iron_ingot");
}
