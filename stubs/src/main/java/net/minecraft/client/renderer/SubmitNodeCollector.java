/* Stand-in for Minecraft's SubmitNodeCollector: records each item drawn with its final pose (nothing is drawn). */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import net.minecraft.world.item.ItemStack;

public class SubmitNodeCollector {
    public record SubmittedItem(ItemStack stack, Matrix4f pose, int light, int overlay) {}

    private final List<SubmittedItem> items = new ArrayList<>();

    public void submitItem(ItemStack stack, Matrix4f pose, int light, int overlay) {
        items.add(new SubmittedItem(stack, new Matrix4f(pose), light, overlay));
    }

    public List<SubmittedItem> items() { return items; }
}
