// Stand-in for Forge's DrawBlockHighlightEvent: posted when the block under the mouse is outlined.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.common.eventhandler.Event;

public class DrawBlockHighlightEvent extends Event {
    private final EntityPlayer player;
    private final RayTraceResult target;
    private final float partialTicks;

    /**
     * Lacks the render context and sub-ID that Forge's event carries.
     */
    public DrawBlockHighlightEvent(EntityPlayer player, RayTraceResult target, float partialTicks) {
        this.player = player;
        this.target = target;
        this.partialTicks = partialTicks;
    }

    public EntityPlayer getPlayer() {
        return player;
    }

    public RayTraceResult getTarget() {
        return target;
    }

    public float getPartialTicks() {
        return partialTicks;
    }
}
