/*
 * Builds a NeoForge ModConfigSpec in a static initializer, with boolean options grouped under
 * recipes (disabledRecipes and addedRecipes), drops, inventory and client sections. Every option
 * defaults to true. Recipe options are marked as requiring a game restart, while the others carry
 * no such flag. isEnabled lets callers look up a subset of the options by fixed string keys
 * instead of through the fields.
 */
package com.mellavio.createworldofgearscore.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class CoreConfig {
    /**
     * Assigned last in the static block, after every section has been pushed and popped, so it
     * covers all defined values.
     */
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue DISABLE_CREATE_CRUSHING_LIMESTONE_RECIPE;
    public static final ModConfigSpec.BooleanValue DISABLE_CREATE_MILLING_LIMESTONE_RECIPE;
    public static final ModConfigSpec.BooleanValue DISABLE_CREATE_ULTIMATE_FACTORY_TFMG_CRUSHING_LIMESTONE_RECIPE;
    public static final ModConfigSpec.BooleanValue DISABLE_GARNISHED_CRUSHED_SALT_CRUSHING_RECIPE;
    public static final ModConfigSpec.BooleanValue DISABLE_CUF_CRUSHING_LIMESTONE_RECIPE;
    public static final ModConfigSpec.BooleanValue DISABLE_CUF_AERONAUTICS_CRUSHING_ENDSTONE_RECIPE;
    public static final ModConfigSpec.BooleanValue DISABLE_AERONAUTICS_CRUSHING_END_STONE_POWDER_RECIPE;
    public static final ModConfigSpec.BooleanValue DISABLE_CREATE_SMELTING_SCORIA_RECIPE;

    public static final ModConfigSpec.BooleanValue ENABLE_LIMESTONE_CRUSHING_RECIPE;
    public static final ModConfigSpec.BooleanValue ENABLE_END_STONE_CRUSHING_RECIPE;
    public static final ModConfigSpec.BooleanValue ENABLE_SOUL_SOIL_SMELTING_RECIPE;

    public static final ModConfigSpec.BooleanValue SHULKERS_DROP_TWO_SHELLS;
    public static final ModConfigSpec.BooleanValue ENABLE_HAND_RESTOCK;

    public static final ModConfigSpec.BooleanValue HIDE_EXPERIMENTAL_SETTINGS_WARNING;

    static {
        // The builder tracks a current section path. Each push opens a nested section and each pop
        // closes one, so the order of these calls determines every key, e.g.
        // recipes.disabledRecipes.createCrushingLimestone.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // A comment and translation set before push describe the section itself rather than a
        // value.
        builder.comment("Recipe tweaks. Changes apply after restarting the game.")
                .translation("create_world_of_gears_core.configuration.recipes")
                .push("recipes");
        builder.comment("Recipes disabled by the modpack. Changes apply after restarting the game.")
                .translation("create_world_of_gears_core.configuration.disabledRecipes")
                .push("disabledRecipes");

        // The field name says "disable", but the config key names only the recipe; the value
        // defaults to true through recipeToggle.
        DISABLE_CREATE_CRUSHING_LIMESTONE_RECIPE = recipeToggle(
                builder,
                "createCrushingLimestone",
                "create_world_of_gears_core.configuration.createCrushingLimestone",
                "Disables Create's limestone crushing recipe. Changes apply after restarting the game."
        );
        DISABLE_CREATE_MILLING_LIMESTONE_RECIPE = recipeToggle(
                builder,
                "createMillingLimestone",
                "create_world_of_gears_core.configuration.createMillingLimestone",
                "Disables Create's limestone milling recipe. Changes apply after restarting the game."
        );
        DISABLE_CREATE_ULTIMATE_FACTORY_TFMG_CRUSHING_LIMESTONE_RECIPE = recipeToggle(
                builder,
                "cufTfmgCrushingLimestone",
                "create_world_of_gears_core.configuration.cufTfmgCrushingLimestone",
                "Disables Create Ultimate Factory's TFMG limestone crushing recipe. Changes apply after restarting the game."
        );
        DISABLE_CUF_CRUSHING_LIMESTONE_RECIPE = recipeToggle(
                builder,
                "cufCrushingLimestone",
                "create_world_of_gears_core.configuration.cufCrushingLimestone",
                "Disables Create Ultimate Factory's limestone crushing recipe. Changes apply after restarting the game."
        );
        DISABLE_GARNISHED_CRUSHED_SALT_CRUSHING_RECIPE = recipeToggle(
                builder,
                "garnishedCrushedSaltCrushing",
                "create_world_of_gears_core.configuration.garnishedCrushedSaltCrushing",
                "Disables Garnished's crushed salt crushing recipe. Changes apply after restarting the game."
        );
        DISABLE_CUF_AERONAUTICS_CRUSHING_ENDSTONE_RECIPE = recipeToggle(
                builder,
                "cufAeronauticsCrushingEndstone",
                "create_world_of_gears_core.configuration.cufAeronauticsCrushingEndstone",
                "Disables Create Ultimate Factory's Aeronautics end stone crushing recipe. Changes apply after restarting the game."
        );
        DISABLE_AERONAUTICS_CRUSHING_END_STONE_POWDER_RECIPE = recipeToggle(
                builder,
                "aeronauticsCrushingEndStonePowder",
                "create_world_of_gears_core.configuration.aeronauticsCrushingEndStonePowder",
                "Disables Aeronautics' end stone powder crushing recipe. Changes apply after restarting the game."
        );
        DISABLE_CREATE_SMELTING_SCORIA_RECIPE = recipeToggle(
                builder,
                "createSmeltingScoria",
                "create_world_of_gears_core.configuration.createSmeltingScoria",
                "Disables Create's scoria smelting recipe. Changes apply after restarting the game."
        );
        // Closes disabledRecipes and returns to recipes, so addedRecipes becomes its sibling.
        builder.pop();

        builder.comment("Recipes added by the modpack. Changes apply after restarting the game.")
                .translation("create_world_of_gears_core.configuration.addedRecipes")
                .push("addedRecipes");

        // These toggles share recipeToggle with the disable group, so they also default to true
        // and require a restart.
        ENABLE_LIMESTONE_CRUSHING_RECIPE = recipeToggle(
                builder,
                "customLimestoneCrushing",
                "create_world_of_gears_core.configuration.customLimestoneCrushing",
                "Adds the custom limestone crushing recipe. Changes apply after restarting the game."
        );
        ENABLE_END_STONE_CRUSHING_RECIPE = recipeToggle(
                builder,
                "customEndStoneCrushing",
                "create_world_of_gears_core.configuration.customEndStoneCrushing",
                "Adds the custom end stone crushing recipe when Aeronautics is installed. Changes apply after restarting the game."
        );
        ENABLE_SOUL_SOIL_SMELTING_RECIPE = recipeToggle(
                builder,
                "customSoulSoilSmelting",
                "create_world_of_gears_core.configuration.customSoulSoilSmelting",
                "Adds the custom soul soil to scoria smelting recipe. Changes apply after restarting the game."
        );
        // Two pops are needed here: one closes addedRecipes and the next closes recipes. Without
        // both, drops would nest inside recipes.
        builder.pop();
        builder.pop();

        builder.comment("Drop tweaks. Changes apply immediately to future drops.")
                .translation("create_world_of_gears_core.configuration.drops")
                .push("drops");
        // Defined without gameRestart, so edits made while the game runs are not flagged as
        // needing a restart.
        SHULKERS_DROP_TWO_SHELLS = builder
                .comment("Ensures shulkers drop at least two shulker shells. Applies immediately to future drops.")
                .translation("create_world_of_gears_core.configuration.shulkersDropTwoShells")
                .define("shulkersDropTwoShells", true);
        builder.pop();

        builder.comment("Inventory quality-of-life tweaks. Hand Restock only checks the inventory after a relevant item-use event.")
                .translation("create_world_of_gears_core.configuration.inventory")
                .push("inventory");
        // Lives in its own inventory section, so its key is inventory.handRestock.
        ENABLE_HAND_RESTOCK = builder
                .comment("Restocks the held item from the main inventory after the last matching item is used or a held item breaks.")
                .translation("create_world_of_gears_core.configuration.handRestock")
                .define("handRestock", true);
        builder.pop();

        builder.comment("Client-side quality-of-life tweaks.")
                .translation("create_world_of_gears_core.configuration.client")
                .push("client");
        // Grouped under client; its key is client.hideExperimentalSettingsWarning.
        HIDE_EXPERIMENTAL_SETTINGS_WARNING = builder
                .comment("Skips the experimental settings warning screen when creating or loading worlds.")
                .translation("create_world_of_gears_core.configuration.hideExperimentalSettingsWarning")
                .define("hideExperimentalSettingsWarning", true);
        builder.pop();

        SPEC = builder.build();
    }

    private CoreConfig() {
    }

    /**
     * Applies the comment and translation key, marks the value as needing a game restart, and
     * defines it with default true at the given path relative to the section that is currently
     * open.
     */
    private static ModConfigSpec.BooleanValue recipeToggle(
            ModConfigSpec.Builder builder,
            String path,
            String translationKey,
            String comment
    ) {
        return builder.comment(comment)
                .translation(translationKey)
                .gameRestart()
                .define(path, true);
    }

    /**
     * The switch keys follow their own dotted snake_case scheme rather than the spec paths, e.g.
     * "recipes.added.custom_limestone_crushing" maps to the value stored at
     * recipes.addedRecipes.customLimestoneCrushing. Only the added-recipe, drop, inventory and
     * client options are reachable here.
     */
    public static boolean isEnabled(String key) {
        return switch (key) {
            case "recipes.added.custom_limestone_crushing" -> ENABLE_LIMESTONE_CRUSHING_RECIPE.get();
            case "recipes.added.custom_end_stone_crushing" -> ENABLE_END_STONE_CRUSHING_RECIPE.get();
            case "recipes.added.custom_soul_soil_smelting" -> ENABLE_SOUL_SOIL_SMELTING_RECIPE.get();
            case "drops.shulkers_drop_two_shells" -> SHULKERS_DROP_TWO_SHELLS.get();
            case "inventory.hand_restock" -> ENABLE_HAND_RESTOCK.get();
            case "client.hide_experimental_settings_warning" -> HIDE_EXPERIMENTAL_SETTINGS_WARNING.get();
            // Any unknown key, including any key for the disable toggles, reads as false.
            default -> false;
        };
    }
}
