// Stand-in for Minecraft's EntityPlayer: position, look, hands, inventory and health.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityPlayer {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70142_S, field_70137_T, field_70136_U;
    public Vec3d look = new Vec3d(0, 0, 1);
    public boolean sneaking, spectator;
    public float health = 20.0F;
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    private final UUID id = UUID.randomUUID();

    public EntityPlayer(World world) {
        field_70170_p = world;
    }

    public UUID func_110124_au() {
        return id;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public boolean func_175149_v() {
        return spectator;
    }

    public float func_70047_e() {
        // Fixed here; the game lowers eye height while sneaking.
        return 1.62F;
    }

    public BlockPos func_180425_c() {
        return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u), (int) Math.floor(field_70161_v));
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        // Always subtracts the full amount and returns true; the game refuses damage to creative
        // players and reduces it by armour.
        health -= amount;
        return true;
    }

    public boolean isDead() {
        return health <= 0;
    }

    public void func_71019_a(ItemStack stack, boolean traceItem) {
        // Records the stack in the world's list; the game spawns an item entity instead.
        field_70170_p.drops.add(stack);
    }

    public RayTraceResult func_174822_a(double distance, float partialTicks) {
        return rayTrace(distance, false);
    }

    /** The world's block ray trace from the eyes along the look direction. */
    public RayTraceResult rayTrace(double distance, boolean liquids) {
        return field_70170_p.rayTrace(new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v), look, distance, liquids);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) field_71071_by.field_70462_a.set(field_71071_by.selected, stack);
        else field_71071_by.field_184439_c.set(0, stack);
    }

    public ItemStack func_184614_ca() {
        return field_71071_by.field_70462_a.get(field_71071_by.selected);
    }

    public ItemStack func_184592_cb() {
        return field_71071_by.field_184439_c.get(0);
    }
}
