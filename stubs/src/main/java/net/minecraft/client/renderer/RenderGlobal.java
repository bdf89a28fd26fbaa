// Stand-in for Minecraft's RenderGlobal: keeps the last outlined box and its colour.
package net.minecraft.client.renderer;

import net.minecraft.util.math.AxisAlignedBB;

public class RenderGlobal {
    public static AxisAlignedBB lastBox;
    public static float[] lastColor;

    public static void func_189697_a(AxisAlignedBB box, float r, float g, float b, float a) {
        lastBox = box;
        lastColor = new float[]{r, g, b, a};
    }
}
