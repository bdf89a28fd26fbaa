// Stand-in for Forge's FluidRegistry: water, lava, and the fluids given a bucket.
package net.minecraftforge.fluids;

import java.util.HashSet;
import java.util.Set;

public class FluidRegistry {
    public static final Fluid WATER = new Fluid("water");
    public static final Fluid LAVA = new Fluid("lava");

    static final Set<Fluid> bucketFluids = new HashSet<>();

    public static void addBucketForFluid(Fluid fluid) {
        bucketFluids.add(fluid);
    }
}
