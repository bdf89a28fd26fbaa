// Stand-in for Minecraft's Blocks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block AIR = new Block(Material.AIR, "air");
    public static final Block STONE = new Block(Material.ROCK, "stone");
    /**
     * Plain liquid block here, while Minecraft's still water is its own subclass, with flowing
     * water a separate block.
     */
    public static final BlockLiquid field_150355_j = new BlockLiquid(Material.field_151586_h, "water");
    public static final BlockLiquid field_150353_l = new BlockLiquid(Material.field_151587_i, "lava");
}
