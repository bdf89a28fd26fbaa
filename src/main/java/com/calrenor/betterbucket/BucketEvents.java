/*
 * Takes over block right-clicks made with buckets. onRightClickBlock dispatches on the held item.
 * An empty bucket takes the single-source path, or the area-drain path when p.func_70093_af() is
 * true, and a water bucket pours a falling column. Both filling paths search the 3x3x3 box around
 * the block in front of the clicked face and turn the fluid found there into a bucket item, which
 * giveFilled swaps into the hand. Paths that act cancel the event with SUCCESS; every early return
 * leaves the event uncancelled.
 */
package com.calrenor.betterbucket;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidActionResult;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.IFluidBlock;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BucketEvents {

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock e) {
        EntityPlayer p = e.getEntityPlayer();
        World w = e.getWorld();
        // When w.field_72995_K is true the handler returns at once, so block edits and item swaps
        // run only on the other side.
        if (w.field_72995_K) return;
        EnumHand hand = e.getHand();
        ItemStack stack = p.func_184586_b(hand);
        if (stack.func_190926_b()) return;
        if (stack.func_77973_b() == Items.field_151133_ar) {
            if (p.func_70093_af()) {
                handleVacuumBucket(e, p, w, hand, stack);
            } else {
                handleEmptyBucket(e, p, w, hand, stack);
            }
        } else if (stack.func_77973_b() == Items.field_151131_as) {
            handleWaterBucket(e, p, w, hand, stack);
        }
    }

    private void handleEmptyBucket(PlayerInteractEvent.RightClickBlock e, EntityPlayer p, World w, EnumHand hand, ItemStack stack) {
        if (p.func_175149_v()) return;
        EnumFacing face = e.getFace();
        if (face == null) return;
        BlockPos clicked = e.getPos();
        // The search is centred on the block in front of the clicked face, not on the clicked
        // block itself.
        BlockPos center = clicked.func_177972_a(face);
        BlockPos source = findClosestSource(w, center);
        // If the box holds no full source, or no fluid can be read there, the event passes through
        // untouched.
        if (source == null) return;
        FluidStack fs = getFluidFromPos(w, source);
        if (fs == null) return;
        ItemStack filled = getFilledBucketForFluid(fs.getFluid());
        // The event is cancelled whether or not anything was picked up.
        if (filled.func_190926_b()) {
            FluidActionResult picked = FluidUtil.tryPickUpFluid(stack, p, w, source, face);
            if (picked.isSuccess() && !p.field_71075_bZ.field_75098_d) giveFilled(p, hand, stack, picked.getResult());
        } else {
            // For known fluids FluidUtil is skipped and the source position is cleared directly.
            w.func_175698_g(source);
            // When field_75098_d is set, the fluid is still taken but the held bucket stays as it
            // was.
            if (!p.field_71075_bZ.field_75098_d) {
                giveFilled(p, hand, stack, filled);
            }
        }
        e.setCanceled(true);
        e.setCancellationResult(EnumActionResult.SUCCESS);
    }

    // Drains every source block of the first found fluid in the 3x3x3 area into a single bucket
    private void handleVacuumBucket(PlayerInteractEvent.RightClickBlock e, EntityPlayer p, World w, EnumHand hand, ItemStack stack) {
        EnumFacing face = e.getFace();
        if (face == null) return;
        BlockPos clicked = e.getPos();
        BlockPos center = clicked.func_177972_a(face);
        FluidStack baseFluid = null;
        // Pass one takes the fluid of the first full source met in the box's iteration order, not
        // the nearest one, checking at most 27 positions.
        for (BlockPos pos : BlockPos.func_177980_a(center.func_177982_a(-1, -1, -1), center.func_177982_a(1, 1, 1))) {
            FluidStack fs = getFluidFromPos(w, pos);
            if (fs == null) continue;
            if (!isSourceFluid(w, pos, w.func_180495_p(pos))) continue;
            baseFluid = fs;
            break;
        }
        // With no source, or with a fluid that has no bucket item, the method ends without
        // cancelling; unlike handleEmptyBucket there is no FluidUtil fallback.
        if (baseFluid == null) return;
        ItemStack filledBucket = getFilledBucketForFluid(baseFluid.getFluid());
        if (filledBucket.func_190926_b()) return;
        // Pass two clears every full source of that same fluid in the box, so draining nine water
        // sources still yields one filled bucket. Sources of other fluids stay in place.
        for (BlockPos pos : BlockPos.func_177980_a(center.func_177982_a(-1, -1, -1), center.func_177982_a(1, 1, 1))) {
            IBlockState s = w.func_180495_p(pos);
            if (!isSourceFluid(w, pos, s)) continue;
            FluidStack fs = getFluidFromPos(w, pos);
            if (fs == null) continue;
            if (fs.getFluid() != baseFluid.getFluid()) continue;
            w.func_175698_g(pos);
        }
        if (!p.field_71075_bZ.field_75098_d) {
            giveFilled(p, hand, stack, filledBucket);
        }
        e.setCanceled(true);
        e.setCancellationResult(EnumActionResult.SUCCESS);
    }

    // Pours a downward column of water until it hits a solid block
    private void handleWaterBucket(PlayerInteractEvent.RightClickBlock e, EntityPlayer p, World w, EnumHand hand, ItemStack stack) {
        if (p.func_175149_v()) return;
        EnumFacing face = e.getFace();
        if (face == null) return;
        BlockPos clicked = e.getPos();
        BlockPos placePos = clicked.func_177972_a(face);
        IBlockState state = w.func_180495_p(placePos);
        // The target must pass the same test as each step below; otherwise nothing is placed and
        // the event passes through.
        if (!w.func_175623_d(placePos) && !state.func_185904_a().func_76222_j()) return;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(placePos);
        // Example: with open space from y 64 down to a solid block at y 40, water fills 64 through
        // 41, which is 24 blocks. With nothing below, the cap of 32 stops the column after y 33.
        int max = 32;
        for (int i = 0; i < max; i++) {
            if (pos.func_177956_o() <= 0) break;
            IBlockState s = w.func_180495_p(pos);
            if (!w.func_175623_d(pos) && !s.func_185904_a().func_76222_j()) break;
            w.func_180501_a(pos, Blocks.field_150355_j.func_176223_P(), 3);
            pos.func_185336_p(pos.func_177956_o() - 1);
        }
        if (!p.field_71075_bZ.field_75098_d) {
            // The whole hand stack is replaced by one new empty bucket, however many blocks were
            // placed.
            p.func_184611_a(hand, new ItemStack(Items.field_151133_ar));
        }
        e.setCanceled(true);
        e.setCancellationResult(EnumActionResult.SUCCESS);
    }

    // Trades one empty bucket of the held stack for the filled one, as ItemBetterBucket does
    private void giveFilled(EntityPlayer p, EnumHand hand, ItemStack stack, ItemStack filled) {
        // Example: a hand stack of 16 empty buckets drops to 15 and the filled bucket goes to
        // func_70441_a, or to func_71019_a if that returns false. A single bucket is replaced in
        // the hand.
        stack.func_190918_g(1);
        if (stack.func_190926_b()) p.func_184611_a(hand, filled);
        else if (!p.field_71071_by.func_70441_a(filled)) p.func_71019_a(filled, false);
    }

    /**
     * Returns the full source in the 3x3x3 box with the smallest func_177951_i distance to center,
     * or null. The strict comparison keeps the first position met on a tie, and center itself
     * scores 0.
     */
    private BlockPos findClosestSource(World w, BlockPos center) {
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (BlockPos pos : BlockPos.func_177980_a(center.func_177982_a(-1, -1, -1), center.func_177982_a(1, 1, 1))) {
            IBlockState s = w.func_180495_p(pos);
            if (!isSourceFluid(w, pos, s)) continue;
            double d = pos.func_177951_i(center);
            if (d < bestDist) {
                bestDist = d;
                best = pos;
            }
        }
        return best;
    }

    /**
     * A BlockLiquid must be at level 0. An IFluidBlock must yield at least one bucket volume from
     * a simulated drain. Any other block with one of the two liquid materials falls back to the
     * level check.
     */
    private boolean isSourceFluid(World w, BlockPos pos, IBlockState state) {
        Block b = state.func_177230_c();
        if (b instanceof BlockLiquid) {
            // A BlockLiquid state without the level property is not counted as a source.
            if (!state.func_177228_b().containsKey(BlockLiquid.field_176367_b)) return false;
            Integer level = state.func_177229_b(BlockLiquid.field_176367_b);
            return level != null && level == 0;
        }
        if (b instanceof IFluidBlock) {
            IFluidBlock f = (IFluidBlock) b;
            // Passing false only simulates the drain, so the check never removes fluid.
            FluidStack fs = f.drain(w, pos, false);
            return fs != null && fs.amount >= Fluid.BUCKET_VOLUME;
        }
        Material m = state.func_185904_a();
        if (m == Material.field_151586_h || m == Material.field_151587_i) {
            try {
                if (!state.func_177228_b().containsKey(BlockLiquid.field_176367_b)) return false;
                Integer lvl = state.func_177229_b(BlockLiquid.field_176367_b);
                return lvl != null && lvl == 0;
            } catch (Throwable ignored) {
                return false;
            }
        }
        return false;
    }

    /**
     * Reads the fluid at a position without checking its level. A BlockLiquid becomes one bucket
     * volume of WATER or LAVA according to its material, an IFluidBlock reports a simulated drain,
     * and anything else gives null.
     */
    private FluidStack getFluidFromPos(World w, BlockPos pos) {
        IBlockState s = w.func_180495_p(pos);
        Block b = s.func_177230_c();
        if (b instanceof BlockLiquid) {
            Material m = s.func_185904_a();
            if (m == Material.field_151586_h) return new FluidStack(FluidRegistry.WATER, Fluid.BUCKET_VOLUME);
            if (m == Material.field_151587_i) return new FluidStack(FluidRegistry.LAVA, Fluid.BUCKET_VOLUME);
            return null;
        }
        if (b instanceof IFluidBlock) {
            IFluidBlock f = (IFluidBlock) b;
            return f.drain(w, pos, false);
        }
        return null;
    }

    /**
     * Water and lava map straight to their items. Other fluids go through
     * FluidUtil.getFilledBucket with one bucket volume, and a null or unsupported fluid yields the
     * empty stack, which callers test with func_190926_b.
     */
    private ItemStack getFilledBucketForFluid(Fluid fluid) {
        if (fluid == null) return ItemStack.field_190927_a;
        if (fluid == FluidRegistry.WATER) return new ItemStack(Items.field_151131_as);
        if (fluid == FluidRegistry.LAVA) return new ItemStack(Items.field_151129_at);
        ItemStack fromFluid = FluidUtil.getFilledBucket(new FluidStack(fluid, Fluid.BUCKET_VOLUME));
        return fromFluid == null ? ItemStack.field_190927_a : fromFluid;
    }
}
