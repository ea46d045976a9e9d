// Stand-in for Minecraft 1.20.1: the client, with its window size, key mappings and open screen.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** screen */
    public Screen f_91080_;
    /** Host: the window size and the key mappings registered through RegisterKeyMappingsEvent. */
    public int windowWidth;
    public int windowHeight;
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** setScreen: null closes the open screen; a screen gets the window size and is initialised. */
    public void m_91152_(Screen screen) {
        // Unlike the game, removed() is never called on the old screen.
        f_91080_ = screen;
        if (screen != null) screen.init(windowWidth, windowHeight);
    }
}
