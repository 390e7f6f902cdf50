// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return m_41619_() ? null : item; }
    public int getCount() { return m_41619_() ? 0 : count; }
    /**
     * Throws for an empty stack, as its item is null; the game's falls back to air.
     */
    public int getMaxStackSize() { return item.getMaxStackSize(); }
    public void m_41774_(int amount) { count -= amount; }
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }

    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>(List.of(Component.m_237115_(item.getDescriptionId())));
        item.m_7373_(this, null, lines, null);
        return lines;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        if (!m_41619_()) {
            tag.putString("id", ForgeRegistries.ITEMS.getKey(item).toString());
            // Stored as an int, where the game writes a byte.
            tag.m_128405_("Count", count);
        }
        return tag;
    }

    public static ItemStack of(CompoundTag tag) {
        String id = tag.getString("id");
        return id.isEmpty() ? f_41583_ : new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation(id)), tag.m_128451_("Count"));
    }
}
