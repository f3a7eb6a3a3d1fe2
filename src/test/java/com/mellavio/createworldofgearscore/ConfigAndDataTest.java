/*
 * Boots the mod with a Launcher in a temporary game directory and checks what it registers, the
 * common config file it writes, and the recipe conditions and override packs that follow that
 * file. It also walks through the config menus by pressing buttons found by their labels, as a
 * player would. To change an option, a test rewrites the TOML with setInFile and boots again, and
 * the new boot reads the file back in.
 */
package com.mellavio.createworldofgearscore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellavio.createworldofgearscore.client.CwgConfigScreen;
import com.mellavio.createworldofgearscore.client.CwgConfigToggleScreen;
import com.mellavio.createworldofgearscore.condition.ConfigCondition;
import com.mellavio.createworldofgearscore.config.CoreConfig;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigAndDataTest {
    private static final String MODID = CreateWorldOfGearsCore.MODID;

    /**
     * JUnit gives each test its own empty directory, so each test's first boot writes a config
     * file with the defaults.
     */
    @TempDir
    Path gameDir;

    private Path configFile() {
        return this.gameDir.resolve("config/" + MODID + "-common.toml");
    }

    /**
     * This only turns an option from true to false. replace needs the exact text "name = true", so
     * an option that is already false, or written with other spacing, is left as it is and no
     * error is raised.
     */
    private void setInFile(String option) throws Exception {
        Files.writeString(this.configFile(), Files.readString(this.configFile()).replace(option + " = true", option + " = false"));
    }

    /**
     * The client boot must register the Mods-list config screen, the modid:config condition
     * serializer and the sinfo command. The dedicated server boot must leave out the screen
     * factory, which lives in client-only code.
     */
    @Test
    void loadsAndRegistersOnTheClientOnly() throws Exception {
        Launcher game = new Launcher(this.gameDir, Dist.CLIENT);
        assertTrue(ModList.get().getModContainerById(MODID).orElseThrow().getCustomExtension(IConfigScreenFactory.class).isPresent());
        assertTrue(NeoForgeRegistries.CONDITION_SERIALIZERS.keySet().contains(ResourceLocation.parse(MODID + ":config")));
        // Comparing with a one-element list also checks that sinfo is the only command registered.
        assertEquals(List.of("sinfo"), List.copyOf(game.dispatcher.commands.keySet()));

        // The next assertion reads ModList after this second boot, so it checks what the server
        // side registered.
        new Launcher(this.gameDir, Dist.DEDICATED_SERVER);
        assertFalse(ModList.get().getModContainerById(MODID).orElseThrow().getCustomExtension(IConfigScreenFactory.class).isPresent());
    }

    @Test
    void writesTheConfigFileAndReadsItBackAfterARestart() throws Exception {
        new Launcher(this.gameDir, Dist.CLIENT);
        String file = Files.readString(this.configFile());
        // These section headers and comments show that the first boot wrote the full default
        // layout to disk.
        for (String line : List.of("[recipes.disabledRecipes]", "[recipes.addedRecipes]", "[drops]", "[inventory]", "[client]",
                "#Recipe tweaks. Changes apply after restarting the game.", "#Ensures shulkers drop at least two shulker shells.")) {
            assertTrue(file.contains(line), line);
        }

        // Only handRestock is turned off here. The check on SHULKERS_DROP_TWO_SHELLS below proves
        // the rewrite left the other options alone.
        this.setInFile("handRestock");
        new Launcher(this.gameDir, Dist.CLIENT);
        assertFalse(CoreConfig.ENABLE_HAND_RESTOCK.get());
        assertTrue(CoreConfig.SHULKERS_DROP_TWO_SHELLS.get());
    }

    /**
     * Reads the recipe JSON from the classpath, decodes the first entry of neoforge:conditions
     * with the serializer registered for its type, and tests it with an empty context. A recipe
     * that is not on the classpath leaves url null, so the method throws rather than returning
     * false.
     */
    private boolean recipeConditionHolds(String recipe) throws Exception {
        URL url = this.getClass().getClassLoader().getResource("data/" + MODID + "/recipe/" + recipe + ".json");
        JsonObject condition = JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject()
                .getAsJsonArray("neoforge:conditions").get(0).getAsJsonObject();
        return NeoForgeRegistries.CONDITION_SERIALIZERS.get(ResourceLocation.parse(condition.get("type").getAsString()))
                .decode(condition).test(ICondition.IContext.EMPTY);
    }

    @Test
    void addedRecipesFollowTheirConfigCondition() throws Exception {
        new Launcher(this.gameDir, Dist.CLIENT);
        for (String recipe : List.of("custom_limestone_crushing", "custom_end_stone_crushing", "custom_soul_soil_smelting")) {
            assertTrue(this.recipeConditionHolds(recipe), recipe);
        }
        // setInFile matches the last part of the option's path, customSoulSoilSmelting, as it
        // appears in the TOML.
        this.setInFile("customSoulSoilSmelting");
        new Launcher(this.gameDir, Dist.CLIENT);
        assertFalse(this.recipeConditionHolds("custom_soul_soil_smelting"));
        assertFalse(new ConfigCondition("recipes.added.unknown").test(ICondition.IContext.EMPTY));
    }

    /**
     * All eight disable toggles default to on, so the first boot adds eight packs. Each pack's
     * data folder must hold exactly one file, and that file must be the always-false override.
     */
    @Test
    void addsOneOverridePackPerDisableToggleThatIsOn() throws Exception {
        List<URL> packs = new Launcher(this.gameDir, Dist.CLIENT).serverData.packs;
        assertEquals(8, packs.size());
        for (URL pack : packs) {
            // Each URL points to an entry directly inside a pack folder, so its parent is that
            // folder.
            try (Stream<Path> files = Files.walk(Path.of(pack.toURI()).getParent().resolve("data"))) {
                List<Path> overrides = files.filter(Files::isRegularFile).toList();
                assertEquals(1, overrides.size(), pack.toString());
                // strip lets a trailing newline in the file still match.
                assertEquals("{\"neoforge:conditions\": [{\"type\": \"neoforge:false\"}]}", Files.readString(overrides.getFirst()).strip());
            }
        }

        this.setInFile("createMillingLimestone");
        this.setInFile("createSmeltingScoria");
        packs = new Launcher(this.gameDir, Dist.CLIENT).serverData.packs;
        assertEquals(6, packs.size());
        // CorePacks builds each pack name from the toggle's path. For example,
        // createMillingLimestone becomes create_Milling_Limestone after the regex, then
        // create_milling_limestone in lower case. This checks that both turned-off toggles lost
        // their packs.
        assertTrue(packs.stream().noneMatch(pack -> pack.getPath().contains("create_milling_limestone") || pack.getPath().contains("scoria")));

        AddPackFindersEvent clientResources = new AddPackFindersEvent(PackType.CLIENT_RESOURCES);
        // Posting CLIENT_RESOURCES straight to the mod bus checks that addPackFinders returns
        // early for any pack type other than SERVER_DATA.
        new Launcher(this.gameDir, Dist.CLIENT).modBus.post(clientResources);
        assertTrue(clientResources.packs.isEmpty());
    }

    /**
     * Collects each child widget's text in order, so comparing the lists checks the button order
     * as well.
     */
    private static List<String> labels(Screen screen) {
        return screen.children().stream().map(button -> button.getMessage().getString()).toList();
    }

    /**
     * Presses the first child whose text equals label. orElseThrow fails the test when no such
     * button exists. The button is returned so the caller can read its new label.
     */
    private static Button press(Minecraft minecraft, String label) {
        Button button = minecraft.screen.children().stream()
                .filter(candidate -> candidate.getMessage().getString().equals(label)).findFirst().orElseThrow();
        button.onPress();
        return button;
    }

    @Test
    void modsListOpensTheMenuAndAToggleFlipsAndSavesAnOption() throws Exception {
        new Launcher(this.gameDir, Dist.CLIENT);
        ModContainer container = ModList.get().getModContainerById(CreateWorldOfGearsCore.MODID).orElseThrow();
        Screen modsList = new Screen(Component.literal("Mods")) {
        };
        Minecraft minecraft = new Minecraft();
        // The screen is built through the registered factory with modsList as its parent, as the
        // Mods list's Config button would do.
        minecraft.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, modsList));
        Screen menu = assertInstanceOf(CwgConfigScreen.class, minecraft.screen);
        assertEquals(List.of("Disabled Recipes", "Added Recipes", "Drops", "Inventory", "Client", "Done"), labels(menu));
        // Rendering at an arbitrary mouse position only checks that drawing the menu does not
        // throw.
        menu.render(new GuiGraphics(), 100, 100, 0);

        press(minecraft, "Inventory");
        assertInstanceOf(CwgConfigToggleScreen.class, minecraft.screen);
        minecraft.screen.render(new GuiGraphics(), 100, 100, 0);
        // handRestock starts true, so its toggle reads Enabled. Pressing it must set the value
        // false, save it to the file and relabel the button Disabled.
        Button toggle = press(minecraft, "Enabled");
        assertFalse(CoreConfig.ENABLE_HAND_RESTOCK.get());
        assertTrue(Files.readString(this.gameDir.resolve("config/create_world_of_gears_core-common.toml")).contains("handRestock = false"));
        assertEquals("Disabled", toggle.getMessage().getString());
        press(minecraft, "Back");
        assertSame(menu, minecraft.screen);

        press(minecraft, "Disabled Recipes");
        // There is one Enabled toggle for each of the eight disable options.
        assertEquals(8, labels(minecraft.screen).stream().filter("Enabled"::equals).count());
        // 256 is GLFW's key code for Escape. Pressing it must return to the menu, just as Back
        // does.
        minecraft.screen.keyPressed(256, 0, 0);
        assertSame(menu, minecraft.screen);
        press(minecraft, "Done");
        assertSame(modsList, minecraft.screen);
    }
}
