// Stand-in for Forge's IFluidBlock: a block that a bucket can drain.
package net.minecraftforge.fluids;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IFluidBlock {
    FluidStack drain(World world, BlockPos pos, boolean doDrain);
}
