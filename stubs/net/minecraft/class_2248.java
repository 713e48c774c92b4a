// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 {
	private final float resistance;

	public class_2248(float resistance) {
		this.resistance = resistance;
	}

	public float method_9520() {
		return resistance;
	}
}
