/*
 * Mod entry point: initialization registers the mod's entity types and then its game rules, and a
 * static helper builds identifiers in the mod's namespace.
 */
package net.oblanor.demise;

import net.oblanor.demise.common.GameruleRegistry;
import net.oblanor.demise.common.entity.EntityTypeRegistry;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Demise implements ModInitializer {
	public static final String MOD_ID = "demise";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		EntityTypeRegistry.register();

		GameruleRegistry.register();
	}

	/**
	 * Pairs MOD_ID with the given path, so id("x") names "x" within the mod's namespace.
	 */
	public static class_2960 id(String name) {
		return class_2960.method_43902(MOD_ID, name);
	}
}
