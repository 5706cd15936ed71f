// Stand-in for the game's TexturedModelData: model data with its texture size.
package net.minecraft;

public class class_5607 {
    private class_5607() {
    }

    /**
     * Ignores the data and texture size, which the game's class keeps.
     */
    public static class_5607 method_32110(class_5609 data, int textureWidth, int textureHeight) {
        return new class_5607();
    }
}
