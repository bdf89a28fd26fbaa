// Stand-in for Minecraft's GuiContainer: a screen of slots, one of them under the mouse.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Slot;

public class GuiContainer extends GuiScreen {
    public Slot slotUnderMouse;

    public Slot getSlotUnderMouse() {
        return slotUnderMouse;
    }
}
