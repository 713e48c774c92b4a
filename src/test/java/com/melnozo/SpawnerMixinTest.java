/*
 * Checks that a spawner reports blast resistance 1200 despite being built with 5, while a plain
 * block keeps its 6.
 */
package com.melnozo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2248;
import net.minecraft.class_2496;
import org.junit.jupiter.api.Test;

class SpawnerMixinTest {
	@Test
	void onlySpawnersResistExplosionsAt1200() {
		assertEquals(1200.0F, new class_2496(5.0F).method_9520());
		assertEquals(6.0F, new class_2248(6.0F).method_9520());
	}
}
