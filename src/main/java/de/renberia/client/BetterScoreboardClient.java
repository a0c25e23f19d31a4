/*
 * Calls the config loader once, when the client mod initializes.
 */
package de.renberia.client;

import net.fabricmc.api.ClientModInitializer;

public class BetterScoreboardClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		BetterScoreboardConfig.load();
	}
}
