// Stand-in for FML's loader, the host's part of loading a mod.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    /**
     * Creates the mod, registers every @Mod.EventBusSubscriber class of its package and below for
     * the side, then runs its preInit and init handlers.
     */
    public static Object load(Class<?> modClass, Side side, File configDir) throws Exception {
        Object mod = modClass.newInstance();
        for (Class<?> c : classesUnder(modClass)) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) MinecraftForge.EVENT_BUS.register(c);
        }
        String modid = modClass.getAnnotation(Mod.class).modid();
        handle(mod, new FMLPreInitializationEvent(new File(configDir, modid + ".cfg")));
        handle(mod, new FMLInitializationEvent());
        return mod;
    }

    private static void handle(Object mod, Object event) throws Exception {
        for (Method m : mod.getClass().getMethods())
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(mod, event);
    }

    /** The classes in the mod's package and below, from the class folder or jar that holds the mod. */
    private static List<Class<?>> classesUnder(Class<?> modClass) throws Exception {
        Path location = new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath();
        Path root = Files.isDirectory(location) ? location : FileSystems.newFileSystem(location, (ClassLoader) null).getPath("/");
        Path dir = root.resolve(modClass.getPackage().getName().replace('.', '/'));
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String name = root.relativize(p).toString().replace('\\', '/');
                if (name.endsWith(".class")) classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
            }
        }
        return classes;
    }
}
