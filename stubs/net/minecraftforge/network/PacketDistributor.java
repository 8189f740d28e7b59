// Stand-in for Forge 54: who a packet goes to.
package net.minecraftforge.network;

import java.util.function.BiPredicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * TRACKING_ENTITY here means same level within 160 blocks, including the entity itself, not
 * Forge's tracking list.
 */
public class PacketDistributor {
    public static final PacketDistributor PLAYER = new PacketDistributor("player", (entity, player) -> entity == player);
    public static final PacketDistributor TRACKING_ENTITY = new PacketDistributor("players tracking",
            (entity, player) -> player.level() == entity.level() && player.distanceTo(entity) <= 160);

    private final String name;
    private final BiPredicate<Entity, Player> reaches;

    private PacketDistributor(String name, BiPredicate<Entity, Player> reaches) { this.name = name; this.reaches = reaches; }

    public PacketTarget with(Entity entity) { return new PacketTarget(this, entity); }

    public record PacketTarget(PacketDistributor distributor, Entity entity) {
        public boolean reaches(Player player) { return distributor.reaches.test(entity, player); }

        @Override
        public String toString() { return distributor.name + " " + entity; }
    }
}
