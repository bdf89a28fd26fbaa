// Stand-in for Minecraft's InventoryPlayer: 36 main slots, one off-hand slot and the cursor stack.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    public final List<ItemStack> field_70462_a = new ArrayList<>(Collections.nCopies(36, ItemStack.field_190927_a));
    public final List<ItemStack> field_184439_c = new ArrayList<>(Collections.nCopies(1, ItemStack.field_190927_a));
    public int selected;
    private ItemStack carried = ItemStack.field_190927_a;

    public ItemStack func_70445_o() {
        return carried;
    }

    public void func_70437_b(ItemStack stack) {
        carried = stack;
    }

    /**
     * Puts the stack whole into the first empty slot; the game first merges it into matching
     * stacks.
     */
    public boolean func_70441_a(ItemStack stack) {
        for (int i = 0; i < field_70462_a.size(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack);
                return true;
            }
        }
        return false;
    }

    public void func_70296_d() {
    }
}
