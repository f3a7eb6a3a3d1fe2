/*
 * Registers a "/sinfo" chat command that reports which registered structures contain the executing
 * player's exact block position. The handler gathers structure starts referenced by the player's
 * chunk and keeps those whose bounding box holds the position, keyed by registry id. It sorts them
 * by id and sends a header, one line per structure and a coordinate line. Clicking a name suggests
 * its id in chat, and clicking the coordinates suggests a share message built from the names. The
 * command result is the number of structures found, or 0 when there are none.
 */
package com.mellavio.createworldofgearscore.command;

import com.mellavio.createworldofgearscore.util.StructureNameResolver;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class StructureInfoCommand {
    private StructureInfoCommand() {
    }

    /**
     * Called from a RegisterCommandsEvent listener; the command takes no arguments and sets no
     * permission requirement here.
     */
    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        dispatcher.register(Commands.literal("sinfo")
                .executes(context -> showStructureInfo(context.getSource())));
    }

    private static int showStructureInfo(CommandSourceStack source) throws CommandSyntaxException {
        // getPlayerOrException throws CommandSyntaxException for non-player sources such as the
        // server console, so the command fails there instead of reporting anything.
        ServerPlayer player = source.getPlayerOrException();
        ServerLevel level = player.serverLevel();
        BlockPos position = player.blockPosition();
        ChunkPos chunkPos = new ChunkPos(position);
        Map<ResourceLocation, StructureEntry> structures = findStructures(level, chunkPos, position);

        if (structures.isEmpty()) {
            source.sendSuccess(() -> Component.literal("You are not currently inside a registered structure.")
                    .withStyle(ChatFormatting.GRAY), false);
            // Returning 0 signals that nothing was found; every other run returns the structure
            // count.
            return 0;
        }

        List<StructureEntry> entries = new ArrayList<>(structures.values());
        // Sorting by the full id string gives a stable order, e.g. "minecraft:village_plains"
        // sorts before "mymod:tower".
        entries.sort(Comparator.comparing(entry -> entry.id().toString()));

        // The false argument keeps these replies out of the operator broadcast; the header wording
        // switches between singular and plural on the entry count.
        source.sendSuccess(() -> Component.literal(entries.size() == 1
                ? "Structure at your location:"
                : "Structures at your location:").withStyle(ChatFormatting.GRAY), false);

        if (entries.size() == 1) {
            StructureEntry entry = entries.getFirst();
            source.sendSuccess(() -> Component.literal("Name: ")
                    .withStyle(ChatFormatting.GRAY)
                    .append(createStructureComponent(entry))
                    .append(createSourceComponent(entry)), false);
        } else {
            source.sendSuccess(() -> Component.literal("Names:").withStyle(ChatFormatting.GRAY), false);
            // Each structure gets its own chat line prefixed with "- ", combining its clickable
            // name and its source-mod tag.
            for (StructureEntry entry : entries) {
                source.sendSuccess(() -> Component.literal("- ")
                        .withStyle(ChatFormatting.GRAY)
                        .append(createStructureComponent(entry))
                        .append(createSourceComponent(entry)), false);
            }
        }

        // The coordinate line receives the sorted entries so the share message lists names in the
        // same order as the chat output.
        source.sendSuccess(() -> Component.literal("Position: ")
                .withStyle(ChatFormatting.GRAY)
                .append(createPositionComponent(position, entries)), false);
        return entries.size();
    }

    /**
     * Only starts stored for the player's chunk are scanned, so a structure whose box covers the
     * position but is not referenced by this chunk is not reported.
     */
    private static Map<ResourceLocation, StructureEntry> findStructures(ServerLevel level, ChunkPos chunkPos,
                                                                        BlockPos position) {
        Map<ResourceLocation, StructureEntry> structures = new LinkedHashMap<>();
        Registry<Structure> registry = level.registryAccess().registryOrThrow(Registries.STRUCTURE);

        // The always-true predicate asks for starts of every structure type.
        for (StructureStart start : level.structureManager().startsForStructure(chunkPos, structure -> true)) {
            // Invalid starts, and starts whose bounding box does not contain the exact block, are
            // skipped.
            if (!start.isValid() || !start.getBoundingBox().isInside(position)) {
                continue;
            }

            Structure structure = start.getStructure();
            // getKey can return null for a structure that is not in the registry, and such
            // structures are dropped.
            ResourceLocation id = registry.getKey(structure);

            if (id != null) {
                // putIfAbsent keeps the first entry when several starts share an id, so each
                // structure id appears once.
                structures.putIfAbsent(id, new StructureEntry(id, StructureNameResolver.resolve(id)));
            }
        }

        return structures;
    }

    /**
     * The gold, underlined name uses SUGGEST_COMMAND, which fills the chat box with the id without
     * sending it; the hover shows the id.
     */
    private static MutableComponent createStructureComponent(StructureEntry entry) {
        return Component.literal(entry.name())
                .withStyle(style -> style.withColor(ChatFormatting.GOLD)
                        .withUnderlined(true)
                        .withClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, entry.id().toString()))
                        .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                                Component.literal("ID: ").withStyle(ChatFormatting.GRAY)
                                        .append(Component.literal(entry.id().toString()).withStyle(ChatFormatting.YELLOW))
                                        .append(Component.literal("\nClick to place the structure ID in chat.")
                                                .withStyle(ChatFormatting.GRAY)))));
    }

    private static MutableComponent createSourceComponent(StructureEntry entry) {
        String namespace = entry.id().getNamespace();
        String modName = resolveModName(namespace);

        return Component.literal(" (" + modName + ")")
                .withStyle(style -> style.withColor(ChatFormatting.GREEN)
                        .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                                Component.literal("Source mod: ").withStyle(ChatFormatting.GRAY)
                                        .append(Component.literal(modName).withStyle(ChatFormatting.YELLOW))
                                        .append(Component.literal("\nMod ID: ").withStyle(ChatFormatting.GRAY))
                                        .append(Component.literal(namespace).withStyle(ChatFormatting.YELLOW)))));
    }

    /**
     * The vanilla namespace maps straight to "Minecraft". Other namespaces use the loaded mod's
     * display name, and fall back to StructureNameResolver.toReadableName when no such mod is
     * loaded or its display name is blank.
     */
    private static String resolveModName(String modId) {
        if ("minecraft".equals(modId)) {
            return "Minecraft";
        }

        return ModList.get().getModContainerById(modId)
                .map(container -> container.getModInfo().getDisplayName())
                .filter(name -> !name.isBlank())
                .orElseGet(() -> StructureNameResolver.toReadableName(modId));
    }

    private static MutableComponent createPositionComponent(BlockPos position, List<StructureEntry> entries) {
        String coordinates = position.getX() + ", " + position.getY() + ", " + position.getZ();
        String message = createShareMessage(coordinates, entries);

        return Component.literal("[" + coordinates + "]")
                .withStyle(style -> style.withColor(ChatFormatting.AQUA)
                        .withUnderlined(true)
                        .withClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, message))
                        .withHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                                Component.literal("Click to place a shareable structure location in chat.")
                                        .withStyle(ChatFormatting.GRAY))));
    }

    /**
     * Example: a single entry "Pillager Outpost" at "10, 64, -20" gives "Pillager Outpost at 10,
     * 64, -20". When the comma-joined names exceed 90 characters, the generic "Structures found at
     * 10, 64, -20" replaces them.
     */
    private static String createShareMessage(String coordinates, List<StructureEntry> entries) {
        String names = String.join(", ", entries.stream().map(StructureEntry::name).toList());

        if (names.length() > 90) {
            return "Structures found at " + coordinates;
        }

        return names + " at " + coordinates;
    }

    /**
     * Pairs a registry id with the display name that StructureNameResolver.resolve produced for
     * it.
     */
    private record StructureEntry(ResourceLocation id, String name) {
    }
}
