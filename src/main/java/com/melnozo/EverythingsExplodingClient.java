/*
 * Client entry point that does nothing when the client initializes and registers nothing.
 */
package com.melnozo;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class EverythingsExplodingClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
