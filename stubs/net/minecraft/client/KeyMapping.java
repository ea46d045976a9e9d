// Stand-in for Minecraft 1.20.1: a named key that counts its clicks and knows whether it is held.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public final String name;
    public final String category;
    private int clicks;
    private boolean down;

    /**
     * The input type and key are ignored; only name and category are kept.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.category = category;
    }

    /** consumeClick: true once for each press. */
    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    /** isDown */
    public boolean m_90857_() {
        return down;
    }

    /** Host: the key goes down, one click, or up. */
    public void setDown(boolean down) {
        if (down) clicks++;
        this.down = down;
    }
}
