// Stand-in for Minecraft's Blocks and Block (class_2248); a state is a block's name.
package net.minecraft;

public interface class_2246 {
    class_2248 field_10002 = new class_2248("redstone_block");
    class_2248 field_9986 = new class_2248("red_nether_bricks");
    class_2248 field_10542 = new class_2248("yellow_concrete");
    class_2248 field_10205 = new class_2248("gold_block");

    record class_2248(String method_9564) {}
}
