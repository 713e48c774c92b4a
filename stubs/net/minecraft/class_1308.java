// Stand-in for Minecraft's MobEntity.
package net.minecraft;

public class class_1308 extends class_1309 {
	public final class_1355 field_6201 = new class_1355();
	public final class_1355 field_6185 = new class_1355();
	protected class_1335 moveControl = new class_1335();
	private final class_1333 lookControl = new class_1333();
	private final class_1408 navigation = new class_1408();
	class_1309 target;

	protected class_1308(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
	}

	@Override
	public void tick() {
		method_5670();
		field_6185.tick();
		field_6201.tick();
	}

	public void method_5670() {
	}

	/**
	 * This stub adds no attributes itself, unlike Minecraft, which adds a follow range of 16 here.
	 */
	public static class_5132.class_5133 method_26828() {
		return method_26827();
	}

	public class_1309 method_5968() {
		return target;
	}

	public class_1408 method_5942() {
		return navigation;
	}

	public class_1333 method_5988() {
		return lookControl;
	}

	public class_1335 method_5962() {
		return moveControl;
	}
}
