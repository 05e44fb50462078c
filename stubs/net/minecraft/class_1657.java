// Stand-in for Minecraft's PlayerEntity; prints what it is shown.
package net.minecraft;

public class class_1657 extends class_1309 {
    public float absorption;

    public class_1657(class_1937 world) { super(world); }
    public float method_6067() { return absorption; }

    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println((actionBar ? "Action bar: " : "Chat: ") + message.text());
    }
}
