/*
 * Runs the sinfo command, the shulker drop handler and hand restock against a level and player
 * built in the test, posting each event to NeoForge.EVENT_BUS as the game would. Before each test
 * a fresh boot reads the default options from a new directory, so an option a test turns off does
 * not carry into the next. Structures are registered by id and given starts with a box and a
 * validity flag, and the command's result and chat lines are then compared.
 */
package com.mellavio.createworldofgearscore;

import com.mellavio.createworldofgearscore.config.CoreConfig;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerDestroyItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class InGameTest {
    /**
     * The box spans x 0 to 40, y 60 to 80 and z -20 to 0, so it contains the player placed at
     * (10.5, 64, -5.5) in boot.
     */
    private static final BoundingBox AROUND_PLAYER = new BoundingBox(0, 60, -20, 40, 80, 0);

    @TempDir
    Path gameDir;

    private Launcher game;
    /**
     * JUnit builds a new instance for each test, so each test gets its own level and player, and
     * structures added in one test do not appear in another.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(this.level);

    @BeforeEach
    void boot() throws Exception {
        this.game = new Launcher(this.gameDir, Dist.CLIENT);
        this.player.setPos(10.5, 64, -5.5);
    }

    /**
     * Registers a structure under id and adds a start for it with the given box. Passing valid as
     * false lets a test check that invalid starts are skipped.
     */
    private void addStart(String id, BoundingBox box, boolean valid) {
        Structure structure = new Structure();
        this.level.registryAccess().registryOrThrow(Registries.STRUCTURE).register(ResourceLocation.parse(id), structure);
        this.level.structureManager().starts.add(new StructureStart(structure, box, valid));
    }

    /**
     * Runs sinfo as the player and checks its return value. Across these tests that value equals
     * the number of structures listed: 3, 1 or 2, and 0 when there are none.
     */
    private CommandSourceStack run(int expectedResult) throws CommandSyntaxException {
        CommandSourceStack source = new CommandSourceStack(this.player);
        assertEquals(expectedResult, this.game.dispatcher.execute("sinfo", source));
        return source;
    }

    /**
     * The position line's first sibling carries a click event, and its value is the text under
     * test. The casts throw if that line is not built from mutable components.
     */
    private static String suggestion(Component positionLine) {
        return ((MutableComponent) ((MutableComponent) positionLine).getSiblings().getFirst()).getStyle().clickEvent().getValue();
    }

    @Test
    void listsTheStructuresAroundThePlayerWithTheirSources() throws Exception {
        this.addStart("minecraft:village/plains", AROUND_PLAYER, true);
        this.addStart("create_world_of_gears_core:gear_tower", AROUND_PLAYER, true);
        this.addStart("create_ultimate_factory:old_mill", AROUND_PLAYER, true);

        // The expected position [10, 64, -6] is the block the player stands in. Flooring -5.5
        // gives -6, where truncating would give -5.
        List<Component> messages = this.run(3).messages;
        assertEquals(List.of(
                "Structures at your location:",
                "Names:",
                "- Old Mill (Create Ultimate Factory)",
                "- Gear Tower (Create: World of Gears Modpack Core)",
                "- Village Plains (Minecraft)",
                "Position: [10, 64, -6]"
        ), messages.stream().map(Component::getString).toList());
        // The click value joins the listed names with ", " and adds the position after "at".
        assertEquals("Old Mill, Gear Tower, Village Plains at 10, 64, -6", suggestion(messages.getLast()));
    }

    @Test
    void answersOutsideStructuresFromTheConsoleAndForLongNames() throws Exception {
        // The invalid start covers the player but must be ignored. The other box starts at x 11,
        // while the player's block x is 10, so the player is just outside it.
        this.addStart("minecraft:invalid_ruin", AROUND_PLAYER, false);
        this.addStart("minecraft:beside_the_player", new BoundingBox(11, 60, -20, 15, 80, 0), true);
        assertEquals("You are not currently inside a registered structure.", this.run(0).messages.getFirst().getString());

        // A source with no player must fail with a syntax error rather than run.
        CommandSyntaxException error = assertThrows(CommandSyntaxException.class,
                () -> this.game.dispatcher.execute("sinfo", new CommandSourceStack(null)));
        assertEquals("A player is required to run this command here", error.getMessage());

        // With exactly one match, the header and the name line switch to their singular forms.
        this.addStart("minecraft:a_very_long_structure_name_that_goes_on", AROUND_PLAYER, true);
        List<Component> single = this.run(1).messages;
        assertEquals("Structure at your location:", single.getFirst().getString());
        assertEquals("Name: A Very Long Structure Name That Goes On (Minecraft)", single.get(1).getString());

        // With these two long names, the click value leaves out the names and keeps only the
        // position.
        this.addStart("minecraft:another_structure_with_a_rather_long_name_as_well_indeed", AROUND_PLAYER, true);
        assertEquals("Structures found at 10, 64, -6", suggestion(this.run(2).messages.getLast()));
    }

    /**
     * Wraps each stack as an item entity, posts the death event and returns the same list. Any
     * shells the handler adds therefore show up in it.
     */
    private List<ItemEntity> die(LivingEntity entity, ItemStack... dropped) {
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : dropped) {
            drops.add(new ItemEntity(this.level, 0, 0, 0, stack));
        }
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(entity, drops));
        return drops;
    }

    private static int shells(List<ItemEntity> drops) {
        return drops.stream().filter(drop -> drop.getItem().is(Items.SHULKER_SHELL)).mapToInt(drop -> drop.getItem().getCount()).sum();
    }

    /**
     * The cases are: no drops, where two shells are added at the shulker; one shell, topped up by
     * one; two shells with stone, where nothing is added; an entity that is not a shulker; and the
     * option turned off.
     */
    @Test
    void aDyingShulkerDropsAtLeastTwoShells() {
        Shulker shulker = new Shulker(this.level);
        shulker.setPos(3, 70, 3);
        List<ItemEntity> none = this.die(shulker);
        assertEquals(2, shells(none));
        // The list was empty before the event, so its first entry is the added stack, placed at
        // the shulker's y of 70.
        assertEquals(70, none.getFirst().getY());
        assertEquals(2, shells(this.die(shulker, new ItemStack(Items.SHULKER_SHELL, 1))));
        assertEquals(2, this.die(shulker, new ItemStack(Items.SHULKER_SHELL, 2), new ItemStack(Items.STONE, 1)).size());
        assertEquals(0, shells(this.die(new LivingEntity(this.level))));
        // The handler reads the option on every death, so setting it in memory takes effect at the
        // next call without a reboot.
        CoreConfig.SHULKERS_DROP_TWO_SHELLS.set(false);
        assertEquals(0, shells(this.die(shulker)));
    }

    /**
     * Puts the spare in slot 20 and the held stack in the hand, then posts the events that record
     * the hand. Next it swaps in left to stand for what the use leaves behind, and posts a tick to
     * run the restock. Slot 20 is outside the hotbar, so the selected-slot skip never blocks the
     * spare.
     */
    private ItemStack useUp(InteractionHand hand, ItemStack held, ItemStack left, ItemStack spare, Event... events) {
        this.player.getInventory().items.set(20, spare);
        this.player.setItemInHand(hand, held);
        for (Event event : events) {
            NeoForge.EVENT_BUS.post(event);
        }
        this.player.setItemInHand(hand, left);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
        return this.player.getItemInHand(hand);
    }

    @Test
    void theEmptiedHandIsRestockedFromTheMainInventory() {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack spare = new ItemStack(Items.STONE, 64);
            // assertSame checks that the spare object itself moved into the hand, and the next
            // line checks that its slot was emptied.
            assertSame(spare, this.useUp(hand, new ItemStack(Items.STONE, 1), ItemStack.EMPTY, spare, new PlayerInteractEvent.RightClickBlock(this.player, hand)));
            assertSame(ItemStack.EMPTY, this.player.getInventory().items.get(20));
        }

        // The broken pickaxe has damage 1560 and the spare has 0. They still match because
        // damageable items are compared by item alone.
        ItemStack broken = new ItemStack(Items.DIAMOND_PICKAXE, 1);
        broken.setDamageValue(1560);
        ItemStack pickaxe = new ItemStack(Items.DIAMOND_PICKAXE, 1);
        assertSame(pickaxe, this.useUp(MAIN_HAND, broken, ItemStack.EMPTY, pickaxe, new PlayerDestroyItemEvent(this.player, broken, MAIN_HAND)));
        ItemStack bread = new ItemStack(Items.BREAD, 5);
        // The hand was already empty when the event fired. The restock relies only on the event's
        // bread stack, which matches the spare's components though the counts differ.
        assertSame(bread, this.useUp(MAIN_HAND, ItemStack.EMPTY, ItemStack.EMPTY, bread, new LivingEntityUseItemEvent.Finish(this.player, MAIN_HAND, new ItemStack(Items.BREAD, 1))));
    }

    @Test
    void noRestockWithoutAMatchAfterATossWhileHeldOrWhenOff() {
        ItemStack stone = new ItemStack(Items.STONE, 1);
        ItemStack spare = new ItemStack(Items.STONE, 64);
        // The recorded stack is bread but the spare is stone, so no slot matches and the hand
        // stays empty.
        assertSame(ItemStack.EMPTY, this.useUp(MAIN_HAND, stone, ItemStack.EMPTY, spare, new LivingEntityUseItemEvent.Start(this.player, MAIN_HAND, new ItemStack(Items.BREAD, 1))));
        // The toss comes after the right click and drops its pending entry before the tick.
        assertSame(ItemStack.EMPTY, this.useUp(MAIN_HAND, stone, ItemStack.EMPTY, spare, new PlayerInteractEvent.RightClickItem(this.player, MAIN_HAND),
                new ItemTossEvent(new ItemEntity(this.level, 0, 0, 0, stone), this.player)));
        // The hand still holds stone at the tick, so there is nothing to restock.
        assertSame(stone, this.useUp(MAIN_HAND, stone, stone, spare, new PlayerInteractEvent.RightClickItem(this.player, MAIN_HAND)));
        CoreConfig.ENABLE_HAND_RESTOCK.set(false);
        assertSame(ItemStack.EMPTY, this.useUp(MAIN_HAND, stone, ItemStack.EMPTY, spare, new PlayerInteractEvent.RightClickItem(this.player, MAIN_HAND)));
    }
}
