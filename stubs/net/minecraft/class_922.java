// Stand-in for Minecraft's LivingEntityRenderer: without the mod it adds nothing to the state, no flash and no scale.
package net.minecraft;

public class class_922<T extends class_1309, S extends class_10042, M extends class_583<S>> {
	public void method_62355(T entity, S state, float tickDelta) {
	}

	public float method_23185(S state) {
		return 0.0F;
	}

	public void method_4042(S state, class_4587 matrices) {
	}
}
