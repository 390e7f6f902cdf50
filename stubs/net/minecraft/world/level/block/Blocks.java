// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;
import net.minecraftforge.registries.*;

public class Blocks {
    public static final Block AIR = register("air", Properties.m_284310_().air());
    public static final Block STONE = register("stone", 1.5f);
    public static final Block WATER = register("water", Properties.m_284310_().m_60913_(100, 100).liquid());
    public static final Block JIGSAW = register("jigsaw", -1);
    public static final Block f_50652_ = register("cobblestone", 2);
    public static final Block f_50081_ = register("torch", 0);
    public static final Block f_50752_ = register("bedrock", -1);
    public static final Block f_220863_ = register("reinforced_deepslate", 55);
    public static final Block f_50085_ = register("spawner", 5);
    public static final Block f_50272_ = register("command_block", -1);
    public static final Block f_50448_ = register("chain_command_block", -1);
    public static final Block f_50447_ = register("repeating_command_block", -1);
    public static final Block f_50375_ = register("barrier", -1);
    public static final Block f_50677_ = register("structure_block", -1);
    public static final Block f_50454_ = register("structure_void", 0);
    public static final Block f_50258_ = register("end_portal_frame", -1);
    public static final Block f_50257_ = register("end_portal", -1);
    public static final Block f_152480_ = register("light", -1);

    private static Block register(String name, float destroyTime) { return register(name, Properties.m_284310_().m_60913_(destroyTime, destroyTime)); }
    /**
     * Each entry is a plain Block, where the game gives torch, water, spawner and others their own
     * classes and shapes.
     */
    private static Block register(String name, Properties properties) { return ForgeRegistries.BLOCKS.register(new ResourceLocation(name), new Block(properties)); }
}
