// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

import java.util.*;

public class Shapes {
    public static VoxelShape block() { return box(0, 0, 0, 1, 1, 1); }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(List.of(List.of(x1, y1, z1, x2, y2, z2))); }
    /**
     * Only joins the two box lists; Minecraft merges the shapes.
     */
    public static VoxelShape m_83110_(VoxelShape first, VoxelShape second) {
        List<List<Double>> boxes = new ArrayList<>(first.boxes());
        boxes.addAll(second.boxes());
        return new VoxelShape(boxes);
    }
}
