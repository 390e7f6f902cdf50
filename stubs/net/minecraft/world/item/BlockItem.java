// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; }
    @Override public String getDescriptionId() { return block.getDescriptionId(); }
    /**
     * Sets the block unchecked and uses up no item.
     */
    public void place(BlockPlaceContext context) { context.level().m_7731_(context.pos(), block.m_5573_(context), 3); }
}
