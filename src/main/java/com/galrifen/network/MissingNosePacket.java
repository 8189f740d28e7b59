/*
 * Carries an entity UUID and a time value. The encode order (UUID, then int) must match the decode
 * order. handle queues MissingNoseManager.addClientNose as main-thread work.
 */
package com.galrifen.network;

import com.galrifen.villagers.MissingNoseManager;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class MissingNosePacket {

    public final UUID uuid;
    public final int time;

    public MissingNosePacket(UUID uuid, int time) {
        this.uuid = uuid;
        this.time = time;
    }

    public static void encode(MissingNosePacket msg, FriendlyByteBuf buf) {
        buf.writeUUID(msg.uuid);
        buf.writeInt(msg.time);
    }

    public static MissingNosePacket decode(FriendlyByteBuf buf) {
        return new MissingNosePacket(buf.readUUID(), buf.readInt());
    }

    public static void handle(MissingNosePacket msg, CustomPayloadEvent.Context ctx) {
        ctx.enqueueWork(() ->
                MissingNoseManager.addClientNose(msg.uuid, msg.time)
        );
    }
}
