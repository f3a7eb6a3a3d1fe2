package com.mellavio.createworldofgearscore.pack;

import com.mellavio.createworldofgearscore.CreateWorldOfGearsCore;
import com.mellavio.createworldofgearscore.config.CoreConfig;

import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.AddPackFindersEvent;

/**
 * The disable toggles act through built-in data packs that override each recipe with a false
 * condition. Packs are gathered once per start, which is why these toggles need a restart.
 */
public final class CorePacks {
    // Each toggle's pack lies at datapacks/<its config path in snake_case>.
    private static final List<ModConfigSpec.BooleanValue> DISABLE_TOGGLES = List.of(
            CoreConfig.DISABLE_CREATE_CRUSHING_LIMESTONE_RECIPE,
            CoreConfig.DISABLE_CREATE_MILLING_LIMESTONE_RECIPE,
            CoreConfig.DISABLE_CREATE_ULTIMATE_FACTORY_TFMG_CRUSHING_LIMESTONE_RECIPE,
            CoreConfig.DISABLE_CUF_CRUSHING_LIMESTONE_RECIPE,
            CoreConfig.DISABLE_GARNISHED_CRUSHED_SALT_CRUSHING_RECIPE,
            CoreConfig.DISABLE_CUF_AERONAUTICS_CRUSHING_ENDSTONE_RECIPE,
            CoreConfig.DISABLE_AERONAUTICS_CRUSHING_END_STONE_POWDER_RECIPE,
            CoreConfig.DISABLE_CREATE_SMELTING_SCORIA_RECIPE
    );

    private CorePacks() {
    }

    /**
     * Always active and on top, so each pack wins over the mod whose recipe it overrides.
     */
    public static void addPackFinders(AddPackFindersEvent event) {
        if (event.getPackType() != PackType.SERVER_DATA) {
            return;
        }

        for (ModConfigSpec.BooleanValue toggle : DISABLE_TOGGLES) {
            if (toggle.get()) {
                String name = toggle.getPath().getLast().replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT);
                event.addPackFinders(
                        ResourceLocation.fromNamespaceAndPath(CreateWorldOfGearsCore.MODID, "datapacks/" + name),
                        PackType.SERVER_DATA,
                        Component.literal(name),
                        PackSource.BUILT_IN,
                        true,
                        Pack.Position.TOP
                );
            }
        }
    }
}
