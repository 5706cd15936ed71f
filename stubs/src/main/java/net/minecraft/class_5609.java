// Stand-in for the game's ModelData.
package net.minecraft;

public class class_5609 {
}
