/*
 * Watches each living entity in the client world every tick and spawns particle bursts when its
 * tracked health or absorption value falls. The last values per entity live in two maps keyed by
 * entity id. onClientTick passes the world's entities to checkEntityHealthAndAbsorption, which
 * compares them with the stored values, calls a spawn method for any drop, and then stores the new
 * values. A client command flips the flag that gates this check, and joining a world clears both
 * maps.
 */
package com.example;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;

@Environment(EnvType.CLIENT)
public class EntityBloodParticlesClient implements ClientModInitializer {
    /**
     * Last health value seen for each entity id; an entry stays until the next join clears the
     * map.
     */
    private final Map<Integer, Float> entityHealthMap = new HashMap<>();
    /**
     * Last absorption value seen for each entity id; entities that are not players are stored with
     * 0.
     */
    private final Map<Integer, Float> entityAbsorptionMap = new HashMap<>();
    private boolean bloodParticlesEnabled = true; // Particles enabled by default

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);

        // Reset tracked health and absorption when joining a new world/server
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // Without this, ids from the previous world would be compared against new entities
            // that reuse them, which could cause a false burst.
            entityHealthMap.clear();
            entityAbsorptionMap.clear();
        });

        // Register the client command
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(LiteralArgumentBuilder.<FabricClientCommandSource>literal("togglebloodparticles")
                        .executes(context -> {
                            // This flag is read on the tick path; the command returns 1 as its
                            // success count.
                            bloodParticlesEnabled = !bloodParticlesEnabled;
                            String status = bloodParticlesEnabled ? "§2enabled§7." : "§4disabled§7.";

                            class_310.method_1551().field_1724.method_7353(class_2561.method_43470("§7Blood Particles Toggled to: " + status), true);
                            class_310.method_1551().field_1724.method_5783(class_3417.field_14701, 2, 1.5F);
                            return 1;
                        }))
        );
    }

    private void onClientTick(class_310 client) {
        // There is no world to scan yet, so the tick does nothing.
        if (client.field_1687 == null) return;

        // Check all entities in the world
        client.field_1687.method_18112().forEach(this::checkEntityHealthAndAbsorption);
    }

    private void checkEntityHealthAndAbsorption(class_1297 entity) {
        // Returning here also skips the map updates, so after re-enabling, the first comparison
        // uses values from before the toggle and any loss in between appears as one burst.
        if (!bloodParticlesEnabled) return;
        if (!(entity instanceof class_1309 livingEntity)) return;

        // Get current health and absorption (if player)
        float currentHealth = livingEntity.method_6032();
        // Stays 0 for non-players, so previous and current absorption are equal and gold particles
        // only appear for class_1657 instances.
        float currentAbsorption = 0;

        if (livingEntity instanceof class_1657 player) {
            currentAbsorption = player.method_6067();
        }

        int entityId = livingEntity.method_5628();

        // Fall back to the current values when nothing is stored yet
        float previousHealth = entityHealthMap.getOrDefault(entityId, currentHealth);
        // On an entity's first check, both previous values equal the current ones, so nothing
        // spawns until a later tick sees a drop.
        float previousAbsorption = entityAbsorptionMap.getOrDefault(entityId, currentAbsorption);

        // If health decreased, spawn blood particles
        if (currentHealth < previousHealth) {
            // Only decreases count; a rise is not shown but is still stored below.
            spawnBloodParticles(livingEntity, previousHealth - currentHealth);
        }

        // If absorption decreased, spawn gold particles
        if (currentAbsorption < previousAbsorption) {
            spawnGoldParticles(livingEntity, previousAbsorption - currentAbsorption);
        }

        // Update the health and absorption maps
        entityHealthMap.put(entityId, currentHealth);
        // Storing after the comparisons makes each drop fire once, because the next tick compares
        // against the lowered value.
        entityAbsorptionMap.put(entityId, currentAbsorption);
    }

    /**
     * Count is the loss times 100, truncated, with a floor of 20: a loss of 0.1 gives 10, which is
     * raised to 20, while a loss of 3 gives 300 iterations.
     */
    private void spawnBloodParticles(class_1297 entity, float damageTaken) {
        class_1937 world = entity.method_37908();
        class_243 pos = entity.method_19538();

        // Scale particle count with damage (minimum 20)
        int particleCount = Math.max(20, (int)(damageTaken * 100));

        // Spawn particles around the entity
        for (int i = 0; i < particleCount; i++) {
            // The X and Z draws are shifted by 0.5 so the spread straddles pos, then scaled by
            // method_17681; Y is not shifted and is scaled by method_17682.
            double offsetX = (world.field_9229.method_43058() - 0.5) * entity.method_17681();
            double offsetY = world.field_9229.method_43058() * entity.method_17682();
            double offsetZ = (world.field_9229.method_43058() - 0.5) * entity.method_17681();

            // Each iteration spawns two block-state particles of different blocks at the same
            // offset with zero velocity, so the total is twice particleCount.
            world.method_8406(new class_2388(class_2398.field_11217, class_2246.field_10002.method_9564()),
                    pos.field_1352 + offsetX, pos.field_1351 + offsetY, pos.field_1350 + offsetZ,
                    0, 0, 0);

            world.method_8406(new class_2388(class_2398.field_11217, class_2246.field_9986.method_9564()),
                    pos.field_1352 + offsetX, pos.field_1351 + offsetY, pos.field_1350 + offsetZ,
                    0, 0, 0);
        }
    }

    /**
     * Uses the same count rule as spawnBloodParticles, but spawns one particle per iteration.
     */
    private void spawnGoldParticles(class_1297 entity, float absorptionLost) {
        class_1937 world = entity.method_37908();
        class_243 pos = entity.method_19538();

        // Scale particle count with absorption lost (minimum 20)
        int particleCount = Math.max(20, (int)(absorptionLost * 100));

        // Spawn gold particles around the entity
        for (int i = 0; i < particleCount; i++) {
            double offsetX = (world.field_9229.method_43058() - 0.5) * entity.method_17681();
            double offsetY = world.field_9229.method_43058() * entity.method_17682();
            double offsetZ = (world.field_9229.method_43058() - 0.5) * entity.method_17681();

            // A draw below 0.3 picks the field_10542 block state and any other draw picks
            // field_10205, splitting the burst between the two.
            if(world.field_9229.method_43057() < 0.3) {
                world.method_8406(new class_2388(class_2398.field_11217, class_2246.field_10542.method_9564()),
                        pos.field_1352 + offsetX, pos.field_1351 + offsetY, pos.field_1350 + offsetZ,
                        0, 0, 0);
            } else {
                world.method_8406(new class_2388(class_2398.field_11217, class_2246.field_10205.method_9564()),
                        pos.field_1352 + offsetX, pos.field_1351 + offsetY, pos.field_1350 + offsetZ,
                        0, 0, 0);
            }
        }
    }
}
