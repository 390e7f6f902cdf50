// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public Tag m_128365_(String key, Tag tag) { return values.put(key, tag) instanceof Tag old ? old : null; }
    public void m_128405_(String key, int value) { values.put(key, value); }
    /**
     * Only ints reach here, whereas Minecraft's getInt also accepts any other numeric tag.
     */
    public int m_128451_(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public void putString(String key, String value) { values.put(key, value); }
    public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
}
