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
     * Pairs MOD_ID with the given path, so every identifier built here shares the "demise"
     * namespace.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
