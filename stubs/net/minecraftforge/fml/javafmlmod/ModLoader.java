// Stand-in for Forge's mod loader.
package net.minecraftforge.fml.javafmlmod;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.regex.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.registries.*;

public class ModLoader {
    private static final List<String> REGISTRY_ORDER = List.of("block", "item", "block_entity_type", "menu", "creative_mode_tab");
    private static boolean loaded;

    public static synchronized void load(Class<?> modClass) throws Exception {
        if (loaded) return;
        String modId = null;
        // Only the first modId in mods.toml is read, where Forge loads every mod the file lists.
        try (InputStream in = ModLoader.class.getResourceAsStream("/META-INF/mods.toml")) {
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (m.find()) modId = m.group(1);
        }
        String declared = modClass.getAnnotation(Mod.class).value();
        if (!declared.equals(modId)) throw new IllegalStateException("@Mod(\"" + declared + "\") is not the mod " + modId + " of mods.toml");
        // The game's bootstrap: vanilla blocks and items are registered before any mod.
        for (Class<?> vanilla : List.of(Blocks.class, Items.class)) Class.forName(vanilla.getName());
        IEventBus bus = new EventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(bus);
        modClass.getConstructor().newInstance();
        for (String registry : REGISTRY_ORDER) bus.post(new RegisterEvent(Registry.of(registry)));
        // Setup events and their queued work run in turn on this thread; Forge dispatches these
        // events in parallel.
        for (ParallelDispatchEvent event : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            bus.post(event);
            event.runEnqueuedWork();
        }
        loaded = true;
    }
}
