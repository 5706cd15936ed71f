package net.oblanor.demise.common.entity;

import net.minecraft.class_10042;
import net.minecraft.class_10444;

/**
 * Adds one final item render state, created with each state object.
 */
public class PlayerRemainsEntityRenderState extends class_10042 {
    public final class_10444 itemRenderState = new class_10444();
}
