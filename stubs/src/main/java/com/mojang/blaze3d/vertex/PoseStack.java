/* Stand-in for Mojang's PoseStack: a stack of JOML pose matrices. */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Axis;

import org.joml.Matrix4f;

/**
 * Pose here holds only the position matrix; the game's Pose also carries a normal matrix.
 */
public class PoseStack {
    public record Pose(Matrix4f pose) {}

    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Pose(new Matrix4f()));
    }

    public void pushPose() { stack.push(new Pose(new Matrix4f(stack.peek().pose()))); }
    public void popPose() { stack.pop(); }
    public Pose last() { return stack.peek(); }

    public void translate(float x, float y, float z) { last().pose().translate(x, y, z); }
    public void scale(float x, float y, float z) { last().pose().scale(x, y, z); }
    public void rotateDegrees(Axis axis, float degrees) { last().pose().rotate(axis.rotationDegrees(degrees)); }
}
