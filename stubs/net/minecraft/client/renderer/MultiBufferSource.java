// Stand-in for Minecraft 1.21.4: the buffers of a frame; they keep the render types asked of them.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
    public final List<RenderType> renderTypes = new ArrayList<>();

    /**
     * Records each type asked for, which Minecraft's does not.
     */
    public VertexConsumer getBuffer(RenderType type) {
        renderTypes.add(type);
        return new VertexConsumer() {};
    }
}
