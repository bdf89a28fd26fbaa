/*
 * When the player holds an ItemBetterBucket, this outlines the block under field_71476_x at the
 * end of world rendering, but only if that block's material is field_151586_h (blue) or
 * field_151587_i (red). The box is shifted by the player's position, interpolated with
 * partialTicks. It is drawn between GlStateManager calls, and the calls after the draw flip
 * func_179132_a back to true.
 */
package com.calrenor.betterbucket.client;

import com.calrenor.betterbucket.ItemBetterBucket;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT)
public class BBHighlight {
    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null)
            return;

        ItemStack held = mc.field_71439_g.func_184614_ca();
        // Only a func_184614_ca stack whose item is an ItemBetterBucket triggers the outline, so
        // an item held in any other way draws nothing.
        if (held.func_190926_b() || !(held.func_77973_b() instanceof ItemBetterBucket))
            return;

        // Reads the stored field_71476_x rather than tracing again, as PourEffect and
        // ItemBetterBucket do.
        RayTraceResult rayTrace = mc.field_71476_x;
        if (rayTrace == null || rayTrace.field_72313_a != RayTraceResult.Type.BLOCK)
            return;

        BlockPos pos = rayTrace.func_178782_a();

        Material material = mc.field_71441_e.func_180495_p(pos).func_185904_a();
        // This also highlights field_151587_i, even though ItemBetterBucket only acts on
        // field_151586_h.
        if (material != Material.field_151586_h && material != Material.field_151587_i)
            return;

        // Alpha is fixed at 0.8, so field_151586_h gives (0, 0, 1, 0.8) and field_151587_i gives
        // (1, 0, 0, 0.8).
        float r = 0, g = 0, b = 0, a = 0.8F;
        if (material == Material.field_151586_h) b = 1.0F;
        else if (material == Material.field_151587_i) r = 1.0F;

        EntityPlayerSP player = mc.field_71439_g;
        double partialTicks = event.getPartialTicks();
        // This is a linear blend between the previous and current positions. For example, 10.0 and
        // 10.4 with partialTicks 0.5 give 10.2.
        double x = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks;
        double y = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTicks;
        double z = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks;

        // The box is grown by 0.002 on every side and then moved by the negative player position.
        // For example, a block at x 12 with player x 10.2 gives min x 12 - 0.002 - 10.2 = 1.798.
        AxisAlignedBB box = new AxisAlignedBB(pos).func_186662_g(0.002).func_72317_d(-x, -y, -z);

        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(770, 771, 1, 0);
        GlStateManager.func_179090_x();
        GlStateManager.func_179132_a(false);
        RenderGlobal.func_189697_a(box, r, g, b, a);
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }
}
