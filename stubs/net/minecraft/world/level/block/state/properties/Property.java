// Stand-in for Minecraft's Property: its values, the first the default.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public abstract class Property<T extends Comparable<T>> {
    public final List<T> values;

    protected Property(List<T> values) { this.values = values; }
}
