// Stand-in for Minecraft's DirectionalBlock.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.properties.*;

public final class DirectionalBlock {
    public static final DirectionProperty f_52588_ = new DirectionProperty(List.of(Direction.values()));
}
