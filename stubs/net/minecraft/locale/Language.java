// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/** The en_us translations of every assets/<namespace>/lang/en_us.json on the class path. */
public class Language {
	private static Map<String, String> table;

	/**
	 * This is static and en_us only; the game asks Language.getInstance(), which follows the
	 * chosen language.
	 */
	public static String getOrDefault(String key) {
		if (table == null)
			table = load();
		return table.getOrDefault(key, key);
	}

	private static Map<String, String> load() {
		Map<String, String> loaded = new HashMap<>();
		try {
			Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
			while (roots.hasMoreElements()) {
				List<Path> files;
				try (Stream<Path> walk = Files.walk(Path.of(roots.nextElement().toURI()))) {
					files = walk.filter(file -> file.endsWith(Path.of("lang", "en_us.json"))).toList();
				}
				for (Path file : files)
					JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet().forEach(entry -> loaded.put(entry.getKey(), entry.getValue().getAsString()));
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return loaded;
	}
}
