/*
 * Carries an entity UUID, a face number and a time value to the receiving side. encode and decode
 * must use the same field order (UUID, int, int), because the buffer is read in sequence. handle
 * queues the CreepyFaceManager.addClientFace call as main-thread work through enqueueWork instead
 * of running it directly.
 */
package com.galrifen.network;

import com.galrifen.villagers.CreepyFaceManager;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class CreepyFacePacket {

    public final UUID uuid;
    public final int face;
    public final int time;

    public CreepyFacePacket(UUID uuid, int face, int time) {
        this.uuid = uuid;
        this.face = face;
        this.time = time;
    }

    public static void encode(CreepyFacePacket msg, FriendlyByteBuf buf) {
        buf.writeUUID(msg.uuid);
        buf.writeInt(msg.face);
        buf.writeInt(msg.time);
    }

    /**
     * Arguments are read in constructor order, which must match the write order in encode.
     */
    public static CreepyFacePacket decode(FriendlyByteBuf buf) {
        return new CreepyFacePacket(
                buf.readUUID(),
                buf.readInt(),
                buf.readInt()
        );
    }

    public static void handle(CreepyFacePacket msg, CustomPayloadEvent.Context ctx) {
        ctx.enqueueWork(() ->
                CreepyFaceManager.addClientFace(msg.uuid, msg.face, msg.time)
        );
    }
}
