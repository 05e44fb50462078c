// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    /**
     * Untracked public field.
     */
    public float health = 20;

    public class_1309(class_1937 world) { super(world); }
    public float method_6032() { return health; }
}
