// The example: does the host's part of loading the mod and posts one right-click of an empty bucket on water.
package example;

import java.io.File;

import com.calrenor.betterbucket.BetterBucket;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

public class Example {
    public static void main(String[] args) throws Exception {
        Loader.load(BetterBucket.class, Side.CLIENT, new File("run"));
        World world = new World(false);
        BlockPos floor = new BlockPos(0, 63, 0);
        world.func_180501_a(floor, Blocks.STONE.func_176223_P(), 3);
        world.func_180501_a(new BlockPos(0, 64, 0), Blocks.field_150355_j.func_176223_P(), 3);
        world.func_180501_a(new BlockPos(1, 64, 0), Blocks.field_150355_j.func_176223_P().withLevel(1), 3);
        world.func_180501_a(new BlockPos(0, 64, 1), Blocks.field_150355_j.func_176223_P().withLevel(2), 3);
        EntityPlayer player = new EntityPlayer(world);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151133_ar));

        print("before", world, player);
        boolean cancelled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, floor, EnumFacing.UP));
        System.out.println("right-click on " + floor + " UP, cancelled: " + cancelled);
        print("after", world, player);
    }

    private static void print(String when, World world, EntityPlayer player) {
        System.out.println(when + ":");
        for (BlockPos pos : BlockPos.func_177980_a(new BlockPos(0, 64, 0), new BlockPos(1, 64, 1)))
            System.out.println("  " + pos + " " + world.func_180495_p(pos));
        System.out.println("  held: " + player.func_184614_ca());
    }
}
