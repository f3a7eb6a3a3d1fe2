// Stand-in for the mod loader and the game host: loads the mods in the classpath's folders as the
// loader does, then runs console commands read from standard input. `--server` is a dedicated server.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.packs.PackType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.registries.*;

public final class Launcher {
    public final List<ModContainer> mods = new ArrayList<>();
    public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public final AddPackFindersEvent serverData = new AddPackFindersEvent(PackType.SERVER_DATA);
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Launcher(Path gameDir, Dist dist) throws Exception {
        FMLEnvironment.dist = dist;
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            for (Config info : new TomlParser().parse(url).<List<Config>>get("mods")) {
                ModContainer container = new ModContainer(info.get("modId"), info.get("displayName"));
                ModList.get().mods.put(container.modId, container);
                mods.add(container);
                // Takes the folder two levels above META-INF/neoforge.mods.toml as the mod root,
                // so only directory classpath entries work here; FML also reads jars.
                construct(Path.of(url.toURI()).getParent().getParent(), container, loader);
            }
        }
        Files.createDirectories(gameDir.resolve("config"));
        for (ModContainer mod : mods) {
            mod.configs.forEach((type, spec) -> spec.load(gameDir.resolve("config/" + mod.modId + "-" + type.name().toLowerCase() + ".toml")));
        }
        // Fires RegisterEvent for this one registry only, whereas NeoForge fires it once per
        // registry.
        modBus.post(new RegisterEvent(NeoForgeRegistries.CONDITION_SERIALIZERS));
        modBus.post(serverData);
        // Commands are registered once at startup here, not at each server start or reload.
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    // Finds the @Mod class by its bytes, as the loader's scan does, so no other class is loaded.
    private void construct(Path root, ModContainer container, ClassLoader loader) throws Exception {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(file -> file.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/Mod;")) {
                Class<?> modClass = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""), false, loader);
                if (modClass.isAnnotationPresent(Mod.class) && modClass.getAnnotation(Mod.class).value().equals(container.modId)) {
                    // Requires exactly an (IEventBus, ModContainer) constructor and ignores @Mod's
                    // dist filter; FML accepts other parameter sets and skips mods not meant for
                    // the dist.
                    modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Dist dist = List.of(args).contains("--server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        Launcher host = new Launcher(Path.of("run"), dist);
        host.mods.forEach(mod -> System.out.println("mod: " + mod.modId + ", configs " + mod.configs.keySet() + " in run/config, config screen: "
                + mod.getCustomExtension(IConfigScreenFactory.class).isPresent()));
        System.out.println("conditions: " + NeoForgeRegistries.CONDITION_SERIALIZERS.keySet() + "\ndata packs: " + host.serverData.packs
                + "\ncommands: " + host.dispatcher.commands.keySet() + "\n" + dist + " started; type a command, e.g. sinfo");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                System.out.println("result: " + host.dispatcher.execute(line, new CommandSourceStack(null)));
            } catch (CommandSyntaxException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }
}
