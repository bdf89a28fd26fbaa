// Stand-in for Minecraft's Item.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class Item {
    private String registryName;

    public Item setRegistryName(String name) {
        registryName = name;
        return this;
    }

    /**
     * Key ignored here.
     */
    public Item func_77655_b(String key) {
        return this;
    }

    /**
     * Size ignored; the game keeps it as the stack maximum.
     */
    public Item func_77625_d(int size) {
        return this;
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }

    protected RayTraceResult func_77621_a(World world, EntityPlayer player, boolean useLiquids) {
        return player.rayTrace(5.0, useLiquids);
    }

    @Override
    public String toString() {
        return registryName;
    }
}
