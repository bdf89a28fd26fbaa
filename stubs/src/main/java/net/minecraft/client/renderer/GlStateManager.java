// Stand-in for Minecraft's GlStateManager: keeps each state its calls set, draws nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static boolean blend, texture = true, depth = true, depthMask = true;
    public static int[] blendFunc = {1, 0, 1, 0};
    public static float lineWidth = 1.0F;
    public static float[] color = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void func_179147_l() {
        blend = true;
    }

    public static void func_179084_k() {
        blend = false;
    }

    public static void func_179120_a(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
        blendFunc = new int[]{srcColor, dstColor, srcAlpha, dstAlpha};
    }

    public static void func_179098_w() {
        texture = true;
    }

    public static void func_179090_x() {
        texture = false;
    }

    public static void func_179126_j() {
        depth = true;
    }

    public static void func_179097_i() {
        depth = false;
    }

    public static void func_179132_a(boolean mask) {
        depthMask = mask;
    }

    public static void func_187441_d(float width) {
        lineWidth = width;
    }

    public static void func_179131_c(float r, float g, float b, float a) {
        color = new float[]{r, g, b, a};
    }
}
