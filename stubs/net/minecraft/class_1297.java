// Stand-in for Minecraft's Entity, 0.6 by 1.8 at the origin; a new one joins its world.
package net.minecraft;

public class class_1297 {
    private static int lastId;
    private final int id = ++lastId;
    private final class_1937 world;

    public class_1297(class_1937 world) {
        this.world = world;
        // Minecraft's Entity constructor does not do this; spawning does.
        world.entities.add(this);
    }

    public int method_5628() { return id; }
    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return new class_243(); }
    public float method_17681() { return 0.6F; }
    public float method_17682() { return 1.8F; }

    public void method_5783(String sound, float volume, float pitch) {
        // Only prints.
        System.out.println("Sound " + sound + " at volume " + volume + ", pitch " + pitch);
    }
}
