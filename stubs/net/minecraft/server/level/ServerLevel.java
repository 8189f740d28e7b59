// Stand-in for Minecraft 1.21.4: a level of entities and a map of blocks (air where unset); it keeps its sounds, particles and weather.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel {
    public final Random random = new Random();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    private boolean raining;
    private int rainTime;

    public boolean isClientSide() { return false; }
    public DamageSources damageSources() { return damageSources; }
    public int getMinY() { return -64; }

    public boolean addFreshEntity(Entity entity) { return add(entity, false); }

    // Entities of a chunk that loads from disk.
    public void addLegacyChunkEntities(Stream<Entity> loaded) { loaded.forEach(entity -> add(entity, true)); }

    private boolean add(Entity entity, boolean loadedFromDisk) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, loadedFromDisk))) return false;
        entities.add(entity);
        return true;
    }

    public Iterable<Entity> getAllEntities() { return entities; }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, entity -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.isAlive() && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public Player getNearestPlayer(Entity from, double distance) {
        Player nearest = null;
        for (Player player : getEntitiesOfClass(Player.class, from.getBoundingBox().inflate(distance))) {
            if (from.distanceTo(player) <= distance && (nearest == null || from.distanceTo(player) < from.distanceTo(nearest))) nearest = player;
        }
        return nearest;
    }

    public Player getPlayerByUUID(UUID id) {
        for (Entity entity : entities) {
            if (entity instanceof Player player && player.getUUID().equals(id)) return player;
        }
        return null;
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    /**
     * This spawns no item entity and plays no break sound or particles; the game drops the block's
     * items when drop is true and shows the break effect.
     */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = blocks.remove(pos);
        if (state == null) return false;
        System.out.println("[block] " + state + " broken at " + pos + (drop ? ", dropped as an item" : ""));
        return true;
    }

    // The y above the highest block of the column.
    public int getHeight(Heightmap.Types type, int x, int z) {
        int height = getMinY();
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            BlockPos pos = block.getKey();
            if (pos.getX() == x && pos.getZ() == z && !block.getValue().isAir()) height = Math.max(height, pos.getY() + 1);
        }
        return height;
    }

    /**
     * The arguments except, source, volume and pitch are ignored; the game plays the sound to
     * nearby players other than except.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
        System.out.println("[sound] " + sound + " at " + pos);
        Minecraft.checkSound(sound);
    }

    public void sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) particles.add(type);
        System.out.printf("[particles] %d %s at %.1f %.1f %.1f%n", count, type, x, y, z);
    }

    public void setWeatherParameters(int clearTime, int rainTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.rainTime = rainTime;
        System.out.println("[weather] " + (raining ? "rain for " + rainTime + " ticks" : "clear"));
    }

    public boolean isRaining() { return raining; }

    /**
     * This tick only counts down the rain and steps mob navigation; the game's level tick also
     * ticks each entity, the blocks and the time of day.
     */
    public void tick() {
        if (raining && --rainTime <= 0) raining = false;
        for (Entity entity : entities) {
            if (entity instanceof Mob mob && mob.isAlive()) mob.getNavigation().tick();
        }
    }
}
