// Stand-in for Forge 54: a player's right click.
package net.minecraftforge.event.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    private final Player player;

    protected PlayerInteractEvent(Player player) { this.player = player; }
    public Player getEntity() { return player; }
    public ServerLevel getLevel() { return player.level(); }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;
        private InteractionResult cancellationResult = InteractionResult.PASS;

        /**
         * The event carries no hand, unlike Forge's event, which also tells which hand clicked.
         */
        public EntityInteract(Player player, Entity target) { super(player); this.target = target; }
        public Entity getTarget() { return target; }
        public InteractionResult getCancellationResult() { return cancellationResult; }
        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
    }
}
