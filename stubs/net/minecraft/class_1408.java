// Stand-in for Minecraft's EntityNavigation: nothing follows a path here, and stopping leaves it idle.
package net.minecraft;

public class class_1408 {
	public boolean idle = true;

	public boolean method_6357() {
		return idle;
	}

	public void method_6340() {
		idle = true;
	}
}
