// Stand-in for Minecraft's MoveControl: it remembers where it was sent.
package net.minecraft;

public class class_1335 {
	public double x, y, z, speed;

	public void method_6239(double x, double y, double z, double speed) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.speed = speed;
	}
}
