/* Stand-in for Minecraft's ModelFeatureRenderer: only the crumbling overlay type is kept. */
package net.minecraft.client.renderer.feature;

public class ModelFeatureRenderer {
    public record CrumblingOverlay(int progress) {}
}
