/*
 * Loads the mod once with standard output captured, then each test joins a world through the stub
 * client, changes health or absorption and calls tick, which returns the particles added since the
 * last tick, counted by block name. The client, dispatcher and captured output are shared by all
 * tests, while world, player and mob are new for each test.
 */
package com.example;

import static net.minecraft.class_310.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntityBloodParticlesTest {
    static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
    class_1937 world = new class_1937();
    class_1657 player = new class_1657(world);
    class_1309 mob = new class_1309(world);

    @BeforeAll
    static void loadMod() {
        System.setOut(new PrintStream(OUTPUT, true));
        System.setErr(System.out);
        // load adds the mod's listeners on every call, so it runs once for the whole class.
        load();
    }

    @Test
    void loadingLogsHello() {
        assertTrue(OUTPUT.toString().contains("entity-blood-particles - Hello Fabric world!"));
    }

    @Test
    void livingEntityLosingHealthBleeds() {
        // An entity without health also sits in the world.
        new class_1297(world);
        mob.health = 15;
        join(world, player);
        // Gives nothing, though the mob dropped from 20 to 15 before the join.
        assertEquals(Map.of(), tick());
        mob.health -= 5;
        assertEquals(Map.of("red_nether_bricks", 500L, "redstone_block", 500L), tick());
        mob.health -= 0.1F;
        assertEquals(Map.of("red_nether_bricks", 20L, "redstone_block", 20L), tick());
        mob.health += 3;
        assertEquals(Map.of(), tick());
    }

    @Test
    void playerLosingAbsorptionShedsGold() {
        player.absorption = 4;
        join(world, player);
        tick();
        player.absorption = 2.5F;
        var gold = tick();
        assertEquals(2, gold.size());
        // Only the total is asserted, not the split between the two blocks.
        assertEquals(150, gold.get("gold_block") + gold.get("yellow_concrete"));
    }

    @Test
    void toggleStopsAndRestartsParticles() {
        join(world, player);
        tick();
        DISPATCHER.execute("togglebloodparticles");
        mob.health = 19;
        assertEquals(Map.of(), tick());
        DISPATCHER.execute("togglebloodparticles");
        mob.health = 18;
        assertFalse(tick().isEmpty());
        assertTrue(OUTPUT.toString().contains("Action bar: §7Blood Particles Toggled to: §4disabled§7.\nSound field_14701 at volume 2.0, pitch 1.5"));
        assertTrue(OUTPUT.toString().contains("Toggled to: §2enabled§7."));
    }

    @Test
    void joiningForgetsTrackedValues() {
        // With no world, tick returns an empty map before reading particles.
        CLIENT.field_1687 = null;
        tick();
        player.absorption = 4;
        join(world, player);
        tick();
        mob.health = 15;
        player.absorption = 0;
        join(world, player);
        assertEquals(Map.of(), tick());
    }
}
