// Stand-in for Minecraft's Material: whether a block of it may be replaced.
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material(true);
    public static final Material field_151586_h = new Material(true);
    public static final Material field_151587_i = new Material(true);
    public static final Material ROCK = new Material(false);

    private final boolean replaceable;

    public Material(boolean replaceable) {
        this.replaceable = replaceable;
    }

    public boolean func_76222_j() {
        return replaceable;
    }
}
