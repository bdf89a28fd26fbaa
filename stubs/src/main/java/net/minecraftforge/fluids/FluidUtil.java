// Stand-in for Forge's FluidUtil: filled buckets for the fluids given one, and picking such a fluid up.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FluidUtil {
    public static final Item FILLED_BUCKET = new Item().setRegistryName("forge_bucket");

    /**
     * Water and lava give an empty stack here unless added; Forge returns the vanilla buckets.
     */
    public static ItemStack getFilledBucket(FluidStack fluidStack) {
        if (!FluidRegistry.bucketFluids.contains(fluidStack.getFluid())) return ItemStack.field_190927_a;
        ItemStack bucket = new ItemStack(FILLED_BUCKET);
        bucket.fluid = new FluidStack(fluidStack.getFluid(), Fluid.BUCKET_VOLUME);
        return bucket;
    }

    public static FluidStack getFluidContained(ItemStack stack) {
        return stack.fluid;
    }

    /**
     * Ignores container, player and side; Forge fills the given container.
     */
    public static FluidActionResult tryPickUpFluid(ItemStack container, EntityPlayer player, World world, BlockPos pos, EnumFacing side) {
        Block block = world.func_180495_p(pos).func_177230_c();
        if (!(block instanceof IFluidBlock)) return new FluidActionResult(ItemStack.field_190927_a);
        FluidStack simulated = ((IFluidBlock) block).drain(world, pos, false);
        if (simulated == null || simulated.amount < Fluid.BUCKET_VOLUME) return new FluidActionResult(ItemStack.field_190927_a);
        ItemStack filled = getFilledBucket(simulated);
        if (!filled.func_190926_b()) ((IFluidBlock) block).drain(world, pos, true);
        return new FluidActionResult(filled);
    }
}
