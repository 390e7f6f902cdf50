// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraftforge.registries.*;

public abstract class Level implements BlockGetter {
    public final boolean f_46443_;
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    protected Level(boolean clientSide) { f_46443_ = clientSide; }
    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).getFluidState(); }
    /**
     * Fixed range, where the game takes build height from the dimension type.
     */
    public boolean m_46749_(BlockPos pos) { return pos.y() >= -64 && pos.y() < 320; }
    public boolean m_46739_(BlockPos pos) { return m_46749_(pos) && Math.abs(pos.x()) < 30_000_000 && Math.abs(pos.z()) < 30_000_000; }
    public abstract void m_186460_(BlockPos pos, Block block, int delay);

    /**
     * Of the flags only 64 is read, as the moving argument; no neighbours are updated and no
     * clients told.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (!m_46749_(pos) || old.equals(state)) return false;
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, (flags & 64) != 0);
        if (state.m_60734_() instanceof BaseEntityBlock block && !blockEntities.containsKey(pos)) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
        }
        state.m_60734_().m_6807_(state, this, pos, old, (flags & 64) != 0);
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.AIR.m_49966_(), 3 | (isMoving ? 64 : 0)); }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.setRemoved();
    }

    // With drop, the block's loot table (data/<ns>/loot_tables/blocks/<path>.json) names what drops; no table, no drops.
    public boolean m_46961_(BlockPos pos, boolean drop) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(m_8055_(pos).m_60734_());
        InputStream table = drop ? Level.class.getResourceAsStream("/data/" + id.namespace() + "/loot_tables/blocks/" + id.path() + ".json") : null;
        // Each entry of each pool drops one item, ignoring rolls, conditions, functions and
        // weights; drops go to a list, not item entities.
        if (table != null)
            for (JsonElement pool : JsonParser.parseReader(new InputStreamReader(table, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("pools"))
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
                    drops.add(new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString()))));
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }
}
