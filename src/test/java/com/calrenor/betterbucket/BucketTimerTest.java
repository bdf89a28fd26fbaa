/*
 * Tests the lava timer run by player tick events: each END tick while a player carries
 * field_151129_at (in the main slots, in field_184439_c or set through func_70437_b) counts down
 * from BBConfig.lavaBucketTime. At zero the lava spills round the player, the carried lava is
 * removed and the player dies. The count pauses without lava, resets in creative or spectator
 * mode, and runs on the client as well, where it feeds the lava tooltip.
 */
package com.calrenor.betterbucket;

import static com.calrenor.betterbucket.Scene.at;
import static com.calrenor.betterbucket.Scene.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class BucketTimerTest {
    private final World w = new World(false);
    private final EntityPlayer p = new EntityPlayer(w);
    private final InventoryPlayer inv = p.field_71071_by;

    @BeforeClass
    public static void load() throws Exception {
        Scene.loadMod();
    }

    @After
    public void restoreTime() {
        // BBConfig.lavaBucketTime is static and shared, so each test's change is set back to the
        // default 6000, and the screen the tooltip test opens is cleared.
        BBConfig.lavaBucketTime = 6000;
        Minecraft.func_71410_x().field_71462_r = null;
    }

    private void tick(EntityPlayer player, int n) {
        for (int i = 0; i < n; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    private static ItemStack lava() {
        return new ItemStack(Items.field_151129_at);
    }

    @Test
    public void carryingLavaForLavaBucketTimeSpillsAndKills() {
        BBConfig.lavaBucketTime = 3;
        p.field_70165_t = 0.5;
        p.field_70163_u = 64;
        p.field_70161_v = 0.5;
        put(w, 1, 64, 0, Blocks.STONE.func_176223_P());
        inv.field_70462_a.set(0, lava());
        inv.field_70462_a.set(5, lava());
        inv.field_184439_c.set(0, lava());
        inv.func_70437_b(lava());
        // Two END ticks and one START tick with a time of 3 leave the player alive, so START ticks
        // do not count; the next END tick spills.
        tick(p, 2);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
        assertFalse(p.isDead());
        assertTrue(w.func_175623_d(p.func_180425_c()));

        tick(p, 1);
        assertTrue(p.isDead());
        assertTrue(inv.field_70462_a.get(0).func_190926_b() && inv.field_70462_a.get(5).func_190926_b());
        assertTrue(inv.field_184439_c.get(0).func_190926_b() && inv.func_70445_o().func_190926_b());
        // The spill fills the 3 by 3 square at y 64 around the player's block (0,64,0), skipping
        // the stone at (1,64,0).
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++)
                assertEquals(dx == 1 && dz == 0 ? Blocks.STONE : Blocks.field_150353_l, at(w, dx, 64, dz).func_177230_c());
        // After the spill the count starts again at the full 3.
        assertEquals(3, BucketTimer.getRemainingTicks(p));
    }

    @Test
    public void countPausesWithoutLavaAndClearsInCreativeOrSpectator() {
        BBConfig.lavaBucketTime = 100;
        inv.field_184439_c.set(0, lava());
        tick(p, 2);
        inv.field_184439_c.set(0, ItemStack.field_190927_a);
        // Two ticks with lava give 98, five without keep 98, and one with the func_70437_b stack
        // gives 97.
        tick(p, 5);
        assertEquals(98, BucketTimer.getRemainingTicks(p));
        inv.func_70437_b(lava());
        tick(p, 1);
        assertEquals(97, BucketTimer.getRemainingTicks(p));

        // Creative resets to the full 100; the next survival tick counts again, but spectator
        // resets it too.
        p.field_71075_bZ.field_75098_d = true;
        tick(p, 1);
        assertEquals(100, BucketTimer.getRemainingTicks(p));
        p.field_71075_bZ.field_75098_d = false;
        tick(p, 1);
        p.spectator = true;
        tick(p, 1);
        assertEquals(100, BucketTimer.getRemainingTicks(p));
        assertFalse(p.isDead());
    }

    @Test
    public void countAboveALoweredTimeSpillsOnTheNextTick() {
        BBConfig.lavaBucketTime = 100;
        inv.field_70462_a.set(0, lava());
        tick(p, 5);
        assertFalse(p.isDead());
        // Five ticks have already passed, more than the new time of 3, so the next tick spills at
        // once.
        BBConfig.lavaBucketTime = 3;
        tick(p, 1);
        assertTrue(p.isDead());
        assertTrue(inv.field_70462_a.get(0).func_190926_b());
    }

    @Test
    public void clientCountRestartsAfterTheSpillAsTheServerCountDoes() {
        BBConfig.lavaBucketTime = 3;
        EntityPlayerSP sp = new EntityPlayerSP(new WorldClient());
        sp.field_71071_by.field_70462_a.set(0, lava());
        // On the client three ticks use up the time of 3 and the count reads 3 again, then 2, as
        // on the server.
        tick(sp, 3);
        assertEquals(3, BucketTimer.getRemainingTicks(sp));
        tick(sp, 1);
        assertEquals(2, BucketTimer.getRemainingTicks(sp));
    }

    private static List<String> tooltip(EntityPlayer player) {
        List<String> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(lava(), player, lines));
        return lines;
    }

    @Test
    public void tooltipShowsTheClientCountForTheOwnInventoryOnly() {
        EntityPlayerSP sp = new EntityPlayerSP(new WorldClient());
        sp.field_71071_by.field_70462_a.set(0, lava());
        // Twenty of the default 6000 ticks leave 5980, or 299 whole seconds at 20 ticks a second,
        // shown as 04:59.
        tick(sp, 20);
        GuiContainer gui = new GuiContainer();
        gui.slotUnderMouse = new Slot(sp.field_71071_by);
        Minecraft.func_71410_x().field_71462_r = gui;
        assertEquals(Collections.singletonList("Lava stability: 04:59"), tooltip(sp));

        // No line is added in creative, for a slot of another inventory, or when the open screen
        // is not a GuiContainer.
        sp.field_71075_bZ.field_75098_d = true;
        assertTrue(tooltip(sp).isEmpty());
        sp.field_71075_bZ.field_75098_d = false;
        gui.slotUnderMouse = new Slot(new Object());
        assertTrue(tooltip(sp).isEmpty());
        Minecraft.func_71410_x().field_71462_r = new GuiScreen();
        assertTrue(tooltip(sp).isEmpty());
    }
}
