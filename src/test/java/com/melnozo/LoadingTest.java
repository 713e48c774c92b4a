/*
 * Launches the Knot loader and checks, by capturing standard error, that a mod entrypoint logged
 * its greeting during startup.
 */
package com.melnozo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.Knot;
import org.junit.jupiter.api.Test;

class LoadingTest {
	@Test
	void knotCallsTheEntrypointsAndStartsTheGame() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream err = System.err;
		System.setErr(new PrintStream(log));
		try {
			Knot.main(new String[0]);
		} finally {
			// Restored in finally so a failing launch cannot leave later output going into the
			// buffer.
			System.setErr(err);
		}
		assertTrue(log.toString().contains("INFO everythings-exploding - Hello Fabric world!"), log::toString);
	}
}
