// Stand-in for Minecraft's BufferBuilder: collects vertices for the Tessellator.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder {
    int mode;
    List<double[]> vertices = new ArrayList<>();
    private double[] vertex;

    /**
     * Format ignored; the real begin throws if already building.
     */
    public void func_181668_a(int mode, String format) {
        this.mode = mode;
        vertices = new ArrayList<>();
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        vertex = new double[]{x, y, z};
        return this;
    }

    public void func_181675_d() {
        vertices.add(vertex);
    }
}
