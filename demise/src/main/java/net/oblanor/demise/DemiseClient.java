/*
 * Binds the player-remains entity type to its renderer on the client, so those entities can be
 * drawn.
 */
package net.oblanor.demise;

import net.oblanor.demise.common.entity.EntityTypeRegistry;
import net.oblanor.demise.common.entity.PlayerRemainsEntityRenderer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.impl.client.rendering.EntityRendererRegistryImpl;

public class DemiseClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// The constructor reference is the factory that Fabric calls to build the renderer.
		EntityRendererRegistryImpl.register(EntityTypeRegistry.PLAYER_REMAINS_TYPE, PlayerRemainsEntityRenderer::new);
	}
}
