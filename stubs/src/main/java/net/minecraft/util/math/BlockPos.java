// Stand-in for Minecraft's BlockPos and its MutableBlockPos.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.EnumFacing;

public class BlockPos {
    protected int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177972_a(EnumFacing facing) {
        return func_177982_a(facing.x, facing.y, facing.z);
    }

    public double func_177951_i(BlockPos o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Every position of the box, x fastest, then y, then z. */
    public static Iterable<BlockPos> func_177980_a(BlockPos from, BlockPos to) {
        // Builds the whole list up front; the game yields positions lazily.
        List<BlockPos> all = new ArrayList<>();
        for (int z = Math.min(from.z, to.z); z <= Math.max(from.z, to.z); z++)
            for (int y = Math.min(from.y, to.y); y <= Math.max(from.y, to.y); y++)
                for (int x = Math.min(from.x, to.x); x <= Math.max(from.x, to.x); x++)
                    all.add(new BlockPos(x, y, z));
        return all;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(BlockPos pos) {
            super(pos.x, pos.y, pos.z);
        }

        public MutableBlockPos func_185336_p(int y) {
            this.y = y;
            return this;
        }
    }
}
