/*
 * Client-side pour effect. onRightClick works out which fluid the used item holds and ray-traces
 * to a block. It then queues a short line from the player's eye to the hit point. onRenderWorld
 * draws particles along every queued line on each world render and discards lines that have aged
 * out. The static pours list is the only state the two handlers share.
 */
package com.calrenor.betterbucket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = BetterBucket.MODID, value = Side.CLIENT)
public class PourEffect {
    /**
     * Entries are added only by onRightClick and removed only by the iterator in onRenderWorld.
     */
    private static final List<Pour> pours = new ArrayList<>();

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        // Returns unless field_72995_K is true, so only a world with that flag set queues a pour.
        if (!event.getWorld().field_72995_K) return;
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) return;

        ItemStack stack = event.getItemStack();
        if (stack.func_190926_b()) return;
        // The fluid comes from FluidUtil first. If that finds none, only field_151131_as (water)
        // and field_151129_at (lava) are mapped, and any other item queues nothing.
        FluidStack fluidStack = FluidUtil.getFluidContained(stack);
        Fluid fluid = fluidStack != null ? fluidStack.getFluid() : null;
        if (fluid == null) {
            if (stack.func_77973_b() == Items.field_151131_as)
                fluid = FluidRegistry.WATER;
            else if (stack.func_77973_b() == Items.field_151129_at)
                fluid = FluidRegistry.LAVA;
            else
                return;
        }

        EnumParticleTypes particle;
        // The name check also sends any other registered fluid named "lava" to LAVA particles.
        // Every remaining fluid uses WATER_SPLASH.
        if (fluid == FluidRegistry.LAVA || "lava".equals(fluid.getName()))
            particle = EnumParticleTypes.LAVA;
        else
            particle = EnumParticleTypes.WATER_SPLASH;

        RayTraceResult result = player.func_174822_a(5.0, 1.0F);
        if (result == null || result.field_72313_a != RayTraceResult.Type.BLOCK)
            return;

        // The start point is the player position with func_70047_e added to the vertical
        // coordinate.
        Vec3d eye = new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3d hit = result.field_72307_f;

        // A maxAge of 10 counts render calls, not ticks. Because age is raised before the test,
        // the line is drawn while age runs 1 to 9, which is nine renders, and it is removed on the
        // tenth.
        pours.add(new Pour(eye, hit, 10, particle));
    }

    @SubscribeEvent
    public static void onRenderWorld(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        WorldClient world = mc.field_71441_e;
        EntityPlayerSP player = mc.field_71439_g;
        if (player == null || world == null) return;

        Iterator<Pour> it = pours.iterator();
        while (it.hasNext()) {
            Pour pour = it.next();
            pour.age++;
            if (pour.age >= pour.maxAge) {
                it.remove();
                continue;
            }
            // With i running from 0 through 12, there are 13 points and both ends are included.
            // For example, start y 65.62 and end y 64.0 give y 64.81 at i = 6 (fraction 0.5).
            int steps = 12;
            for (int i = 0; i <= steps; i++) {
                double fraction = i / (double) steps;
                double x = pour.start.field_72450_a + (pour.end.field_72450_a - pour.start.field_72450_a) * fraction;
                double y = pour.start.field_72448_b + (pour.end.field_72448_b - pour.start.field_72448_b) * fraction;
                double z = pour.start.field_72449_c + (pour.end.field_72449_c - pour.start.field_72449_c) * fraction;

                // particles are spawned in world coordinates
                world.func_175688_a(pour.particle, x, y, z, 0, -0.02, 0);
            }
        }
    }

    /**
     * Start, end, lifetime and particle type are fixed at creation. Only age changes, and only in
     * onRenderWorld.
     */
    private static class Pour {
        final Vec3d start, end;
        final int maxAge;
        final EnumParticleTypes particle;
        int age;
        Pour(Vec3d start, Vec3d end, int maxAge, EnumParticleTypes particle) {
            this.start = start;
            this.end = end;
            this.maxAge = maxAge;
            this.particle = particle;
            this.age = 0;
        }
    }
}
