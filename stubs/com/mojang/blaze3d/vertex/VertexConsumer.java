// Stand-in for Minecraft 1.21.4: a vertex buffer (nothing is drawn).
package com.mojang.blaze3d.vertex;

/**
 * Empty here; Minecraft's takes vertex positions, colours and more.
 */
public interface VertexConsumer {
}
