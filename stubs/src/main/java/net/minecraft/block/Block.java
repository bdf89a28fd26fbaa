// Stand-in for Minecraft's Block: a material and a default state.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class Block {
    public final Material material;
    private final String name;

    public Block(Material material, String name) {
        this.material = material;
        this.name = name;
    }

    /**
     * New state each call; Minecraft returns one stored default state.
     */
    public IBlockState func_176223_P() {
        return new IBlockState(this, null);
    }

    @Override
    public String toString() {
        return name;
    }
}
