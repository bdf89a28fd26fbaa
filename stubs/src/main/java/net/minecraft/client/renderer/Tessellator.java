// Stand-in for Minecraft's Tessellator: keeps the mode and vertices last drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();

    private final BufferBuilder buffer = new BufferBuilder();
    public int drawnMode = -1;
    public List<double[]> drawn = new ArrayList<>();

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    /**
     * Never throws; the real draw fails when no begin call came first.
     */
    public void func_78381_a() {
        drawnMode = buffer.mode;
        drawn = buffer.vertices;
        buffer.vertices = new ArrayList<>();
    }
}
