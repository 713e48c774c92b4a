// Stand-in for Minecraft's World: it keeps its entities and records sounds, game events and explosions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
	public final List<class_1309> entities = new ArrayList<>();
	public final List<String> events = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();
	public boolean client;

	public boolean method_8608() {
		return client;
	}

	/**
	 * Only records the explosion; Minecraft's destroys blocks and damages entities.
	 */
	public void method_8437(class_1309 entity, double x, double y, double z, float power, class_7867 type) {
		explosions.add(new Explosion(entity, x, y, z, power, type));
	}

	public void tick() {
		new ArrayList<>(entities).forEach(class_1309::tick);
	}

	public record Explosion(class_1309 entity, double x, double y, double z, float power, class_7867 type) {
	}

	public enum class_7867 {
		field_40890
	}
}
