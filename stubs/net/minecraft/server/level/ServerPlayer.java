// Stand-in for Minecraft's ServerPlayer: the one player, also the client's.
package net.minecraft.server.level;

import net.minecraft.client.*;
import net.minecraft.world.entity.player.*;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
        level.players.add(this);
        Minecraft.getInstance().f_91074_ = this;
    }
    @Override public void m_6915_() {
        super.m_6915_();
        Minecraft.getInstance().setScreen(null);
    }
}
