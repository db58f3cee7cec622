/* Stand-in for Minecraft's VoxelShape: kept as the list of boxes it is made of. */
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public final class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<AABB> toAabbs() { return boxes; }

    /**
     * An empty shape gives an all-zero box here, where Minecraft's bounds() throws
     * UnsupportedOperationException.
     */
    public AABB bounds() {
        return new AABB(boxes.stream().mapToDouble(AABB::minX).min().orElse(0), boxes.stream().mapToDouble(AABB::minY).min().orElse(0),
                boxes.stream().mapToDouble(AABB::minZ).min().orElse(0), boxes.stream().mapToDouble(AABB::maxX).max().orElse(0),
                boxes.stream().mapToDouble(AABB::maxY).max().orElse(0), boxes.stream().mapToDouble(AABB::maxZ).max().orElse(0));
    }
}
