// Stand-in for Minecraft: named values, read as the type asked for.
package net.minecraft.nbt;
public class CompoundTag extends java.util.HashMap<String, Object> {
    public boolean contains(String k) { return containsKey(k); }
    public CompoundTag getCompound(String k) { return get(k) instanceof CompoundTag t ? t : new CompoundTag(); }
    public String getString(String k) { return get(k) instanceof String s ? s : ""; }
    public int getInt(String k) { return get(k) instanceof Integer i ? i : 0; }
    public void putString(String k, String v) { put(k, v); }
    public void putInt(String k, int v) { put(k, v); }
    /**
     * Copies only nested CompoundTags; Minecraft's copy duplicates every nested tag, lists
     * included.
     */
    public CompoundTag copy() { CompoundTag t = new CompoundTag(); forEach((k, v) -> t.put(k, v instanceof CompoundTag c ? c.copy() : v)); return t; }
}
