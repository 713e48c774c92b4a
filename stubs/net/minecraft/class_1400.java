// Stand-in for Minecraft's ActiveTargetGoal: it targets the nearest entity of its class within 16 blocks.
package net.minecraft;

import java.util.Comparator;

public class class_1400 extends class_1352 {
	private final class_1308 mob;
	private final Class<?> targetClass;
	private class_1309 nearest;

	/**
	 * Fixed 16-block range, visibility flag ignored; Minecraft uses follow range and sight.
	 */
	public class_1400(class_1308 mob, Class<?> targetClass, boolean checkVisibility) {
		this.mob = mob;
		this.targetClass = targetClass;
	}

	@Override
	public boolean method_6264() {
		nearest = mob.method_73183().entities.stream()
				.filter(entity -> targetClass.isInstance(entity) && mob.method_5858(entity) <= 16 * 16)
				.min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
		return nearest != null;
	}

	@Override
	public void method_6269() {
		mob.target = nearest;
	}
}
