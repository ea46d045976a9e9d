// Stand-in for Minecraft 1.20.1: renders nothing, but keeps each text drawn with its place, so the
// host can print what the screen shows.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> texts = new ArrayList<>();

    /** drawCenteredString */
    public void m_280653_(Font font, Component text, int x, int y, int colour) {
        m_280137_(font, text.getString(), x, y, colour);
    }

    /** drawCenteredString */
    public void m_280137_(Font font, String text, int x, int y, int colour) {
        texts.add("centred at (" + x + ", " + y + "): " + text);
    }

    /** drawString */
    public void m_280488_(Font font, String text, int x, int y, int colour) {
        texts.add("at (" + x + ", " + y + "): " + text);
    }
}
