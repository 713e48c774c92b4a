/*
 * Steps mobs through the world tick by tick and checks what is added to them: creeper goals for
 * path-aware mobs only, a fuse that lights near a player and ends in one explosion, defusing when
 * the player leaves, flight toward the player and changed default attributes. The static helpers
 * build a world with a player at the origin and tick every entity in it, and the renderer test
 * reuses them.
 */
package com.melnozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melnozo.accessor.FuseAccessor;
import com.melnozo.goal.SelfIgniteGoal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class MobEntityMixinTest {
	/** A server world holding a player at the origin and a path-aware mob {@code x} blocks from it. */
	static class_1314 mobNearPlayer(double x) {
		class_1937 world = new class_3218();
		// Construction alone adds the player to the world's entity list, and first, so
		// entities.get(0) later finds it.
		new class_1657(world);
		class_1314 mob = new class_1314(world);
		mob.x = x;
		return mob;
	}

	static void tick(class_1309 entity, int ticks) {
		for (int i = 0; i < ticks; i++) {
			// Ticks the whole world, so every entity sharing it steps, not only the one passed.
			entity.method_73183().tick();
		}
	}

	@Test
	void pathAwareMobsTakeTheCreepersGoals() {
		class_1314 mob = mobNearPlayer(10);
		class_1548 creeper = new class_1548(mob.method_73183());
		// An anonymous subclass because the constructor is protected; this mob is not path-aware.
		class_1308 notPathAware = new class_1308(null, mob.method_73183()) {
		};
		tick(mob, 1);
		assertEquals(8, mob.field_6201.goals.size());
		assertTrue(mob.field_6201.goals.stream().anyMatch(SelfIgniteGoal.class::isInstance));
		// The target selector gets exactly two goals, in this order: active targeting, then
		// revenge.
		assertEquals(List.of(class_1400.class, class_1399.class), mob.field_6185.goals.stream().map(Object::getClass).toList());
		assertTrue(creeper.field_6201.goals.isEmpty() && notPathAware.field_6201.goals.isEmpty());
	}

	@Test
	void aMobNearAPlayerLightsItsFuseAndExplodes() {
		class_1314 mob = mobNearPlayer(2);
		class_1937 world = mob.method_73183();
		tick(mob, 2);
		assertTrue(((FuseAccessor) mob).isIgnited());
		// After 31 ticks in all the fuse has run out: the primed sound played once, one power-3
		// explosion was recorded at the mob's position (2, 0, 0) and the mob was removed.
		tick(mob, 29);
		assertEquals(1, Collections.frequency(world.events, class_3417.field_15057));
		assertEquals(List.of(new class_1937.Explosion(mob, 2, 0, 0, 3, class_1937.class_7867.field_40890)), world.explosions);
		assertFalse(world.entities.contains(mob));
	}

	@Test
	void farMobsCreepersAndClientWorldsDoNotExplode() {
		// At 4 blocks the mob is already too far to light, while 2 blocks lights within two ticks.
		class_1314 far = mobNearPlayer(4);
		// The creeper shares the far mob's world, so it is ticked along with it even with its fuse
		// speed forced to 1.
		class_1548 creeper = new class_1548(far.method_73183());
		((FuseAccessor) creeper).setFuseSpeed(1);
		// Each call builds its own world, so marking this one as client touches no other test
		// entity.
		class_1314 clientSide = mobNearPlayer(2);
		clientSide.method_73183().client = true;
		tick(far, 40);
		tick(clientSide, 40);
		assertFalse(((FuseAccessor) far).isIgnited());
		assertEquals(0, ((FuseAccessor) creeper).getCurrentFuseTime());
		assertTrue(far.method_73183().explosions.isEmpty() && clientSide.method_73183().explosions.isEmpty());
	}

	@Test
	void aMobDefusesWhenItsPlayerMovesAway() {
		class_1314 mob = mobNearPlayer(2);
		FuseAccessor fuse = (FuseAccessor) mob;
		tick(mob, 10);
		// Moves the player to x = -8, 10 blocks from the mob, after ten ticks of burning fuse.
		mob.method_73183().entities.get(0).x = -8;
		tick(mob, 1);
		assertEquals(-1, fuse.getFuseSpeed());
		assertFalse(fuse.isIgnited());
		// Thirty more ticks let the fuse count back down to 0 without exploding.
		tick(mob, 30);
		assertEquals(0, fuse.getCurrentFuseTime());
		assertTrue(mob.method_73183().explosions.isEmpty());
	}

	@Test
	void aFlyingMobFliesTowardItsPlayer() {
		class_1937 world = new class_3218();
		class_1657 player = new class_1657(world);
		player.x = 1;
		player.y = 2;
		class_1314 flying = new class_1314(world) {
			{
				// Swapped in before any tick, so the flying path is taken from the first tick.
				moveControl = new class_1331();
			}
		};
		tick(flying, 1);
		class_1335 move = flying.method_5962();
		// The move target is the player's position (1, 2, 0), at speed 1.5.
		assertEquals(List.of(1.0, 2.0, 0.0, 1.5), List.of(move.x, move.y, move.z, move.speed));
		assertTrue(flying.method_18798().field_1351 > 0);
		assertTrue(flying.field_64356);
	}

	@Test
	void mobsFollowAt16AndDealNoDamage() {
		// An exact map: the builder starts empty here, so only these two values may be present.
		assertEquals(Map.of(class_5134.field_23717, 16.0, class_5134.field_23721, 0.0), class_1308.method_26828().values);
	}

	@Test
	void endermenFollowAt20() {
		// The enderman builder writes 32 over the mob defaults itself, so the 20 checked here has
		// to come from code applied to that method.
		assertEquals(20.0, class_1560.method_26910().values.get(class_5134.field_23717));
	}
}
