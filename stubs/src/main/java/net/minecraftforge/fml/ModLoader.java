// Stand-in for net.minecraftforge.fml.ModLoader (Forge 47): finds each mods.toml root on the classpath, constructs its @Mod class,
// registers its @Mod.EventBusSubscriber classes, fills the registries, runs common setup, on a client registers key mappings;
// keeps the @JeiPlugin classes for JEI.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.load.registration.RecipeRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final List<Class<?>> JEI_PLUGINS = new ArrayList<>();

    private ModLoader() {}

    public static void load(Dist dist) throws Exception {
        Objects.requireNonNull(Items.f_41852_); // vanilla registries first, as the game's bootstrap does
        if (dist == Dist.CLIENT) {
            new Minecraft();
        }
        List<IEventBus> modBuses = new ArrayList<>();
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            URI uri = modsToml.toURI();
            if ("jar".equals(uri.getScheme())) {
                FileSystems.newFileSystem(uri, Map.of());
            }
            Path root = Path.of(uri).getParent().getParent();
            Config mods = new TomlParser().parse(Files.readString(Path.of(uri)));
            // Only the first mods entry of each mods.toml is used; Forge loads every mod the file
            // lists.
            String modId = mods.<List<Config>>get("mods").get(0).get("modId");
            loadLanguages(root);

            IEventBus modBus = new EventBus();
            modBuses.add(modBus);
            List<Class<?>> classes = classesIn(root, loader);
            ModLoadingContext.get().activeModId = modId;
            new FMLJavaModLoadingContext(modBus);
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    type.getConstructor().newInstance();
                }
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // The annotation's modid is not compared with this mod as Forge does; only its
                // dist and bus are read.
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
                if (dist == Dist.CLIENT && type.isAnnotationPresent(JeiPlugin.class)) {
                    JEI_PLUGINS.add(type);
                }
            }
        }
        // Registration and setup go to each mod in load order on this thread; Forge posts
        // RegisterEvent once per registry and runs setup across mods in parallel.
        modBuses.forEach(bus -> bus.post(new RegisterEvent()));
        modBuses.forEach(bus -> bus.post(new FMLCommonSetupEvent()));
        if (dist == Dist.CLIENT) {
            modBuses.forEach(bus -> bus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().keyMappings)));
        }
    }

    /** JEI's reload when the client joins a world: each plugin registers its recipes anew. */
    public static RecipeRegistration runJeiPlugins() throws ReflectiveOperationException {
        RecipeRegistration registration = new RecipeRegistration();
        for (Class<?> plugin : JEI_PLUGINS) {
            ((IModPlugin) plugin.getConstructor().newInstance()).registerRecipes(registration);
        }
        return registration;
    }

    private static void loadLanguages(Path root) throws IOException {
        if (!Files.isDirectory(root.resolve("assets"))) {
            return;
        }
        // Only en_us files within three levels under assets are read; Minecraft loads the selected
        // language over en_us from resource packs.
        try (Stream<Path> files = Files.find(root.resolve("assets"), 3, (path, attributes) -> path.endsWith("lang/en_us.json"))) {
            for (Path file : files.toList()) {
                Language.load(file);
            }
        }
    }

    private static List<Class<?>> classesIn(Path root, ClassLoader loader) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class") && !f.endsWith("module-info.class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }
}
