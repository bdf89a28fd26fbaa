/*
 * Drives the bucket right-click handler through the Forge event bus on a server-side world,
 * checking which fluid block is taken or placed, what the hand holds afterwards and whether the
 * event is cancelled with SUCCESS. Filling with field_151133_ar looks for a source around the
 * centre of the clicked face, nearest first; sneaking drains the sources of the first fluid found;
 * field_151131_as pours a column downward.
 */
package com.calrenor.betterbucket;

import static com.calrenor.betterbucket.Scene.at;
import static com.calrenor.betterbucket.Scene.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidUtil;
import org.junit.BeforeClass;
import org.junit.Test;

public class BucketEventsTest {
    private static final IBlockState WATER = Blocks.field_150355_j.func_176223_P();
    private static final IBlockState LAVA = Blocks.field_150353_l.func_176223_P();
    private static final IBlockState STONE = Blocks.STONE.func_176223_P();

    private final World w = new World(false);
    private final EntityPlayer p = new EntityPlayer(w);

    @BeforeClass
    public static void load() throws Exception {
        Scene.loadMod();
    }

    /** Right-clicks the top of (0, 64, 0), so the centre is (0, 65, 0). */
    private RightClickBlock click(Item held) {
        return click(held, new BlockPos(0, 64, 0), EnumFacing.UP);
    }

    /**
     * Replaces the hand with one new item before posting, so each click starts from a single item
     * whatever an earlier click left.
     */
    private RightClickBlock click(Item held, BlockPos pos, EnumFacing face) {
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(held));
        RightClickBlock e = new RightClickBlock(p, EnumHand.MAIN_HAND, pos, face);
        MinecraftForge.EVENT_BUS.post(e);
        return e;
    }

    /**
     * A handled click is cancelled, reports SUCCESS, and leaves the item of func_184614_ca equal
     * to nowHeld.
     */
    private void assertHandled(RightClickBlock e, Item nowHeld) {
        assertTrue(e.isCanceled());
        assertEquals(EnumActionResult.SUCCESS, e.getCancellationResult());
        assertEquals(nowHeld, p.func_184614_ca().func_77973_b());
    }

    @Test
    public void emptyBucketTakesNearbySource() {
        put(w, 1, 65, 0, WATER);
        assertHandled(click(Items.field_151133_ar), Items.field_151131_as);
        assertTrue(w.func_175623_d(new BlockPos(1, 65, 0)));
    }

    @Test
    public void nearestSourceWinsTiesKeepTheFirstAndTheCentreWins() {
        // (1,65,0) and (-1,65,0) are each one block from the centre (0,65,0) while (1,66,1) sits
        // diagonally; the test expects (-1,65,0) to go and (1,65,0) to stay, so the earlier of two
        // equal sources wins.
        put(w, 1, 65, 0, WATER);
        put(w, -1, 65, 0, WATER);
        put(w, 1, 66, 1, WATER);
        assertHandled(click(Items.field_151133_ar), Items.field_151131_as);
        assertTrue(w.func_175623_d(new BlockPos(-1, 65, 0)));
        assertEquals(WATER, at(w, 1, 65, 0));

        // Lava at the centre itself is at distance zero, so it beats the water still at (1,65,0)
        // and the hand gets field_151129_at.
        put(w, 0, 65, 0, LAVA);
        assertHandled(click(Items.field_151133_ar), Items.field_151129_at);
        assertTrue(w.func_175623_d(new BlockPos(0, 65, 0)));
        assertEquals(WATER, at(w, 1, 65, 0));
    }

    @Test
    public void flowingBlocksAndPartialFluidBlocksAreNoSource() {
        // Level-1 water at the centre and a mod block that drains only 500 both count as no
        // source, so the full water at (1,66,1) is taken though it is farther.
        put(w, 0, 65, 0, WATER.withLevel(1));
        put(w, 1, 65, 0, new Scene.ModFluidBlock(new Fluid("thin"), 500).func_176223_P());
        put(w, 1, 66, 1, WATER);
        assertHandled(click(Items.field_151133_ar), Items.field_151131_as);
        assertTrue(w.func_175623_d(new BlockPos(1, 66, 1)));
        assertEquals(1, (int) at(w, 0, 65, 0).func_177229_b("level"));
        assertTrue(at(w, 1, 65, 0).func_177230_c() instanceof Scene.ModFluidBlock);
    }

    @Test
    public void otherFluidsGiveForgeBucketOrGoToPickUpWhenTheyHaveNone() {
        // With a bucket registered for oil, the hand gets FluidUtil.FILLED_BUCKET holding oil.
        Fluid oil = new Fluid("oil");
        FluidRegistry.addBucketForFluid(oil);
        put(w, 0, 65, 0, new Scene.ModFluidBlock(oil, 1000).func_176223_P());
        assertHandled(click(Items.field_151133_ar), FluidUtil.FILLED_BUCKET);
        assertEquals(oil, FluidUtil.getFluidContained(p.func_184614_ca()).getFluid());
        assertTrue(w.func_175623_d(new BlockPos(0, 65, 0)));

        // Gas has no bucket: its block stays, yet the click is still cancelled and field_151133_ar
        // stays in hand.
        IBlockState gas = new Scene.ModFluidBlock(new Fluid("gas"), 1000).func_176223_P();
        put(w, 0, 65, 0, gas);
        assertHandled(click(Items.field_151133_ar), Items.field_151133_ar);
        assertEquals(gas, at(w, 0, 65, 0));
    }

    @Test
    public void aStackOfEmptyBucketsGivesOneUpForEachFill() {
        put(w, 0, 65, 0, WATER);
        // From a stack of three, each fill takes one and puts its result in the next inventory
        // slot, 1 then 2, leaving one in hand; the sneaking second click meets a single source and
        // fills just one.
        p.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151133_ar, 3));
        MinecraftForge.EVENT_BUS.post(new RightClickBlock(p, EnumHand.MAIN_HAND, new BlockPos(0, 64, 0), EnumFacing.UP));
        p.sneaking = true;
        put(w, 0, 65, 0, WATER);
        MinecraftForge.EVENT_BUS.post(new RightClickBlock(p, EnumHand.MAIN_HAND, new BlockPos(0, 64, 0), EnumFacing.UP));
        assertEquals(1, p.func_184614_ca().count);
        assertEquals(Items.field_151131_as, p.field_71071_by.field_70462_a.get(1).func_77973_b());
        assertEquals(Items.field_151131_as, p.field_71071_by.field_70462_a.get(2).func_77973_b());
    }

    @Test
    public void creativeRemovesTheSourceAndKeepsTheHand() {
        p.field_71075_bZ.field_75098_d = true;
        put(w, 0, 65, 0, WATER);
        assertHandled(click(Items.field_151133_ar), Items.field_151133_ar);
        assertTrue(w.func_175623_d(new BlockPos(0, 65, 0)));
    }

    @Test
    public void spectatorClientWorldOrNoSourceLeaveEverything() {
        // A client world (World(true)) is ignored: post returns false, as the event is not
        // cancelled, and the water stays.
        EntityPlayer onClient = new EntityPlayer(new World(true));
        put(onClient.field_70170_p, 0, 65, 0, WATER);
        onClient.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151133_ar));
        assertFalse(MinecraftForge.EVENT_BUS.post(new RightClickBlock(onClient, EnumHand.MAIN_HAND, new BlockPos(0, 64, 0), EnumFacing.UP)));
        assertEquals(WATER, at(onClient.field_70170_p, 0, 65, 0));

        assertFalse(click(Items.field_151133_ar).isCanceled());
        // A spectator is ignored even with water at the centre, and keeps field_151133_ar.
        p.spectator = true;
        put(w, 0, 65, 0, WATER);
        assertFalse(click(Items.field_151133_ar).isCanceled());
        assertEquals(WATER, at(w, 0, 65, 0));
        assertEquals(Items.field_151133_ar, p.func_184614_ca().func_77973_b());
    }

    @Test
    public void sneakingDrainsEverySourceOfTheFirstFluidIntoOneBucket() {
        // The test expects water, not the lava at (0,64,-1), to be drained, so the search meets
        // (-1,64,-1) first; water at (0,65,0) and (1,66,1) goes too, while the level-3 water is no
        // source and stays.
        p.sneaking = true;
        put(w, -1, 64, -1, WATER);
        put(w, 0, 64, -1, LAVA);
        put(w, 1, 64, -1, WATER.withLevel(3));
        put(w, 0, 65, 0, WATER);
        put(w, 1, 66, 1, WATER);
        assertHandled(click(Items.field_151133_ar), Items.field_151131_as);
        assertTrue(w.func_175623_d(new BlockPos(-1, 64, -1)));
        assertTrue(w.func_175623_d(new BlockPos(0, 65, 0)));
        assertTrue(w.func_175623_d(new BlockPos(1, 66, 1)));
        assertEquals(LAVA, at(w, 0, 64, -1));
        assertEquals(3, (int) at(w, 1, 64, -1).func_177229_b("level"));
    }

    @Test
    public void sneakingOnAFluidWithNoBucketDoesNothing() {
        // Unlike the single fill, a first fluid with no bucket stops the sneaking drain outright:
        // the event passes uncancelled and even the centre water stays.
        p.sneaking = true;
        IBlockState gas = new Scene.ModFluidBlock(new Fluid("gas"), 1000).func_176223_P();
        put(w, -1, 64, -1, gas);
        put(w, 0, 65, 0, WATER);
        assertFalse(click(Items.field_151133_ar).isCanceled());
        assertEquals(gas, at(w, -1, 64, -1));
        assertEquals(WATER, at(w, 0, 65, 0));
    }

    @Test
    public void waterBucketPoursAColumnDownToASolidBlock() {
        // The east face of (0,70,0) puts the column at x 1; water fills y 70 down to 67, stops
        // above the stone at y 66, and the hand gets field_151133_ar.
        put(w, 1, 66, 0, STONE);
        assertHandled(click(Items.field_151131_as, new BlockPos(0, 70, 0), EnumFacing.EAST), Items.field_151133_ar);
        for (int y = 67; y <= 70; y++) assertEquals(WATER, at(w, 1, y, 0));
        assertEquals(STONE, at(w, 1, 66, 0));
    }

    @Test
    public void waterColumnStopsAfter32BlocksAndAboveY0() {
        // From y 100 the column holds 32 blocks, 100 down to 69, so y 68 stays empty; from y 3 it
        // stops at y 1 and never fills y 0.
        click(Items.field_151131_as, new BlockPos(0, 100, 0), EnumFacing.EAST);
        assertEquals(WATER, at(w, 1, 69, 0));
        assertTrue(w.func_175623_d(new BlockPos(1, 68, 0)));
        click(Items.field_151131_as, new BlockPos(5, 3, 0), EnumFacing.EAST);
        assertEquals(WATER, at(w, 6, 1, 0));
        assertTrue(w.func_175623_d(new BlockPos(6, 0, 0)));
    }

    @Test
    public void waterBucketKeepsTheHandInCreativeAndNeedsAnOpenFirstBlock() {
        p.field_71075_bZ.field_75098_d = true;
        assertHandled(click(Items.field_151131_as), Items.field_151131_as);
        assertEquals(WATER, at(w, 0, 65, 0));

        // When the first block of the column, (5,65,0), is stone, nothing is poured and the click
        // passes uncancelled.
        put(w, 5, 65, 0, STONE);
        assertFalse(click(Items.field_151131_as, new BlockPos(5, 64, 0), EnumFacing.UP).isCanceled());
        assertEquals(STONE, at(w, 5, 65, 0));
    }
}
