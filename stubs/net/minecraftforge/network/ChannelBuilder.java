// Stand-in for Forge 54: builds a packet channel.
package net.minecraftforge.network;

import java.util.function.BiPredicate;

import net.minecraft.resources.ResourceLocation;

/**
 * Keeps only the name; Forge would also check the version settings ignored here.
 */
public class ChannelBuilder {
    private final ResourceLocation name;

    private ChannelBuilder(ResourceLocation name) { this.name = name; }

    public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }
    public ChannelBuilder networkProtocolVersion(int version) { return this; }
    public ChannelBuilder clientAcceptedVersions(BiPredicate<Object, Integer> test) { return this; }
    public ChannelBuilder serverAcceptedVersions(BiPredicate<Object, Integer> test) { return this; }
    public SimpleChannel simpleChannel() { return new SimpleChannel(name); }
}
