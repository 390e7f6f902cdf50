// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_60795_() { return block.properties.air; }
    public float m_60800_(BlockGetter level, BlockPos pos) { return block.properties.destroyTime; }
    public FluidState getFluidState() { return block.properties.liquid ? FluidState.WATER : FluidState.EMPTY; }
    public int getLightEmission() { return block.properties.lightEmission.applyAsInt(this); }
    public BlockState m_60717_(Rotation rotation) { return block.m_6843_(this, rotation); }
    public BlockState mirror(Mirror mirror) { return block.m_6943_(this, mirror); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { return (T) values.get(property); }
    /**
     * No checks; the game rejects unknown properties.
     */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
