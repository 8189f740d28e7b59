// Stand-in for Minecraft 1.21.4: a player; it keeps the messages it receives.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends Entity {
    public final List<String> messages = new ArrayList<>();
    private final String name;

    public Player(ServerLevel level, String name) { super(EntityType.PLAYER, level); this.name = name; }

    public void sendSystemMessage(Component message) {
        messages.add(message.getString());
        System.out.println("[chat] to " + name + ": " + message.getString());
    }

    // A right click on an entity; true when the trade screen opens.
    public boolean interactOn(Entity target) {
        boolean canceled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, target));
        boolean trades = !canceled && target instanceof AbstractVillager;
        // Any uncanceled click on an AbstractVillager counts as opening trades here; in the game
        // the target decides, and a villager with no offers refuses.
        System.out.println("[interact] " + name + (isShiftKeyDown() ? " sneaks and" : "") + " right-clicks " + target + ": " + (canceled ? "refused" : trades ? "trade screen opens" : "nothing"));
        return trades;
    }

    @Override
    public String toString() { return String.format("%s at %.1f %.1f %.1f", name, getX(), getY(), getZ()); }
}
