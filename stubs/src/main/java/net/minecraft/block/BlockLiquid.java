// Stand-in for Minecraft's BlockLiquid: a block whose states carry a level, 0 for a source.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockLiquid extends Block {
    public static final String field_176367_b = "level";

    public BlockLiquid(Material material, String name) {
        super(material, name);
    }

    @Override
    public IBlockState func_176223_P() {
        return new IBlockState(this, 0);
    }
}
