/*
 * Registers ConfigCondition's codec in NeoForge's condition serializer registry under the path
 * "config" in this mod's namespace, so data files can refer to that condition type. The deferred
 * entry exists only after register is called with the mod event bus.
 */
package com.mellavio.createworldofgearscore.condition;

import com.mellavio.createworldofgearscore.CreateWorldOfGearsCore;
import com.mojang.serialization.MapCodec;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class CoreConditions {
    private static final DeferredRegister<MapCodec<? extends ICondition>> CONDITIONS = DeferredRegister.create(
            NeoForgeRegistries.CONDITION_SERIALIZERS,
            CreateWorldOfGearsCore.MODID
    );

    public static final DeferredHolder<MapCodec<? extends ICondition>, MapCodec<ConfigCondition>> CONFIG =
            CONDITIONS.register("config", () -> ConfigCondition.CODEC);

    private CoreConditions() {
    }

    /**
     * Attaches the deferred register to the mod event bus so the codec is added during registry
     * setup.
     */
    public static void register(IEventBus modEventBus) {
        CONDITIONS.register(modEventBus);
    }
}
