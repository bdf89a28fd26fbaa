package com.calrenor.betterbucket;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidBlock;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Loads the mod once for the whole run through the stand-in loader, on the client side where every handler registers. */
public final class Scene {
    public static File configDir;

    public static synchronized void loadMod() throws Exception {
        if (configDir != null) return;
        configDir = Files.createTempDirectory("betterbucket-config").toFile();
        Loader.load(BetterBucket.class, Side.CLIENT, configDir);
    }

    public static void put(World w, int x, int y, int z, IBlockState state) {
        w.func_180501_a(new BlockPos(x, y, z), state, 3);
    }

    public static IBlockState at(World w, int x, int y, int z) {
        return w.func_180495_p(new BlockPos(x, y, z));
    }

    /** Another mod's fluid block, as such a mod writes one: drain gives amount mB and, when done, empties the block. */
    public static class ModFluidBlock extends Block implements IFluidBlock {
        private final Fluid fluid;
        private final int amount;

        public ModFluidBlock(Fluid fluid, int amount) {
            super(new Material(true), fluid.getName());
            this.fluid = fluid;
            this.amount = amount;
        }

        @Override
        public FluidStack drain(World w, BlockPos pos, boolean doDrain) {
            if (doDrain) w.func_175698_g(pos);
            return new FluidStack(fluid, amount);
        }
    }
}
