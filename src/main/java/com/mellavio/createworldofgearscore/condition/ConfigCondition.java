/*
 * Lets a data entry such as a recipe load only while a config option is on: the codec reads the
 * one "key" field into the record, and test passes it to CoreConfig.isEnabled each time the
 * condition is checked.
 */
package com.mellavio.createworldofgearscore.condition;

import com.mellavio.createworldofgearscore.config.CoreConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.conditions.ICondition;

/**
 * Written in data as {"type": "create_world_of_gears_core:config", "key": "..."}, with a key that
 * CoreConfig.isEnabled knows.
 */
public record ConfigCondition(String key) implements ICondition {
    public static final MapCodec<ConfigCondition> CODEC =
            Codec.STRING.fieldOf("key").xmap(ConfigCondition::new, ConfigCondition::key);

    @Override
    public boolean test(IContext context) {
        // The tests expect a key that is not known to give false.
        return CoreConfig.isEnabled(this.key);
    }

    @Override
    public MapCodec<? extends ICondition> codec() {
        return CoreConditions.CONFIG.get();
    }
}
