// Stand-in for Minecraft's client with Fabric Loader; main plays a short scene.
package net.minecraft;

import com.example.EntityBloodParticles;
import com.example.EntityBloodParticlesClient;
import com.mojang.brigadier.CommandDispatcher;
import java.util.Map;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public class class_310 {
    public static final class_310 CLIENT = new class_310();
    public static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    public class_1657 field_1724;
    public class_1937 field_1687;

    public static class_310 method_1551() { return CLIENT; }

    public static void load() {
        new EntityBloodParticles().onInitialize();
        new EntityBloodParticlesClient().onInitializeClient();
        // Fabric passes a real registry access; this passes null.
        ClientCommandRegistrationCallback.EVENT.forEach(callback -> callback.register(DISPATCHER, null));
    }

    public static void join(class_1937 world, class_1657 player) {
        CLIENT.field_1687 = world;
        CLIENT.field_1724 = player;
        // Handler and sender are null, unlike a real join.
        ClientPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(null, null, CLIENT));
    }

    public static Map<String, Long> tick() {
        // Only the end-tick listeners run; a Minecraft client tick does far more.
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(CLIENT));
        if (CLIENT.field_1687 == null) return Map.of();
        System.out.println("Particles: " + CLIENT.field_1687.particles);
        Map<String, Long> counts = Map.copyOf(CLIENT.field_1687.particles);
        CLIENT.field_1687.particles.clear();
        return counts;
    }

    public static void main(String[] args) {
        load();
        class_1937 world = new class_1937();
        class_1657 player = new class_1657(world);
        class_1309 zombie = new class_1309(world);
        new class_1297(world);
        player.absorption = 4;
        join(world, player);
        tick();
        zombie.health -= 5;
        player.absorption -= 1.5F;
        tick();
        DISPATCHER.execute("togglebloodparticles");
        zombie.health -= 5;
        tick();
    }
}
