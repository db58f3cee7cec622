/* Stand-in for Minecraft's Shapes: building boxes and turning a north-facing shape to each facing. */
package net.minecraft.world.phys.shapes;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape BLOCK = box(0, 0, 0, 1, 1, 1);

    private Shapes() {}

    public static VoxelShape block() { return BLOCK; }
    /**
     * Each call builds a new empty shape, where Minecraft returns one shared instance.
     */
    public static VoxelShape empty() { return new VoxelShape(List.of()); }

    /**
     * Minecraft throws IllegalArgumentException when a minimum exceeds its maximum; this stub does
     * not check.
     */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    /** The shape, drawn facing north, turned about the vertical axis to face each horizontal way. */
    public static Map<Direction, VoxelShape> rotateHorizontal(VoxelShape north) {
        Map<Direction, VoxelShape> out = new EnumMap<>(Direction.class);
        for (Direction d : Direction.Plane.HORIZONTAL.directions()) {
            out.put(d, new VoxelShape(north.toAabbs().stream().map(b -> turn(b, d)).toList()));
        }
        return out;
    }

    private static AABB turn(AABB b, Direction d) {
        return switch (d) {
            case EAST -> new AABB(1 - b.maxZ(), b.minY(), b.minX(), 1 - b.minZ(), b.maxY(), b.maxX());
            case SOUTH -> new AABB(1 - b.maxX(), b.minY(), 1 - b.maxZ(), 1 - b.minX(), b.maxY(), 1 - b.minZ());
            case WEST -> new AABB(b.minZ(), b.minY(), 1 - b.maxX(), b.maxZ(), b.maxY(), 1 - b.minX());
            default -> b;
        };
    }
}
