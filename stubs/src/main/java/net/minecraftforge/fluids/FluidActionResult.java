// Stand-in for Forge's FluidActionResult: whether a fluid action took place, and the container it left.
package net.minecraftforge.fluids;

import net.minecraft.item.ItemStack;

public class FluidActionResult {
    private final ItemStack result;

    public FluidActionResult(ItemStack result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return !result.func_190926_b();
    }

    public ItemStack getResult() {
        return result;
    }
}
