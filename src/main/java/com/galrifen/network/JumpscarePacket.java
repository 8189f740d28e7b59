/*
 * Carries a jumpscare image number and a missing-nose flag. handle queues
 * JumpscareManager.startClient as main-thread work, which turns on the overlay's client state.
 */
package com.galrifen.network;

import com.galrifen.villagers.events.JumpscareManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class JumpscarePacket {

    public final int image;
    public final boolean missingNose;

    public JumpscarePacket(int image, boolean missingNose) {
        this.image = image;
        this.missingNose = missingNose;
    }

    public static void encode(JumpscarePacket msg, FriendlyByteBuf buf) {
        // The int must come before the boolean, matching the read order in decode.
        buf.writeInt(msg.image);
        buf.writeBoolean(msg.missingNose);
    }

    public static JumpscarePacket decode(FriendlyByteBuf buf) {
        return new JumpscarePacket(buf.readInt(), buf.readBoolean());
    }

    public static void handle(JumpscarePacket msg, CustomPayloadEvent.Context ctx) {
        ctx.enqueueWork(() ->
                JumpscareManager.startClient(msg.image, msg.missingNose)
        );
    }
}
