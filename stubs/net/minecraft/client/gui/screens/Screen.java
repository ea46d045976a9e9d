// Stand-in for Minecraft 1.20.1: a screen with its size, title and widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public class Screen {
    /** width, height, font, title, renderables */
    public int f_96543_;
    public int f_96544_;
    protected final Font f_96547_ = new Font();
    protected final Component f_96539_;
    protected final List<Renderable> f_169369_ = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** Host: gives the screen the window size and runs its init. */
    public void init(int width, int height) {
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    /** init */
    protected void m_7856_() {
    }

    /** clearWidgets */
    protected void m_169413_() {
        f_169369_.clear();
    }

    /** addRenderableWidget */
    protected <T extends Renderable> T m_142416_(T widget) {
        f_169369_.add(widget);
        return widget;
    }

    /** isPauseScreen */
    public boolean m_7043_() {
        return true;
    }

    /** render: draws the renderables. */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : f_169369_) {
            renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    /** renderBackground: there is no picture to darken here. */
    public void m_280273_(GuiGraphics graphics) {
    }

    /** mouseScrolled */
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Always false, with no widget asked; Minecraft's screen passes the scroll on to the child
        // under the mouse.
        return false;
    }

    /** Host: a click presses the first active, visible button under the point. */
    public boolean mouseClicked(double mouseX, double mouseY) {
        for (Renderable renderable : f_169369_) {
            if (renderable instanceof Button button && button.click(mouseX, mouseY)) return true;
        }
        return false;
    }
}
