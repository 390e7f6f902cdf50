// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class Items {
    public static final Item f_42413_ = register("coal");
    public static final Item f_42414_ = register("charcoal");
    public static final Item f_42200_ = register("coal_block");
    public static final Item f_42585_ = register("blaze_rod");
    public static final Item f_42515_ = register("dried_kelp_block");
    public static final Item f_42000_ = register("torch");
    public static final Item COBBLESTONE = register("cobblestone");

    /**
     * All plain Items here, whereas Minecraft makes cobblestone, torch and coal block BlockItems.
     */
    private static Item register(String name) { return ForgeRegistries.ITEMS.register(new ResourceLocation(name), new Item(new Item.Properties())); }
}
