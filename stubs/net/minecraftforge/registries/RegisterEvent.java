// Stand-in for Forge's RegisterEvent.
package net.minecraftforge.registries;

import net.minecraft.core.*;

public record RegisterEvent(Registry<?> registry) {}
