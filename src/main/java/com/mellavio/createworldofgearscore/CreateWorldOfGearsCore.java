/*
 * Mod entry point that the loader builds with the mod event bus and its container. It adds
 * condition registration and pack finders to the mod bus and registers CoreConfig.SPEC as the
 * common config. It then attaches the structure-info command and the drop and inventory handlers
 * to the game-wide NeoForge bus. Only on the physical client does it also register the config
 * screens.
 */
package com.mellavio.createworldofgearscore;

import com.mellavio.createworldofgearscore.client.ClientConfigScreens;
import com.mellavio.createworldofgearscore.command.StructureInfoCommand;
import com.mellavio.createworldofgearscore.condition.CoreConditions;
import com.mellavio.createworldofgearscore.config.CoreConfig;
import com.mellavio.createworldofgearscore.event.DropTweaks;
import com.mellavio.createworldofgearscore.event.InventoryTweaks;
import com.mellavio.createworldofgearscore.pack.CorePacks;
import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(CreateWorldOfGearsCore.MODID)
public class CreateWorldOfGearsCore {
    public static final String MODID = "create_world_of_gears_core";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Listeners are only attached here, so none of the referenced handlers run until their events
     * fire later.
     */
    public CreateWorldOfGearsCore(IEventBus modEventBus, ModContainer modContainer) {
        CoreConditions.register(modEventBus);
        modEventBus.addListener(CorePacks::addPackFinders);
        // The toggle screens read, flip and save values from this same SPEC, so it must be
        // registered before any screen can open.
        modContainer.registerConfig(ModConfig.Type.COMMON, CoreConfig.SPEC);

        // Everything from here on goes on the game bus rather than the mod bus, because these are
        // gameplay events such as commands, drops, ticks and item use.
        NeoForge.EVENT_BUS.addListener(StructureInfoCommand::register);
        NeoForge.EVENT_BUS.addListener(DropTweaks::onLivingDrops);
        NeoForge.EVENT_BUS.addListener(InventoryTweaks::onServerTick);
        NeoForge.EVENT_BUS.addListener(InventoryTweaks::onItemUseStart);
        NeoForge.EVENT_BUS.addListener(InventoryTweaks::onItemUseFinish);
        NeoForge.EVENT_BUS.addListener(InventoryTweaks::onItemBreak);
        NeoForge.EVENT_BUS.addListener(InventoryTweaks::onItemToss);
        NeoForge.EVENT_BUS.addListener(InventoryTweaks::onItemRightClick);
        NeoForge.EVENT_BUS.addListener(InventoryTweaks::onBlockRightClick);
        // Screen registration touches client GUI classes, and this check keeps that call off a
        // dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientConfigScreens.register(modContainer);
        }

        LOGGER.info("Create: World of Gears Modpack Core loaded.");
    }
}
