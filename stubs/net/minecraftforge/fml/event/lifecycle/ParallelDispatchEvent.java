// Stand-in for Forge's ParallelDispatchEvent.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;

public class ParallelDispatchEvent {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Forge returns a CompletableFuture; this returns nothing.
     */
    public void enqueueWork(Runnable runnable) { work.add(runnable); }
    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
