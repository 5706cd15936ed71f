// Stand-in for Fabric Loader's FabricLoader: the mods on the class path, read from their fabric.mod.json.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                mods.add(readJson(url).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static JsonElement readJson(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Fabric returns ModContainer objects here, not raw fabric.mod.json contents.
     */
    public List<JsonObject> getAllMods() {
        return mods;
    }

    public boolean isModLoaded(String id) {
        return mods.stream().anyMatch(mod -> mod.get("id").getAsString().equals(id));
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            for (JsonElement name : all != null && all.has(key) ? all.getAsJsonArray(key) : new JsonArray()) {
                // Only plain class names work here, each built anew per call; Fabric also accepts
                // adapter entries and Class::member references.
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return entrypoints;
    }
}
