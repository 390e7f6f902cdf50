// Stand-in for Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.*;
import java.util.function.*;

public class LazyOptional<T> {
    private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
    private Supplier<T> supplier;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }
    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
    /**
     * Calls the supplier on every resolve; Forge's LazyOptional calls it once and keeps the value.
     */
    public Optional<T> resolve() { return supplier == null ? Optional.empty() : Optional.of(supplier.get()); }
    public void invalidate() { supplier = null; }
}
