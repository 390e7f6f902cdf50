// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class ServerLevel extends Level {
    public final List<ServerPlayer> players = new ArrayList<>();
    private final Map<Map.Entry<BlockPos, Block>, Long> scheduled = new LinkedHashMap<>();
    private long gameTime;

    public ServerLevel() { super(false); }

    // One tick at a time for each position and block: a second request while one waits is dropped.
    @Override public void m_186460_(BlockPos pos, Block block, int delay) { scheduled.putIfAbsent(Map.entry(pos, block), gameTime + delay); }

    public void tick() {
        gameTime++;
        List<Map.Entry<BlockPos, Block>> due = scheduled.entrySet().stream().filter(tick -> tick.getValue() <= gameTime).map(Map.Entry::getKey).toList();
        for (Map.Entry<BlockPos, Block> tick : due) {
            scheduled.remove(tick);
            BlockState state = m_8055_(tick.getKey());
            // The random source passed is null, where the game passes the level's own random.
            if (state.m_60713_(tick.getValue())) tick.getValue().m_213897_(state, this, tick.getKey(), null);
        }
        for (ServerPlayer player : players) {
            if (player.containerMenu != null && !player.containerMenu.m_6875_(player)) player.m_6915_();
        }
    }
}
