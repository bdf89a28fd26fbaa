/*
 * An item whose right-click handler ray-traces from the player and checks that the hit is a block
 * the player passes world.func_175660_a for. If that block's material is field_151586_h and the
 * block is a BlockLiquid, the block is removed and one held item is exchanged for a new
 * field_151131_as stack. Both of these happen only when field_72995_K is false. The constructor
 * passes "better_bucket" to setRegistryName and func_77655_b, and calls func_77625_d with 1.
 */
package com.calrenor.betterbucket;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class ItemBetterBucket extends Item {

    public ItemBetterBucket() {
        super();

        setRegistryName("better_bucket");
        func_77655_b("better_bucket");

        func_77625_d(1);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        RayTraceResult result = this.func_77621_a(world, player, true);
        // A null trace or a hit on anything other than a block returns FAIL with the held stack
        // unchanged.
        if (result == null || result.field_72313_a != RayTraceResult.Type.BLOCK)
            return new ActionResult(EnumActionResult.FAIL, stack);

            BlockPos blockPos = result.func_178782_a();
            if(!world.func_175660_a(player, blockPos))
                return new ActionResult(EnumActionResult.FAIL, stack);

            Material material = world.func_180495_p(blockPos).func_185904_a();
            // Both tests must pass, so a block with this material that is not a BlockLiquid falls
            // through to the FAIL branch.
            if (material == Material.field_151586_h
                    && world.func_180495_p(blockPos).func_177230_c() instanceof BlockLiquid) {
                // When field_72995_K is true, nothing in the world or inventory changes, yet the
                // method still reaches the SUCCESS return below.
                if (!world.field_72995_K) {
                    world.func_175698_g(blockPos);
                    // With field_75098_d set, the block is still removed, but the held stack is
                    // not shrunk and no filled item is given.
                    if (!player.field_71075_bZ.field_75098_d) {
                        ItemStack filledBucket = new ItemStack(Items.field_151131_as);
                        stack.func_190918_g(1);
                        // If shrinking by one empties the stack, the filled item replaces it as
                        // the hand's result. Otherwise func_70441_a tries to add it to the
                        // inventory, and a false return drops it through func_71019_a.
                        if (stack.func_190926_b())
                            return new ActionResult(EnumActionResult.SUCCESS,
                                    filledBucket);
                        else if(!player.field_71071_by.func_70441_a(filledBucket))
                            player.func_71019_a(filledBucket, false);
                    }
                }
                    return new ActionResult(EnumActionResult.SUCCESS, stack);
                }
                else return new ActionResult(EnumActionResult.FAIL,stack);
            }
}
