// Stand-in for Minecraft's World: a map of block states, the particles spawned and the stacks dropped.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public class World {
    /** The face a ray enters a block through, by axis and by positive or negative step. */
    private static final EnumFacing[][] ENTERED = {{EnumFacing.WEST, EnumFacing.EAST}, {EnumFacing.DOWN, EnumFacing.UP}, {EnumFacing.NORTH, EnumFacing.SOUTH}};

    public final boolean field_72995_K;
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    public final List<EnumParticleTypes> particles = new ArrayList<>();
    public final List<Vec3d> particlePositions = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public World(boolean remote) {
        field_72995_K = remote;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state != null ? state : Blocks.AIR.func_176223_P();
    }

    /**
     * Ignores the flags and stores any height; the game rejects positions outside the world and
     * notifies neighbours by flag.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        blocks.put(new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()), state);
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.AIR.func_176223_P(), 3);
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.AIR;
    }

    /**
     * Always true; the server world refuses spawn-protected positions.
     */
    public boolean func_175660_a(EntityPlayer player, BlockPos pos) {
        return true;
    }

    /**
     * Records type and position only; the game hands particles to its listeners.
     */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {
        particles.add(type);
        particlePositions.add(new Vec3d(x, y, z));
    }

    /** The first block that is not air (a liquid only when asked) from a point along a direction, up to a distance. */
    public RayTraceResult rayTrace(Vec3d from, Vec3d direction, double distance, boolean liquids) {
        // Every non-air block counts as a hit, with no collision boxes checked, and a hit in the
        // starting block has a null face.
        double[] p = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
        double[] d = {direction.field_72450_a, direction.field_72448_b, direction.field_72449_c};
        double length = Math.sqrt(d[0] * d[0] + d[1] * d[1] + d[2] * d[2]);
        int[] b = new int[3];
        for (int i = 0; i < 3; i++) {
            d[i] /= length;
            b[i] = (int) Math.floor(p[i]);
        }
        EnumFacing face = null;
        for (double t = 0; t <= distance; ) {
            BlockPos pos = new BlockPos(b[0], b[1], b[2]);
            Block block = func_180495_p(pos).func_177230_c();
            if (block != Blocks.AIR && (liquids || !(block instanceof BlockLiquid)))
                return new RayTraceResult(RayTraceResult.Type.BLOCK, new Vec3d(p[0] + d[0] * t, p[1] + d[1] * t, p[2] + d[2] * t), face, pos);
            int axis = 0;
            double next = Double.MAX_VALUE;
            for (int i = 0; i < 3; i++) {
                if (d[i] == 0) continue;
                double ti = ((d[i] > 0 ? b[i] + 1 : b[i]) - p[i]) / d[i];
                if (ti < next) {
                    next = ti;
                    axis = i;
                }
            }
            t = next;
            b[axis] += d[axis] > 0 ? 1 : -1;
            face = ENTERED[axis][d[axis] > 0 ? 0 : 1];
        }
        return null;
    }
}
