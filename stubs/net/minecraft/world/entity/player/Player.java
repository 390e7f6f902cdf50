// Stand-in for Minecraft's Player (and Entity).
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public abstract class Player {
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    private double x, y, z;
    /**
     * Null when no menu is open; the game's player keeps its inventory menu here instead.
     */
    public AbstractContainerMenu containerMenu;

    protected Player(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public Inventory getInventory() { return inventory; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
    public void m_6915_() { containerMenu = null; }
}
