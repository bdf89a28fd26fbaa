/*
 * Runs the client handlers through the event bus with a client world and player installed into
 * Minecraft before each test, and reads the outcome from what Tessellator, GlStateManager,
 * RenderGlobal and the worlds record. Highlight events drive the preview, a right-click item event
 * starts the pour that later render frames play, each frame draws the ItemBetterBucket outline
 * from the current hit, and ItemBetterBucket's use is called directly.
 */
package com.calrenor.betterbucket;

import static com.calrenor.betterbucket.Scene.put;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The client handlers: bucket preview, pour effect, better-bucket highlight, and the better bucket's own use. */
public class ClientHandlersTest {
    private static final IBlockState WATER = Blocks.field_150355_j.func_176223_P();
    private static final IBlockState LAVA = Blocks.field_150353_l.func_176223_P();

    /**
     * The Minecraft instance is shared by all tests, which is why clear() undoes what scene()
     * installs.
     */
    private final Minecraft mc = Minecraft.func_71410_x();
    private final WorldClient w = new WorldClient();
    private final EntityPlayerSP sp = new EntityPlayerSP(w);
    private final Tessellator tess = Tessellator.func_178181_a();

    @BeforeClass
    public static void load() throws Exception {
        Scene.loadMod();
    }

    /** The player stands at (0.5, 64, 0.5), eyes at 65.62, looking south; last tick it stood half a block north. */
    @Before
    public void scene() {
        sp.field_70165_t = sp.field_70142_S = 0.5;
        sp.field_70163_u = sp.field_70137_T = 64;
        sp.field_70161_v = 0.5;
        sp.field_70136_U = 0.0;
        mc.field_71439_g = sp;
        mc.field_71441_e = w;
        // drawnMode -1 and a null lastBox mean nothing drawn yet, which the tests check for.
        tess.drawnMode = -1;
        RenderGlobal.lastBox = null;
    }

    @After
    public void clear() {
        mc.field_71439_g = null;
        mc.field_71441_e = null;
        mc.field_71476_x = null;
    }

    private void hold(Item item) {
        sp.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
    }

    private static void frames(int n) {
        for (int i = 0; i < n; i++) MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(0.5F));
    }

    private void highlight(RayTraceResult.Type type) {
        RayTraceResult top = new RayTraceResult(type, new Vec3d(0.5, 65, 0.5), EnumFacing.UP, new BlockPos(0, 64, 0));
        MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(sp, top, 0.5F));
    }

    @Test
    public void previewOutlinesTheSourceAnEmptyBucketWouldTake() {
        // The bucket is in field_184439_c with the main hand empty, and the preview still shows.
        sp.field_71071_by.field_184439_c.set(0, new ItemStack(Items.field_151133_ar));
        put(w, 1, 65, 0, WATER);
        highlight(RayTraceResult.Type.BLOCK);
        // Mode 1 with 24 vertices: two per edge for the 12 edges of a box.
        assertEquals(1, tess.drawnMode);
        assertEquals(24, tess.drawn.size());
        // The camera, interpolated at partial tick 0.5 between this and the last position, sits at
        // (0.5,64,0.25), so the outline of the block at (1,65,0) runs from (1-0.5, 65-64, 0-0.25)
        // = (0.5,1,-0.25) to (1.5,2,0.75).
        assertArrayEquals(new double[]{0.5, 1, -0.25}, tess.drawn.get(0), 1e-9);
        assertArrayEquals(new double[]{1.5, 2, 0.75}, tess.drawn.get(11), 1e-9);
        // Water is outlined in (0,1,1,1), and texture and depth are on again after drawing.
        assertArrayEquals(new float[]{0, 1, 1, 1}, GlStateManager.color, 0);
        assertTrue(GlStateManager.texture && GlStateManager.depth);
    }

    @Test
    public void previewColoursLavaOrangeAndOtherFluidsMagenta() {
        hold(Items.field_151133_ar);
        put(w, 0, 65, 0, LAVA);
        highlight(RayTraceResult.Type.BLOCK);
        assertArrayEquals(new float[]{1, 0.3F, 0, 1}, GlStateManager.color, 0);
        put(w, 0, 65, 0, new Scene.ModFluidBlock(new Fluid("oil"), 1000).func_176223_P());
        highlight(RayTraceResult.Type.BLOCK);
        assertArrayEquals(new float[]{1, 0, 1, 1}, GlStateManager.color, 0);
    }

    @Test
    public void previewDrawsNothingWithoutBucketBlockTargetOrSource() {
        // None of these draws: level-2 water and a 500 mB mod fluid are no source, a MISS hit
        // draws nothing over real water, and field_151131_as gets no preview.
        put(w, 0, 65, 0, WATER.withLevel(2));
        put(w, 1, 65, 0, new Scene.ModFluidBlock(new Fluid("thin"), 500).func_176223_P());
        hold(Items.field_151133_ar);
        highlight(RayTraceResult.Type.BLOCK);
        put(w, 0, 65, 0, WATER);
        highlight(RayTraceResult.Type.MISS);
        hold(Items.field_151131_as);
        highlight(RayTraceResult.Type.BLOCK);
        assertEquals(-1, tess.drawnMode);
    }

    private void pour(ItemStack stack) {
        sp.func_184611_a(EnumHand.MAIN_HAND, stack);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(sp, EnumHand.MAIN_HAND));
        // Eleven frames, more than the nine the effect lasts, so each pour ends before the next
        // starts.
        frames(11);
    }

    @Test
    public void pourSpawnsParticlesFromTheEyesToTheBlockForNineFrames() {
        put(w, 0, 65, 3, Blocks.STONE.func_176223_P());
        pour(new ItemStack(Items.field_151131_as));
        // 117 particles over nine frames is 13 a frame; entries 0 and 12 are the ends of the first
        // frame's line, from the eyes at (0.5,65.62,0.5) to the stone's face at z 3.
        assertEquals(Collections.nCopies(117, EnumParticleTypes.WATER_SPLASH), w.particles);
        Vec3d first = w.particlePositions.get(0), last = w.particlePositions.get(12);
        assertArrayEquals(new double[]{0.5, 65.62, 0.5, 0.5, 65.62, 3}, new double[]{first.field_72450_a, first.field_72448_b,
                first.field_72449_c, last.field_72450_a, last.field_72448_b, last.field_72449_c}, 1e-6);
    }

    @Test
    public void pourUsesLavaParticlesForLavaOrAFluidNamedLava() {
        put(w, 0, 65, 3, Blocks.STONE.func_176223_P());
        Fluid modLava = new Fluid("lava"), oil = new Fluid("oil");
        FluidRegistry.addBucketForFluid(modLava);
        FluidRegistry.addBucketForFluid(oil);
        pour(new ItemStack(Items.field_151129_at));
        pour(FluidUtil.getFilledBucket(new FluidStack(modLava, 1000)));
        // Two pours of 117 give 234 lava particles; the oil pour starts at index 234 with
        // WATER_SPLASH.
        assertEquals(Collections.nCopies(234, EnumParticleTypes.LAVA), w.particles);
        pour(FluidUtil.getFilledBucket(new FluidStack(oil, 1000)));
        assertEquals(EnumParticleTypes.WATER_SPLASH, w.particles.get(234));
    }

    @Test
    public void pourNeedsAFluidAndABlockHit() {
        put(w, 0, 65, 3, Blocks.STONE.func_176223_P());
        // field_151042_j holds no fluid, and with air at (0,65,3) there is no block hit, so
        // neither pour spawns anything.
        pour(new ItemStack(Items.field_151042_j));
        put(w, 0, 65, 3, Blocks.AIR.func_176223_P());
        pour(new ItemStack(Items.field_151131_as));
        assertTrue(w.particles.isEmpty());
    }

    /**
     * Each call makes a new ItemBetterBucket, moves the player into the given world and calls
     * func_77659_a directly, without the event bus.
     */
    private ActionResult<ItemStack> use(World world, int count) {
        ItemBetterBucket bucket = new ItemBetterBucket();
        sp.field_70170_p = world;
        sp.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(bucket, count));
        return bucket.func_77659_a(world, sp, EnumHand.MAIN_HAND);
    }

    @Test
    public void betterBucketTakesTheWaterItIsAimedAt() {
        World server = new World(false);
        put(server, 0, 65, 3, WATER);
        // Looking south from the eyes at (0.5,65.62,0.5), the player aims at the water at
        // (0,65,3).
        ActionResult<ItemStack> r = use(server, 1);
        assertEquals(EnumActionResult.SUCCESS, r.getType());
        assertEquals(Items.field_151131_as, r.getResult().func_77973_b());
        assertTrue(server.func_175623_d(new BlockPos(0, 65, 3)));
    }

    @Test
    public void betterBucketInCreativeOnTheClientOrFromAStack() {
        World server = new World(false);
        put(server, 0, 65, 3, WATER);
        put(w, 0, 65, 3, WATER);
        // On the client world SUCCESS comes back with the held stack unchanged and the water left
        // in place.
        ActionResult<ItemStack> r = use(w, 1);
        assertEquals(EnumActionResult.SUCCESS, r.getType());
        assertEquals(sp.func_184614_ca(), r.getResult());
        assertEquals(WATER, w.func_180495_p(new BlockPos(0, 65, 3)));

        // In creative the server water is removed but the hand stack is returned as it was.
        sp.field_71075_bZ.field_75098_d = true;
        r = use(server, 1);
        assertEquals(sp.func_184614_ca(), r.getResult());
        assertTrue(server.func_175623_d(new BlockPos(0, 65, 3)));
        sp.field_71075_bZ.field_75098_d = false;

        put(server, 0, 65, 3, WATER);
        // From two, one stays in hand and the filled item goes to slot 1; once every main slot
        // holds field_151042_j it goes to server.drops.
        r = use(server, 2);
        assertEquals(1, r.getResult().count);
        assertEquals(Items.field_151131_as, sp.field_71071_by.field_70462_a.get(1).func_77973_b());
        put(server, 0, 65, 3, WATER);
        Collections.fill(sp.field_71071_by.field_70462_a, new ItemStack(Items.field_151042_j));
        use(server, 2);
        assertEquals(Items.field_151131_as, server.drops.get(0).func_77973_b());
    }

    @Test
    public void betterBucketFailsOnAnythingButWater() {
        World server = new World(false);
        // Aiming at nothing, then at lava, both FAIL.
        assertEquals(EnumActionResult.FAIL, use(server, 1).getType());
        put(server, 0, 65, 3, LAVA);
        assertEquals(EnumActionResult.FAIL, use(server, 1).getType());
    }

    private void highlightBetterBucket(IBlockState state) {
        put(w, 0, 65, 3, state);
        sp.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(new ItemBetterBucket()));
        // The hit is set on mc.field_71476_x, which the per-frame outline reads, rather than
        // posted in a highlight event.
        mc.field_71476_x = new RayTraceResult(RayTraceResult.Type.BLOCK, new Vec3d(0.5, 65.5, 3), EnumFacing.NORTH, new BlockPos(0, 65, 3));
        frames(1);
    }

    @Test
    public void betterBucketHighlightsWaterInBlue() {
        highlightBetterBucket(WATER);
        AxisAlignedBB box = RenderGlobal.lastBox;
        // The box is the block at (0,65,3) grown by 0.002 and shifted by the camera (0.5,64,0.25):
        // min x 0-0.002-0.5 = -0.502, min y 65-0.002-64 = 0.998, min z 3-0.002-0.25 = 2.748.
        assertArrayEquals(new double[]{-0.502, 0.998, 2.748, 0.502, 2.002, 3.752},
                new double[]{box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ}, 1e-9);
        assertArrayEquals(new float[]{0, 0, 1, 0.8F}, RenderGlobal.lastColor, 0);
        assertTrue(!GlStateManager.blend && GlStateManager.texture && GlStateManager.depthMask);
    }

    @Test
    public void betterBucketHighlightsLavaInRedAndNothingElse() {
        highlightBetterBucket(LAVA);
        assertArrayEquals(new float[]{1, 0, 0, 0.8F}, RenderGlobal.lastColor, 0);
        // Cleared so that null afterwards proves stone drew no box.
        RenderGlobal.lastBox = null;
        highlightBetterBucket(Blocks.STONE.func_176223_P());
        assertNull(RenderGlobal.lastBox);
    }
}
