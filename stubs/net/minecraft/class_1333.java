// Stand-in for Minecraft's LookControl: it remembers what it looks at.
package net.minecraft;

public class class_1333 {
	public class_1309 target;

	public void method_6226(class_1309 entity, float maxYaw, float maxPitch) {
		target = entity;
	}
}
