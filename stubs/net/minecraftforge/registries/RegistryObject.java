// Stand-in for Forge 54: a value that its DeferredRegister fills at registration.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> {
    final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    public T get() {
        // Forge throws NullPointerException here, not IllegalStateException.
        if (value == null) throw new IllegalStateException("Registry Object not present: " + id);
        return value;
    }
}
