/*
 * Builds one SimpleChannel named galrifen:main and registers the three packet types on it. Each
 * type gets an encoder, a decoder and a main-thread handler.
 */
package com.galrifen.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.SimpleChannel;

public class ModNetwork {

    /**
     * Both accept checks compare against this number, so a peer reporting any other protocol
     * version is rejected.
     */
    private static final int VERSION = 1;

    public static final SimpleChannel CHANNEL =
            ChannelBuilder.named(
                            ResourceLocation.fromNamespaceAndPath("galrifen", "main")
                    )
                    .networkProtocolVersion(VERSION)
                    .clientAcceptedVersions((status, version) -> version == VERSION)
                    .serverAcceptedVersions((status, version) -> version == VERSION)
                    .simpleChannel();

    /**
     * Message ids come from call order: MissingNosePacket gets 0, CreepyFacePacket 1 and
     * JumpscarePacket 2. Both sides must therefore register the same packets in the same order,
     * and only once.
     */
    private static int id = 0;

    public static void register() {
        CHANNEL.messageBuilder(MissingNosePacket.class, id++)
                .encoder(MissingNosePacket::encode)
                .decoder(MissingNosePacket::decode)
                .consumerMainThread(MissingNosePacket::handle)
                .add();

        CHANNEL.messageBuilder(CreepyFacePacket.class, id++)
                .encoder(CreepyFacePacket::encode)
                .decoder(CreepyFacePacket::decode)
                .consumerMainThread(CreepyFacePacket::handle)
                .add();

        CHANNEL.messageBuilder(JumpscarePacket.class, id++)
                .encoder(JumpscarePacket::encode)
                .decoder(JumpscarePacket::decode)
                .consumerMainThread(JumpscarePacket::handle)
                .add();
    }
}
