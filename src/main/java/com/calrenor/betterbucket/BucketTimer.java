/*
 * Limits how long a player may carry a lava bucket. Each player tick with a lava bucket in the
 * checked slots adds one to a per-player count, kept in elapsedServer or elapsedClient according
 * to the world's field_72995_K flag. When the count reaches BBConfig.lavaBucketTime, the
 * elapsedServer side removes every lava bucket, places Blocks.field_150353_l around the player and
 * deals Float.MAX_VALUE damage, while the elapsedClient side only clears its count.
 * getRemainingTicks reads the same maps for the tooltip countdown.
 */
package com.calrenor.betterbucket;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = BetterBucket.MODID)
public class BucketTimer {

    /**
     * Keyed by player UUID. An entry is removed when the limit is reached or while creative or
     * spectator is true.
     */
    private static final Map<UUID, Integer> elapsedServer = new HashMap<>();
    private static final Map<UUID, Integer> elapsedClient = new HashMap<>();

    private static int getMaxTicks() {
        return BBConfig.lavaBucketTime;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent e) {
        // Counting only in the END phase makes each player tick add exactly one, not one per
        // phase.
        if (e.phase != TickEvent.Phase.END) return;
        EntityPlayer p = e.player;
        World w = p.field_70170_p;
        UUID id = p.func_110124_au();
        boolean hasLava = hasLavaBucket(p);
        boolean creative = p.field_71075_bZ.field_75098_d;
        boolean spectator = p.func_175149_v();
        if (w.field_72995_K) {
            int t = elapsedClient.getOrDefault(id, 0);
            // When creative or spectator is true the count is dropped, so leaving those modes
            // starts again from zero.
            if (creative || spectator) {
                elapsedClient.remove(id);
                return;
            }
            // Without a lava bucket the count is neither advanced nor reset, so picking a bucket
            // up again resumes where the count stopped.
            if (!hasLava) return;
            t++;
            int max = getMaxTicks();
            if (t > max) t = max;
            elapsedClient.put(id, t);
            if (t >= max) elapsedClient.remove(id);
        } else {
            int t = elapsedServer.getOrDefault(id, 0);
            if (creative || spectator) {
                elapsedServer.remove(id);
                return;
            }
            if (!hasLava) return;
            t++;
            int max = getMaxTicks();
            if (t > max) t = max;
            elapsedServer.put(id, t);
            // With the default of 6000, the 6000th counted tick triggers this, which is 300
            // seconds at 20 ticks per second.
            if (t >= max) {
                spillAndKill(w, p);
                elapsedServer.remove(id);
            }
        }
    }

    /**
     * Checks field_70462_a, field_184439_c and the carried stack. removeAllLavaBuckets clears
     * exactly these three places, so after a spill the next tick finds no lava bucket.
     */
    private static boolean hasLavaBucket(EntityPlayer p) {
        for (ItemStack s : p.field_71071_by.field_70462_a) {
            if (!s.func_190926_b() && s.func_77973_b() == Items.field_151129_at) return true;
        }
        for (ItemStack s : p.field_71071_by.field_184439_c) {
            if (!s.func_190926_b() && s.func_77973_b() == Items.field_151129_at) return true;
        }
        ItemStack carried = p.field_71071_by.func_70445_o();
        return !carried.func_190926_b() && carried.func_77973_b() == Items.field_151129_at;
    }

    private static void removeAllLavaBuckets(EntityPlayer p) {
        for (int i = 0; i < p.field_71071_by.field_70462_a.size(); i++) {
            ItemStack s = p.field_71071_by.field_70462_a.get(i);
            if (!s.func_190926_b() && s.func_77973_b() == Items.field_151129_at) {
                p.field_71071_by.field_70462_a.set(i, ItemStack.field_190927_a);
            }
        }
        for (int i = 0; i < p.field_71071_by.field_184439_c.size(); i++) {
            ItemStack s = p.field_71071_by.field_184439_c.get(i);
            if (!s.func_190926_b() && s.func_77973_b() == Items.field_151129_at) {
                p.field_71071_by.field_184439_c.set(i, ItemStack.field_190927_a);
            }
        }
        ItemStack carried = p.field_71071_by.func_70445_o();
        if (!carried.func_190926_b() && carried.func_77973_b() == Items.field_151129_at) {
            p.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        }
        p.field_71071_by.func_70296_d();
    }

    private static void spillAndKill(World w, EntityPlayer p) {
        removeAllLavaBuckets(p);
        BlockPos base = p.func_180425_c();
        // Covers the 3x3 positions level with base. Each is filled only if it passes the same test
        // as the water column in BucketEvents, so solid blocks stay.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos pos = base.func_177982_a(dx, 0, dz);
                if (!w.func_175623_d(pos) && !w.func_180495_p(pos).func_185904_a().func_76222_j()) continue;
                w.func_180501_a(pos, Blocks.field_150353_l.func_176223_P(), 3);
            }
        }
        p.func_70097_a(DamageSource.field_76371_c, Float.MAX_VALUE);
    }

    /**
     * Returns the limit minus this side's count, never below 0. A player with no entry gets the
     * full limit, for example 6000 at the default.
     */
    public static int getRemainingTicks(EntityPlayer p) {
        UUID id = p.func_110124_au();
        int t = p.field_70170_p.field_72995_K ? elapsedClient.getOrDefault(id, 0) : elapsedServer.getOrDefault(id, 0);
        int r = getMaxTicks() - t;
        return Math.max(r, 0);
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent e) {
        ItemStack stack = e.getItemStack();
        if (stack.func_190926_b() || stack.func_77973_b() != Items.field_151129_at) return;
        Minecraft mc = Minecraft.func_71410_x();
        // The line is added only while a GuiContainer is open and the mouse is over a slot of the
        // tooltip player's own field_71071_by, so slots of other inventories show no timer.
        if (!(mc.field_71462_r instanceof GuiContainer)) return;
        GuiContainer gui = (GuiContainer) mc.field_71462_r;
        Slot slot = gui.getSlotUnderMouse();
        if (slot == null) return;
        EntityPlayer clientPlayer = e.getEntityPlayer();
        if (clientPlayer == null) return;
        if (slot.field_75224_c != clientPlayer.field_71071_by) return;
        if (clientPlayer.field_71075_bZ.field_75098_d || clientPlayer.func_175149_v()) return;
        int remaining = getRemainingTicks(clientPlayer);
        // Ticks become whole seconds by truncation: 1199 ticks give 59 seconds, shown as 00:59,
        // and 6000 ticks show as 05:00.
        int secondsTotal = remaining / 20;
        int minutes = secondsTotal / 60;
        int seconds = secondsTotal % 60;
        e.getToolTip().add(String.format("Lava stability: %02d:%02d", minutes, seconds));
    }
}
