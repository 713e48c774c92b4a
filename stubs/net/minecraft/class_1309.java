// Stand-in for Minecraft's LivingEntity, holding the Entity members that the mod calls.
package net.minecraft;

public class class_1309 {
	protected final class_2945 field_6011;
	protected boolean field_6272;
	public boolean field_64356;
	public double x, y, z;
	private class_243 velocity = new class_243(0, 0, 0);
	private final class_1937 world;

	public class_1309(class_1299<?> type, class_1937 world) {
		this.world = world;
		class_2945.class_9222 builder = new class_2945.class_9222();
		method_5693(builder);
		field_6011 = new class_2945(builder);
		world.entities.add(this);
	}

	protected void method_5693(class_2945.class_9222 builder) {
	}

	public void tick() {
	}

	public static class_5132.class_5133 method_26827() {
		return new class_5132.class_5133();
	}

	public class_1937 method_73183() {
		return world;
	}

	public boolean method_5805() {
		return !field_6272;
	}

	public void method_31472() {
		world.entities.remove(this);
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public double method_5858(class_1309 other) {
		return (other.x - x) * (other.x - x) + (other.y - y) * (other.y - y) + (other.z - z) * (other.z - z);
	}

	/**
	 * Every entity counts as visible here, unlike Minecraft, which checks the line between them
	 * through blocks.
	 */
	public boolean method_6057(class_1309 other) {
		return true;
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18800(double x, double y, double z) {
		velocity = new class_243(x, y, z);
	}

	public void method_5783(String sound, float volume, float pitch) {
		world.events.add(sound);
	}

	public void method_32876(String gameEvent) {
		world.events.add(gameEvent);
	}
}
