// Stand-in for Minecraft 1.20.1: the kinds of input a key mapping can be bound to.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        /**
         * Only KEYSYM here; the game's enum also has SCANCODE and MOUSE.
         */
        KEYSYM
    }
}
