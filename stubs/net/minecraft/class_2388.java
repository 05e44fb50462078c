// Stand-in for Minecraft's BlockStateParticleEffect.
package net.minecraft;

public record class_2388(String type, String blockState) {
}
