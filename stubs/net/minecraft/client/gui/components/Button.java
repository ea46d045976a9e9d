// Stand-in for Minecraft 1.20.1: a labelled button that runs its action when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button implements Renderable {
    /** active, visible */
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    private final Component message;
    private final OnPress onPress;
    private final int x;
    private int y;
    private final int width;
    private final int height;

    private Button(Builder builder) {
        this.message = builder.message;
        this.onPress = builder.onPress;
        this.x = builder.x;
        this.y = builder.y;
        this.width = builder.width;
        this.height = builder.height;
    }

    /** builder */
    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    /** setY */
    public void m_253211_(int y) {
        this.y = y;
    }

    /** render: the label, centred on the button, while it is visible. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (f_93624_) graphics.m_280653_(new Font(), message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    /** Host: a click at this point presses the button if it is active, visible and under it. */
    public boolean click(double mouseX, double mouseY) {
        if (!f_93623_ || !f_93624_ || mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) {
            return false;
        }
        // No click sound is played, unlike the game.
        onPress.onPress(this);
        return true;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x;
        private int y;
        /**
         * Without bounds the size stays 0 here, unlike the game's 150 by 20 default.
         */
        private int width;
        private int height;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** bounds */
        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** build */
        public Button m_253136_() {
            return new Button(this);
        }
    }
}
