// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final MenuType<?> type;

    /**
     * The container id is dropped, where the game keeps it as the menu's id.
     */
    protected AbstractContainerMenu(MenuType<?> type, int containerId) { this.type = type; }
    public MenuType<?> getType() { return type; }
    protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        BlockPos pos = access.pos();
        return access.level().m_8055_(pos).m_60713_(block) && player.m_20275_(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5) <= 64.0;
    }

    // First onto stacks of the same item, then into empty slots that take it; true when anything moved.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
                ItemStack there = slot.m_7993_();
                boolean fits = pass == 0 ? !there.m_41619_() && there.m_41720_() == stack.m_41720_() : there.m_41619_() && slot.m_5857_(stack);
                // Only the stack's own limit caps the merge, where the game also respects the
                // slot's limit.
                int count = fits ? Math.min(stack.getCount(), stack.getMaxStackSize() - there.getCount()) : 0;
                if (count > 0) {
                    slot.m_5852_(new ItemStack(stack.m_41720_(), there.getCount() + count));
                    stack.m_41774_(count);
                    moved = true;
                }
            }
        }
        return moved;
    }
}
