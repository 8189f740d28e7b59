// Stand-in for Minecraft 1.21.4: a registry entry's holder.
package net.minecraft.core;

public interface Holder<T> {
    T value();
}
