// Stand-in for Minecraft's EndermanEntity.
package net.minecraft;

public class class_1560 extends class_1314 {
	public class_1560(class_1937 world) {
		super(world);
	}

	public static class_5132.class_5133 method_26910() {
		// Minecraft's is 64.
		return method_26828().method_26868(class_5134.field_23717, 32.0);
	}
}
