// Stand-in for NeoForge's mod loading (FML): only what Skill API needs to start, not the real loader.
package net.neoforged.fml;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Finds each mod through its META-INF/neoforge.mods.toml on the class path, builds its @Mod class with a mod bus,
 * adds the static @SubscribeEvent methods of its @EventBusSubscriber classes to the mod bus or the game bus by
 * their event's type, then posts the loading events in order.
 */
public class ModLoader {
	public static void loadMods() throws Exception {
		// Every mod found here shares one bus, while the loader gives each mod its own.
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		ClassLoader loader = ModLoader.class.getClassLoader();
		Enumeration<URL> tomls = loader.getResources("META-INF/neoforge.mods.toml");
		while (tomls.hasMoreElements()) {
			Path toml = Path.of(tomls.nextElement().toURI());
			Path root = toml.getParent().getParent();
			String modsToml = Files.readString(toml);
			List<Class<?>> classes;
			try (Stream<Path> files = Files.walk(root)) {
				classes = files.map(root::relativize).map(Path::toString).filter(name -> name.endsWith(".class"))
						.<Class<?>>map(name -> load(loader, name.substring(0, name.length() - 6).replace(root.getFileSystem().getSeparator(), "."))).toList();
			}
			for (Class<?> type : classes) {
				Mod mod = type.getAnnotation(Mod.class);
				// The toml is only searched for the modId text, not parsed as the loader does.
				if (mod != null && modsToml.contains("modId=\"" + mod.value() + "\""))
					type.getConstructor(IEventBus.class).newInstance(modBus);
			}
			for (Class<?> type : classes)
				if (type.isAnnotationPresent(EventBusSubscriber.class))
					subscribe(type, modBus);
		}
		modBus.post(new RegisterEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterKeyMappingsEvent(Minecraft.getInstance().options));
		modBus.post(new RegisterMenuScreensEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
	}

	private static Class<?> load(ClassLoader loader, String name) {
		try {
			return Class.forName(name, false, loader);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void subscribe(Class<?> type, IEventBus modBus) {
		for (Method method : type.getDeclaredMethods()) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			if (subscribe == null || !Modifier.isStatic(method.getModifiers()))
				continue;
			Class eventType = method.getParameterTypes()[0];
			IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
			bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), eventType, event -> invoke(method, (Event) event));
		}
	}

	private static void invoke(Method method, Event event) {
		try {
			method.invoke(null, event);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
