// Stand-in for Minecraft 1.21.4: a pose stack (nothing is drawn).
package com.mojang.blaze3d.vertex;

/**
 * Empty here; Minecraft's keeps a stack of transforms.
 */
public class PoseStack {
}
