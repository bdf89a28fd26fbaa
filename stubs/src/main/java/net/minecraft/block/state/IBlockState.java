// Stand-in for Minecraft's IBlockState: a block and, for a liquid, its level.
package net.minecraft.block.state;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;

public class IBlockState {
    private final Block block;
    private final Integer level;

    public IBlockState(Block block, Integer level) {
        this.block = block;
        this.level = level;
    }

    public Block func_177230_c() {
        return block;
    }

    public Material func_185904_a() {
        return block.material;
    }

    public Map<String, Integer> func_177228_b() {
        // Only a liquid level shows up here, keyed by a string; the game's block states list every
        // property, keyed by IProperty objects.
        return level == null ? Collections.<String, Integer>emptyMap() : Collections.singletonMap(BlockLiquid.field_176367_b, level);
    }

    public Integer func_177229_b(String property) {
        return func_177228_b().get(property);
    }

    public IBlockState withLevel(int level) {
        return new IBlockState(block, level);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IBlockState && ((IBlockState) o).block == block && Objects.equals(((IBlockState) o).level, level);
    }

    @Override
    public int hashCode() {
        return Objects.hash(block, level);
    }

    @Override
    public String toString() {
        return level == null ? block.toString() : block + "[level=" + level + "]";
    }
}
