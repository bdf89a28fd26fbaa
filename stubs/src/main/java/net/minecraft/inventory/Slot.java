// Stand-in for Minecraft's Slot: the inventory it belongs to.
package net.minecraft.inventory;

public class Slot {
    public final Object field_75224_c;

    public Slot(Object inventory) {
        field_75224_c = inventory;
    }
}
