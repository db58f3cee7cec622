/* Stand-in for Minecraft's CameraRenderState. */
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {}
