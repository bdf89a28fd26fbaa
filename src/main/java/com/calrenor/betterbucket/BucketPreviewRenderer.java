/*
 * Draws an outline on the client around the fluid source that an empty bucket in either hand would
 * take. On each block highlight it repeats the search in BucketEvents: the 3x3x3 box around the
 * block next to the targeted face, nearest full source first. The chosen block gets a one-block
 * wireframe made of GL lines, coloured by the source's material. findClosestSource and
 * isSourceFluid copy those in BucketEvents, so the outline matches the single-source pickup only
 * while the two stay identical; the area-drain choice is not shown.
 */
package com.calrenor.betterbucket;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidBlock;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = BetterBucket.MODID, value = Side.CLIENT)
public class BucketPreviewRenderer {

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onHighlight(DrawBlockHighlightEvent e) {
        EntityPlayer player = e.getPlayer();
        if (player == null) return;
        ItemStack main = player.func_184614_ca();
        ItemStack off = player.func_184592_cb();
        boolean hasBucket =
                (!main.func_190926_b() && main.func_77973_b() == Items.field_151133_ar)
                        || (!off.func_190926_b() && off.func_77973_b() == Items.field_151133_ar);
        if (!hasBucket) return;
        RayTraceResult target = e.getTarget();
        // Only a block hit has a face to offset from, so misses and entity hits draw nothing.
        if (target == null || target.field_72313_a != RayTraceResult.Type.BLOCK) return;
        BlockPos clicked = target.func_178782_a();
        // Offsetting by the hit side mirrors the e.getFace() offset in BucketEvents, so both
        // search the same box.
        BlockPos facePos = clicked.func_177972_a(target.field_178784_b);
        BlockPos source = findClosestSource(player.field_70170_p, facePos);
        if (source == null) return;
        IBlockState state = player.field_70170_p.func_180495_p(source);
        Material m = state.func_185904_a();
        float r, g, b;
        // Cyan marks the material that getFluidFromPos maps to WATER, orange the one mapped to
        // LAVA, and magenta any other source, such as an IFluidBlock.
        if (m == Material.field_151586_h) {
            r = 0.0F; g = 1.0F; b = 1.0F;
        } else if (m == Material.field_151587_i) {
            r = 1.0F; g = 0.3F; b = 0.0F;
        } else {
            r = 1.0F; g = 0.0F; b = 1.0F;
        }
        // Each coordinate is blended from field_70142_S toward field_70165_t (and likewise for y
        // and z) by partial ticks, so the outline follows smooth movement. For example, 10.0 and
        // 10.4 at 0.5 give 10.2.
        double px = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * e.getPartialTicks();
        double py = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * e.getPartialTicks();
        double pz = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * e.getPartialTicks();
        // Drawing is relative to that blended position, so a source at x 12 with px 10.2 starts
        // its box at 1.8.
        double x = source.func_177958_n() - px;
        double y = source.func_177956_o() - py;
        double z = source.func_177952_p() - pz;
        GlStateManager.func_179090_x();
        GlStateManager.func_179097_i();
        GlStateManager.func_187441_d(3.0F);
        GlStateManager.func_179131_c(r, g, b, 1.0F);
        Tessellator tess = Tessellator.func_178181_a();
        BufferBuilder buf = tess.func_178180_c();
        // GL_LINES: drawBox emits independent edge pairs
        buf.func_181668_a(1, DefaultVertexFormats.field_181705_e);
        // The unit size makes the outline cover exactly the source block from its minimum corner.
        drawBox(buf, x, y, z, 1.0, 1.0, 1.0);
        tess.func_78381_a();
        GlStateManager.func_179126_j();
        GlStateManager.func_179098_w();
    }

    @SideOnly(Side.CLIENT)
    private static BlockPos findClosestSource(World w, BlockPos center) {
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

    @SideOnly(Side.CLIENT)
    private static boolean isSourceFluid(World w, BlockPos pos, IBlockState state) {
        Block b = state.func_177230_c();
        if (b instanceof BlockLiquid) {
            if (!state.func_177228_b().containsKey(BlockLiquid.field_176367_b)) return false;
            Integer level = state.func_177229_b(BlockLiquid.field_176367_b);
            return level != null && level == 0;
        }
        if (b instanceof IFluidBlock) {
            IFluidBlock f = (IFluidBlock) b;
            // The simulated drain (false) means previewing never removes fluid.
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

    @SideOnly(Side.CLIENT)
    private static void drawBox(BufferBuilder b, double x, double y, double z, double w, double h, double d) {
        b.func_181662_b(x, y, z).func_181675_d();
        b.func_181662_b(x + w, y, z).func_181675_d();
        b.func_181662_b(x + w, y, z).func_181675_d();
        b.func_181662_b(x + w, y + h, z).func_181675_d();
        b.func_181662_b(x + w, y + h, z).func_181675_d();
        b.func_181662_b(x, y + h, z).func_181675_d();
        b.func_181662_b(x, y + h, z).func_181675_d();
        b.func_181662_b(x, y, z).func_181675_d();
        // Draws the same rectangle on the far face, at z + d.
        b.func_181662_b(x, y, z + d).func_181675_d();
        b.func_181662_b(x + w, y, z + d).func_181675_d();
        b.func_181662_b(x + w, y, z + d).func_181675_d();
        b.func_181662_b(x + w, y + h, z + d).func_181675_d();
        b.func_181662_b(x + w, y + h, z + d).func_181675_d();
        b.func_181662_b(x, y + h, z + d).func_181675_d();
        b.func_181662_b(x, y + h, z + d).func_181675_d();
        b.func_181662_b(x, y, z + d).func_181675_d();
        // Draws the edges parallel to z that join the two rectangles.
        b.func_181662_b(x, y, z).func_181675_d();
        b.func_181662_b(x, y, z + d).func_181675_d();
        b.func_181662_b(x + w, y, z).func_181675_d();
        b.func_181662_b(x + w, y, z + d).func_181675_d();
        b.func_181662_b(x + w, y + h, z).func_181675_d();
        b.func_181662_b(x + w, y + h, z + d).func_181675_d();
        b.func_181662_b(x, y + h, z).func_181675_d();
        b.func_181662_b(x, y + h, z + d).func_181675_d();
    }
}
