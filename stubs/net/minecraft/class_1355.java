// Stand-in for Minecraft's GoalSelector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1355 {
	public final List<class_1352> goals = new ArrayList<>();
	private final List<class_1352> running = new ArrayList<>();

	/**
	 * Priority is ignored here; Minecraft orders and excludes goals by priority and controls.
	 */
	public void method_6277(int priority, class_1352 goal) {
		goals.add(goal);
	}

	public void method_35113(Predicate<class_1352> predicate) {
		goals.removeIf(predicate);
		running.removeIf(predicate);
	}

	public void tick() {
		running.removeIf(goal -> {
			if (goal.method_6266()) {
				return false;
			}
			goal.method_6270();
			return true;
		});
		for (class_1352 goal : goals) {
			if (!running.contains(goal) && goal.method_6264()) {
				goal.method_6269();
				running.add(goal);
			}
		}
		running.forEach(class_1352::method_6268);
	}
}
