// A short stand-in for the game that hosts the mods: loads the mods on the class path, plays one death scene and prints each step.
package host;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.impl.client.rendering.EntityRendererRegistryImpl;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class HostExample {
    private static final class_238 AREA = new class_238(-50, 0, -50, 50, 128, 50);

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        // Main and client entrypoints both run in one process here; under Fabric, client
        // entrypoints run only on a physical client, never on a dedicated server.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        System.out.println("Loaded mods: " + FabricLoader.getInstance().getAllMods().stream().map(mod -> mod.get("id").getAsString()).toList());

        class_1937 world = new class_1937(false);
        class_3222 steve = new class_3222(world, "Steve");
        class_3222 alex = new class_3222(world, "Alex");
        steve.method_33574(new class_243(0, 64, 0));
        alex.method_33574(new class_243(3, 64, 0));
        world.method_8649(steve);
        world.method_8649(alex);
        steve.method_5673(class_1304.field_6173, new class_1799(new class_1792(), 1));
        steve.method_31548().field_7547.set(5, new class_1799(new class_1792(), 32));
        steve.method_5673(class_1304.field_6169, new class_1799(new class_1792(), 1));

        steve.method_5643(new class_1282(alex), 25);
        List<class_1309> found = world.method_8390(class_1309.class, AREA, entity -> !(entity instanceof class_1657));
        class_1309 remains = found.get(0);
        System.out.printf("Steve died at (0, 64, 0): remains %s at (%.0f, %.0f, %.0f) named %s; Steve's inventory empty: %s; items dropped: %d%n",
                remains.getClass().getSimpleName(), remains.method_23317(), remains.method_23318(), remains.method_23321(),
                remains.method_5797().getString(), steve.method_31548().method_5442(), world.method_8390(class_1542.class, AREA, e -> true).size());

        class_897<class_1309> renderer = (class_897<class_1309>) (class_897<?>) EntityRendererRegistryImpl.get(remains.method_5864())
                .create(new class_5617.class_5618());
        renderer.method_4054(remains, 0, 0, new class_4587(), null, 0);
        System.out.println("Client rendered the remains with " + renderer.getClass().getSimpleName() + ": skull drawn "
                + (class_310.method_1551().method_1480().drawn.get(0).stack().method_7909() == class_1802.field_8398)
                + ", labels " + renderer.labels.stream().map(class_2561::getString).toList());

        System.out.println("Alex uses the remains: " + remains.method_5688(alex, class_1268.field_5808) + ", open menu " + alex.field_7512.getClass().getSimpleName());

        alex.method_5660(true);
        boolean broken = remains.method_5643(new class_1282(alex), 1);
        System.out.printf("Alex breaks them sneaking: %s, removed %s, items dropped: %d, Alex's menu closed: %s%n",
                broken, remains.method_31481(), world.method_8390(class_1542.class, AREA, e -> true).size(), alex.field_7512 == null);
    }
}
