/*
 * Stand-in for Minecraft's data and resource packs: reads every JSON file of a pack folder
 * (data/<ns>/<dir>/..., assets/<ns>/<dir>/...) from the classpath, in directories and jars alike.
 */
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.Identifier;

public final class PackResources {
    private PackResources() {}

    /**
     * Every JSON file under {@code <root>/<namespace>/<dir>/} on the classpath, keyed by
     * namespace and path below dir without ".json" (for example cosykitchen:blocks/kettle).
     */
    public static Map<Identifier, JsonElement> listJson(String root, String dir) {
        Map<Identifier, JsonElement> out = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = PackResources.class.getClassLoader().getResources(root);
            for (URL url : Collections.list(roots)) {
                URI uri = url.toURI();
                if ("jar".equals(uri.getScheme())) {
                    try (FileSystem fs = FileSystems.newFileSystem(uri, Map.of())) {
                        scan(fs.getPath(root), dir, out);
                    } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                        scan(FileSystems.getFileSystem(uri).getPath(root), dir, out);
                    }
                } else {
                    scan(Path.of(uri), dir, out);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read " + root + "/*/" + dir, e);
        }
        return out;
    }

    private static void scan(Path rootPath, String dir, Map<Identifier, JsonElement> out) throws IOException {
        if (!Files.isDirectory(rootPath)) return;
        try (Stream<Path> namespaces = Files.list(rootPath)) {
            for (Path ns : namespaces.toList()) {
                Path base = ns.resolve(dir);
                if (!Files.isDirectory(base)) continue;
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                        String rel = base.relativize(file).toString().replace('\\', '/');
                        Identifier id = Identifier.fromNamespaceAndPath(ns.getFileName().toString().replace("/", ""),
                                rel.substring(0, rel.length() - ".json".length()));
                        try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
                            // A file with the same id in a later classpath root replaces the
                            // earlier one, even for tags, which the game merges across packs
                            // unless replace is set.
                            out.put(id, JsonParser.parseReader(reader));
                        }
                    }
                }
            }
        }
    }

    /** The list of ids in a tag-like JSON array, entries given as strings. */
    public static List<String> strings(JsonElement array) {
        return array.getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList();
    }
}
