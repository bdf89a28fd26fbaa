// Stand-in for Minecraft's ItemStack: an item, a count and, for a forge bucket, the fluid it holds.
package net.minecraft.item;

import net.minecraftforge.fluids.FluidStack;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0);

    private final Item item;
    public int count;
    public FluidStack fluid;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    @Override
    public String toString() {
        return func_190926_b() ? "empty" : count + "x " + item + (fluid == null ? "" : " of " + fluid.getFluid().getName());
    }
}
