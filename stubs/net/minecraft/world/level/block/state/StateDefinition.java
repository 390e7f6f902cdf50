// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
    private final S any;

    private StateDefinition(S any) { this.any = any; }
    public S m_61090_() { return any; }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> m_61104_(Property<?>... added) { properties.addAll(List.of(added)); return this; }
        public StateDefinition<O, S> create(Function<Map<Property<?>, Comparable<?>>, S> factory) {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
            for (Property<?> property : properties) values.put(property, property.values.get(0));
            // Builds one state with each property at its first value; Minecraft builds a state for
            // every combination of values.
            return new StateDefinition<>(factory.apply(values));
        }
    }
}
