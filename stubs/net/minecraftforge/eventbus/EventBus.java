// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.util.*;
import java.util.function.*;

import net.jodah.typetools.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override public <T> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Cannot resolve the event type of " + listener);
        listeners.add(Map.entry(type, (Consumer<Object>) listener));
    }

    // The stand-in has no @SubscribeEvent, so a registered object brings no listener.
    @Override public void register(Object target) {}

    /**
     * Listeners run in the order they were added, with no priorities or cancelling, unlike Forge's
     * bus.
     */
    @Override public void post(Object event) {
        for (Map.Entry<Class<?>, Consumer<Object>> listener : List.copyOf(listeners)) {
            if (listener.getKey().isInstance(event)) listener.getValue().accept(event);
        }
    }
}
