// Stand-in for Minecraft's client start: an example session, a player among a few mobs, each tick rendered once.
package net.minecraft.client.main;

import com.melnozo.accessor.FuseAccessor;
import java.util.List;
import net.minecraft.*;

public class Main {
	/**
	 * Unlike Minecraft's client main, this ignores its arguments and only scripts a scene: four
	 * entities ticked 40 times, each rendered once per tick, printing events, fuse state,
	 * explosions and attributes.
	 */
	public static void main(String[] args) {
		class_3218 world = new class_3218();
		new class_1657(world);
		class_1314 mob = new class_1314(world);
		mob.x = 2;
		new class_1560(world).x = 6;
		class_1548 creeper = new class_1548(world);
		creeper.x = -1;
		class_922<class_1309, class_10042, class_583<class_10042>> renderer = new class_922<>();
		System.out.println("a path-aware mob 2 blocks from the player, an enderman 6 blocks away, a creeper 1 block away");
		for (int tick = 1; tick <= 40; tick++) {
			int events = world.events.size(), explosions = world.explosions.size();
			world.tick();
			if (tick == 1) {
				System.out.println("mob goals: " + names(mob.field_6201) + ", targets: " + names(mob.field_6185) + "; creeper goals: " + names(creeper.field_6201));
			}
			for (String event : world.events.subList(events, world.events.size())) {
				System.out.println("tick " + tick + ": " + event);
			}
			for (class_1309 entity : world.entities) {
				class_10042 state = new class_10042();
				class_4587 matrices = new class_4587();
				renderer.method_62355(entity, state, 1.0F);
				float flash = renderer.method_23185(state);
				renderer.method_4042(state, matrices);
				if (entity instanceof FuseAccessor fuse && fuse.getCurrentFuseTime() > 0) {
					System.out.printf("tick %d: %s fuse %d, ignited %b, scale %.3f x %.3f, flash %.2f%n", tick,
							entity.getClass().getSimpleName(), fuse.getCurrentFuseTime(), fuse.isIgnited(), matrices.x, matrices.y, flash);
				}
			}
			for (class_1937.Explosion explosion : world.explosions.subList(explosions, world.explosions.size())) {
				System.out.printf("tick %d: explosion of power %.1f at (%.1f, %.1f, %.1f); the mob is %s%n", tick, explosion.power(),
						explosion.x(), explosion.y(), explosion.z(), world.entities.contains(explosion.entity()) ? "still here" : "gone");
			}
		}
		System.out.println("mob attributes: " + class_1308.method_26828().values);
		System.out.println("enderman attributes: " + class_1560.method_26910().values);
		System.out.println("blast resistance: spawner " + new class_2496(5.0F).method_9520() + ", stone " + new class_2248(6.0F).method_9520());
	}

	private static List<String> names(class_1355 selector) {
		return selector.goals.stream().map(goal -> goal.getClass().getSimpleName()).toList();
	}
}
