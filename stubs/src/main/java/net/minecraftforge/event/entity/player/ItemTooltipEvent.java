// Stand-in for Forge's ItemTooltipEvent: the lines shown for a stack under the mouse.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ItemTooltipEvent extends Event {
    private final ItemStack stack;
    private final EntityPlayer player;
    private final List<String> toolTip;

    /**
     * Has no tooltip flags argument, unlike Forge's event.
     */
    public ItemTooltipEvent(ItemStack stack, EntityPlayer player, List<String> toolTip) {
        this.stack = stack;
        this.player = player;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }

    public List<String> getToolTip() {
        return toolTip;
    }
}
