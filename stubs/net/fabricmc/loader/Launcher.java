// Stands in for the mod loader starting the game client.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2535;
import net.minecraft.class_2678;
import net.minecraft.class_310;
import net.minecraft.class_634;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Launcher {
    private static final List<Method> TAIL = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) create(Class.forName(name.getAsString()))).onInitialize();
        }
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) create(Class.forName(name.getAsString()))).onInitializeClient();
        }
        for (JsonElement file : mod.getAsJsonArray("mixins")) {
            JsonObject config = read(file.getAsString());
            for (JsonElement name : config.getAsJsonArray("client")) {
                for (Method method : Class.forName(config.get("package").getAsString() + "." + name.getAsString()).getDeclaredMethods()) {
                    Inject inject = method.getAnnotation(Inject.class);
                    // Only TAIL injections, read from the first at entry, are kept, and other
                    // injection points are ignored, unlike Mixin.
                    if (inject != null && inject.at()[0].value().equals("TAIL")) {
                        TAIL.add(method);
                    }
                }
            }
        }
        for (String server : args) {
            int colon = server.lastIndexOf(':');
            new class_634(new class_2535(new InetSocketAddress(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1))))).onGameJoin(new class_2678());
        }
        class_310.method_1551().runTasks(6000);
    }

    // Called at the end of a target method.
    public static void tail(String target, Object packet) {
        try {
            for (Method method : TAIL) {
                if (List.of(method.getAnnotation(Inject.class).method()).contains(target)) {
                    method.setAccessible(true);
                    // Unlike Mixin, which merges the handler into the target, this calls it on a
                    // new instance of the mixin class with only the packet and a callback.
                    method.invoke(create(method.getDeclaringClass()), packet, new CallbackInfo(target, false));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object create(Class<?> type) throws ReflectiveOperationException {
        return type.getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(String resource) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/" + resource))) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }
}
