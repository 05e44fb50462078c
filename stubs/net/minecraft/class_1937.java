// Stand-in for Minecraft's World; counts the particles added, by block.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class class_1937 {
    public final class_5819 field_9229 = new class_5819();
    public final List<class_1297> entities = new ArrayList<>();
    public final Map<String, Long> particles = new TreeMap<>();

    public Iterable<class_1297> method_18112() { return entities; }

    public void method_8406(class_2388 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Coordinates and velocity are ignored; nothing is spawned.
        particles.merge(effect.blockState(), 1L, Long::sum);
    }
}
