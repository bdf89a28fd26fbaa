// Stand-in for Minecraft's RayTraceResult: what a ray hit, where, and through which face.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type { MISS, BLOCK }

    public final Type field_72313_a;
    public final Vec3d field_72307_f;
    public final EnumFacing field_178784_b;
    private final BlockPos pos;

    public RayTraceResult(Type type, Vec3d hit, EnumFacing face, BlockPos pos) {
        field_72313_a = type;
        field_72307_f = hit;
        field_178784_b = face;
        this.pos = pos;
    }

    public BlockPos func_178782_a() {
        return pos;
    }
}
