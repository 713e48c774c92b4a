/*
 * Renders entities through the renderer each tick and checks that a mob with a lit fuse swells and
 * flashes, while unlit mobs and the player keep the renderer's plain output.
 */
package com.melnozo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melnozo.accessor.RenderStateFuseAccessor;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class LivingEntityRendererMixinTest {
	private final class_922<class_1309, class_10042, class_583<class_10042>> renderer = new class_922<>();
	private final class_10042 state = new class_10042();
	private class_4587 matrices;
	private float flash;

	private void render(class_1309 entity) {
		// A fresh stack each time, because scaling multiplies into it and would compound over
		// ticks.
		matrices = new class_4587();
		renderer.method_62355(entity, state, 1.0F);
		flash = renderer.method_23185(state);
		renderer.method_4042(state, matrices);
	}

	@Test
	void litMobsSwellAndFlash() {
		class_1314 mob = MobEntityMixinTest.mobNearPlayer(2);
		List<Float> flashes = new ArrayList<>();
		for (int tick = 0; tick < 30; tick++) {
			MobEntityMixinTest.tick(mob, 1);
			render(mob);
			flashes.add(flash);
		}
		assertTrue(((RenderStateFuseAccessor) state).melnozo_getLerpedFuseTime() > 0);
		assertTrue(matrices.x > 1.2F);
		// The flash must be 0 on some tick and at least 0.5 on another, so a constant value fails.
		assertTrue(flashes.contains(0.0F) && flashes.stream().anyMatch(value -> value >= 0.5F));
	}

	@Test
	void unlitMobsAndPlayersRenderAsWithoutTheMod() {
		class_1314 unlit = MobEntityMixinTest.mobNearPlayer(10);
		MobEntityMixinTest.tick(unlit, 1);
		// The world holds the mob and the player, so both are rendered once.
		for (class_1309 entity : unlit.method_73183().entities) {
			render(entity);
			assertEquals(List.of(0.0F, 1.0F, 1.0F), List.of(flash, matrices.x, matrices.y));
		}
	}
}
