// Stand-in for Forge 54: a packet's arrival; its work runs on the client, in this same process.
package net.minecraftforge.event.network;

public class CustomPayloadEvent {
    public static class Context {
        public void enqueueWork(Runnable work) { work.run(); }
    }
}
