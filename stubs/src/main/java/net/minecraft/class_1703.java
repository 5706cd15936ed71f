// Stand-in for the game's ScreenHandler: an open menu.
package net.minecraft;

public class class_1703 {
}
