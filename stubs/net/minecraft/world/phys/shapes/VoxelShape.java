// Stand-in for Minecraft's VoxelShape: its boxes in block units (x1, y1, z1, x2, y2, z2).
package net.minecraft.world.phys.shapes;

import java.util.*;

public record VoxelShape(List<List<Double>> boxes) {}
