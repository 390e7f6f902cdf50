// Stand-in for Minecraft's Containers.
package net.minecraft.world;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Containers {
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        // Adds one copy to a list; no item entity spawns.
        if (!stack.m_41619_()) level.drops.add(stack.m_41777_());
    }
}
