// Stand-in for Minecraft's Registry; Forge's registries are these too.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>()); }
    public static <T> Registry<T> of(String name) { return of(new ResourceKey<Registry<T>>(new ResourceLocation(name))); }
    /**
     * A repeated id silently replaces its value here, whereas Minecraft's registries reject
     * duplicates.
     */
    public <V extends T> V register(ResourceLocation id, V value) { byId.put(id, value); ids.put(value, id); return value; }
    public T get(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation getKey(T value) { return ids.get(value); }
}
