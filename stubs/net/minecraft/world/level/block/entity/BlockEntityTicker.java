// Stand-in for Minecraft's BlockEntityTicker (the mod has none).
package net.minecraft.world.level.block.entity;

public interface BlockEntityTicker<T extends BlockEntity> {}
