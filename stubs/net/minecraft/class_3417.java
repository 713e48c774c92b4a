// Stand-in for Minecraft's SoundEvents: each sound is only a name here.
package net.minecraft;

public class class_3417 {
	public static final String field_15057 = "entity.creeper.primed";
}
